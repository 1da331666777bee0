/*
 * Process-wide holder for the current CertRunConfig. The singleton is created lazily through the
 * holder-class idiom, and its runConfig is null until setRunConfig is called.
 */
package com.neusoft.si.lvlogin.lib.inspay.certification.config.proxy;

import com.neusoft.si.lvlogin.lib.inspay.certification.config.CertRunConfig;

public class CertConfigProxy {
    private CertRunConfig runConfig;

    private CertConfigProxy() {
    }

    public static CertConfigProxy getInstance() {
        return CertConfigProxyHolder.instance;
    }

    public CertRunConfig getRunConfig() {
        return runConfig;
    }

    /**
     * Replaces the config for later readers such as the confirm click listener.
     */
    public void setRunConfig(CertRunConfig runConfig) {
        this.runConfig = runConfig;
    }

    private static class CertConfigProxyHolder {
        private static CertConfigProxy instance = new CertConfigProxy();
    }
}
