package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

/**
 * Reply of RealNameInf.prepare: the request id that RealNameInf.check puts in its path.
 */
public class RealNamePrepareResEntity implements Serializable {

    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
