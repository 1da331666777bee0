package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * One main news item of MessageListInf.getMainNewsList.
 */
public class MainNewsResEntity implements Serializable {
}
