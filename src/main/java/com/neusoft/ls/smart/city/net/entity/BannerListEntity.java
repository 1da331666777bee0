package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * One banner of InitializeLoadingInf.getBannerList.
 */
public class BannerListEntity implements Serializable {
}
