package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of RealNameInf.prepare.
 */
public class RealNamePrepareResEntity implements Serializable {
}
