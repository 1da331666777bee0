package com.neusoft.ls.base.push;

import java.io.Serializable;

/**
 * 推送接口(PushRegNetInf/PushMesNetInf)的报文
 */
public class RegisterResponseBean implements Serializable {
}
