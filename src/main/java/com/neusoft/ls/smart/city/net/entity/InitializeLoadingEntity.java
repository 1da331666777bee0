package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of InitializeLoadingInf.getInitLoadingBg.
 */
public class InitializeLoadingEntity implements Serializable {
}
