package com.neusoft.ls.plugin.essc.business.bean;

/**
 * 市民卡信息(BindCardDto.siCards的元素)
 */
public class SiCardDto {
}
