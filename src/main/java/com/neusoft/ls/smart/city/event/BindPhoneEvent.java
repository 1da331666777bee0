package com.neusoft.ls.smart.city.event;

/**
 * 手机号绑定(修改)成功，经EventBus发出
 */
public class BindPhoneEvent {
}
