package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of MessageListInf.getMessageCount.
 */
public class MessageCountEntity implements Serializable {
}
