package com.neusoft.ls.base.permission;

import java.util.List;

/**
 * Callbacks fed from LSPermissionActivity results. checkAll also gets (true, empty list) when
 * nothing is missing.
 */
public interface PermissionInf {
    /**
     * 执行检测权限的结果是否通过，如果没通过，是哪些权限没通过
     */
    public abstract void checkAll(boolean result,List<String> permissionDeny);

    /**
     * 单权限结果回调
     * @param result
     * @param permission
     */
    public abstract void checkSingle(boolean result,String permission);
}
