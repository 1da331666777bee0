package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Common base of the reply entities that have no fields of their own.
 */
public class BaseResEntity implements Serializable {
}
