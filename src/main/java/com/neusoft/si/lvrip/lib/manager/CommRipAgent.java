/*
 * Callback hook the RIP flow invokes when collection is needed.
 */
package com.neusoft.si.lvrip.lib.manager;

import java.util.HashMap;

/**
 *  @desc : RIP认证 完成后回调控制接口的定义
 */
public class CommRipAgent {
    public void onNeedCollection(HashMap<String, String> outMap){
    }
}
