/*
 * Serializable bean for one page of articles: a content list plus first and last page flags, with
 * ContentBean holding each article's text fields. Every accessor only stores or returns its field,
 * so unset lists and strings are null and unset flags are false.
 */
package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of news articles (MessageListInf.getDynamicList).
 */
public class DynamicMessageEntity implements Serializable {

    /**
     * Stored by reference through setContent and not copied, so later changes to the passed list
     * show here.
     */
    private List<ContentBean> content;
    /**
     * Page-position flags; nothing here keeps them consistent with each other or with content.
     */
    private boolean first;
    private boolean last;

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public boolean isLast() {
        return last;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * One article: desc is HTML shown in the list, content goes to the detail page, a null type
     * opens nothing.
     */
    public static class ContentBean implements Serializable {

        private String title;
        private String desc;
        private String content;
        private String type;
        /**
         * Kept as a raw string; no date parsing happens in this bean.
         */
        private String createdAt;
        /**
         * Typed Object, so any value is stored as is and a caller must check its type before use.
         */
        private Object avatar;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public Object getAvatar() {
            return avatar;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }
    }
}
