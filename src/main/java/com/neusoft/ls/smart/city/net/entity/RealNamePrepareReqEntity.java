package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Body of RealNameInf.prepare.
 */
public class RealNamePrepareReqEntity implements Serializable {
}
