package com.neusoft.ls.plugin.essc.business.bean;

import java.io.Serializable;

/**
 * 电子社保卡接口(EsscNetInf/LocalEsscNetInf)的返回报文
 */
public class BindResultBean implements Serializable {
}
