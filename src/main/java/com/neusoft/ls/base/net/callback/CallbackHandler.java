package com.neusoft.ls.base.net.callback;

/**
 * <p>
 * 回调处理接口类
 * </p>
 *
 */
public interface CallbackHandler<T> {

    /**
     * 服务端调用成功<br>
     * 返回http代码和目标结果对象<br>
     *
     * @param httpCode   http代码
     * @param successObj 结果对象
     */
    void onSuccess(int httpCode, T successObj);

    /**
     * 授权失败<br>
     * 子类实现自己的处理<br>
     *
     * @param responseCode http代码
     */
    public void onAuthFailure(int responseCode);

    /**
     * web服务器异常<br>
     * 返回http代码和异常内容<br>
     *
     * @param httpCode http代码
     * @param message  异常内容
     */
    void onCustomBusiFailure(int httpCode, String message);



}
