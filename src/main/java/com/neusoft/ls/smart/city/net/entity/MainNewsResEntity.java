package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * One main news item of MessageListInf.getMainNewsList.
 */
public class MainNewsResEntity implements Serializable {

    private String id;
    private String title;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
