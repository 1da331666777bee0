package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of a passed identity check: the request id that the following reset or change puts in its
 * path or body.
 */
public class FindPasswordCheckResEntity implements Serializable {

    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
