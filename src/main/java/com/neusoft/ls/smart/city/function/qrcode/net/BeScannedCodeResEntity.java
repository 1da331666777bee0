/*
 * Response body of both QR-code requests in QrCodeInf: the code number, which queryResult takes as
 * its path segment, and a validity time held as a nullable Long.
 */
package com.neusoft.ls.smart.city.function.qrcode.net;

import java.io.Serializable;

public class BeScannedCodeResEntity implements Serializable {
    private String qrNo;
    private Long qrValidTime;

    public String getQrNo() {
        return qrNo;
    }

    public void setQrNo(String qrNo) {
        this.qrNo = qrNo;
    }

    public Long getQrValidTime() {
        return qrValidTime;
    }

    public void setQrValidTime(Long qrValidTime) {
        this.qrValidTime = qrValidTime;
    }
}
