/*
 * Empty, package-private serializable type with no fields or behavior.
 */
package com.neusoft.ls.smart.city.main.bean;

import java.io.Serializable;

class MenuListBean implements Serializable{
}
