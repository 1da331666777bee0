package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of UnBindCardInf.unbindCard.
 */
public class UnbindCardResEntity implements Serializable {
}
