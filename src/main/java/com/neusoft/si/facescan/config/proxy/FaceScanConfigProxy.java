package com.neusoft.si.facescan.config.proxy;

import com.neusoft.si.facescan.config.FaceScanRunConfig;

/**
 * Holds the config of the current face-scan run, so the screens of the run read the same one.
 */
public class FaceScanConfigProxy {
    private static final FaceScanConfigProxy INSTANCE = new FaceScanConfigProxy();
    private FaceScanRunConfig runConfig;

    public static FaceScanConfigProxy getInstance() {
        return INSTANCE;
    }

    public FaceScanRunConfig getRunConfig() {
        return runConfig;
    }

    public void setRunConfig(FaceScanRunConfig runConfig) {
        this.runConfig = runConfig;
    }
}
