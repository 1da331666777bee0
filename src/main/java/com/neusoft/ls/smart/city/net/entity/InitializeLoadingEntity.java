package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of InitializeLoadingInf.getInitLoadingBg: the loading image and the page it links to.
 */
public class InitializeLoadingEntity implements Serializable {

    private String image;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
