/*
 * Stand-in for the liveness vendor's licence server, which can't be had here. It ALWAYS refuses:
 * no device gets a licence, so nothing passes the licence check.
 */
package com.neusoft.si.liveness.device;

public final class LicenceServer {
    private LicenceServer() {
    }

    /**
     * @return the time (ms) until which the licence for this device and face type runs; 0 means
     * refused.
     */
    public static long requestLicence(String uuid, String faceType) {
        return 0L;
    }
}
