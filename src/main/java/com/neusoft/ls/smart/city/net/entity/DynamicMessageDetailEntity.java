package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of MessageListInf.getDynamicDetail.
 */
public class DynamicMessageDetailEntity implements Serializable {

    private String title;
    private String content;
    private String createdAt;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
