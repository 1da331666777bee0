/*
 * Serializable response type that adds no fields of its own to BaseResEntity.
 */
package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

public class ModifyPasswordEntify extends BaseResEntity implements Serializable {
}
