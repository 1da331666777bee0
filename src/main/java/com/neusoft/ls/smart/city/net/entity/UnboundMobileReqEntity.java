package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Body of UnboundMobileInf.reset.
 */
public class UnboundMobileReqEntity implements Serializable {
}
