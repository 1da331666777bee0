package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of MessageListInf.getDynamicDetail.
 */
public class DynamicMessageDetailEntity implements Serializable {
}
