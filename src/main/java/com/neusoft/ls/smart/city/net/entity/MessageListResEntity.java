/*
 * Serializable bean for a page of messages: the item list, first and last flags, and totals across
 * all pages, with ContentBean holding one message's id, title, body and time as strings. Accessors
 * only store and return fields, so unset numbers read 0.
 */
package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's messages (MessageListInf.getMessageList); a ContentBean is also the reply
 * of getMineMessageDetail.
 */
public class MessageListResEntity implements Serializable {

    /**
     * Stored by reference and null until set; there is no copy or empty default.
     */
    private List<ContentBean> content;
    private boolean first;
    private boolean last;
    /**
     * Whole-result totals, independent of the size of content; totalElements is a long, so counts
     * past Integer.MAX_VALUE fit there but not in totalPages.
     */
    private int totalPages;
    private long totalElements;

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

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public void setTotalElements(long totalElements) {
        this.totalElements = totalElements;
    }

    /**
     * One message: createdAt is shown as sent, msg_id opens the detail.
     */
    public static class ContentBean implements Serializable {

        /**
         * The underscore stays in the field and its accessors, so the property name is msg_id
         * under either field or bean naming.
         */
        private String msg_id;
        private String title;
        private String content;
        private String createdAt;

        public String getMsg_id() {
            return msg_id;
        }

        public void setMsg_id(String msg_id) {
            this.msg_id = msg_id;
        }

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
}
