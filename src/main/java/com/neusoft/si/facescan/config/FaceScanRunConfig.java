/*
 * Holds the settings of one face-scan run. They are filled through a Builder that writes into a
 * single instance and hands that same instance back from build(). FaceScanManager.run stores the
 * result in FaceScanConfigProxy, and the scan screens read the face type, storage name and
 * back-button flag from there.
 */
package com.neusoft.si.facescan.config;

/**
 * Settings of one face-scan run: the region and scope codes of the authentication, its grant and
 * register types, the liveness face type, the storage that receives the session and whether a
 * failed scan shows a back button.
 */
public class FaceScanRunConfig {
    private String region;
    private String grantType;
    private String registType;
    private String scopeExists;
    private String scopeAuth;
    /**
     * Defaults to false, so the failed-scan screen hides its back button unless
     * withIsBackAvailable(true) was called.
     */
    private boolean isBackAvailable;
    private String storageName;
    private String faceType;

    /**
     * Private, so instances come only from newBuilder().
     */
    private FaceScanRunConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getRegion() {
        return region;
    }

    public String getScopeExists() {
        return scopeExists;
    }

    /**
     * Passed to AuthManager.init and LivenessManager.run; it is null if the builder never set it.
     */
    public String getFaceType() {
        return faceType;
    }

    /**
     * The name handed to StorageFactory.getFactory when a capture succeeds.
     */
    public String getStorageName() {
        return storageName;
    }

    public boolean isBackAvailable() {
        return isBackAvailable;
    }

    public static final class Builder {
        /**
         * Every with-method writes into this one object, and build() returns it rather than a
         * copy. Setters called after build() still change the built config, and two build() calls
         * give the same object.
         */
        private final FaceScanRunConfig config = new FaceScanRunConfig();

        public Builder withRegion(String region) {
            config.region = region;
            return this;
        }

        public Builder withGrantType(String grantType) {
            config.grantType = grantType;
            return this;
        }

        public Builder withRegistType(String registType) {
            config.registType = registType;
            return this;
        }

        public Builder withScopeExists(String scopeExists) {
            config.scopeExists = scopeExists;
            return this;
        }

        public Builder withScopeAuth(String scopeAuth) {
            config.scopeAuth = scopeAuth;
            return this;
        }

        public Builder withIsBackAvailable(boolean isBackAvailable) {
            config.isBackAvailable = isBackAvailable;
            return this;
        }

        public Builder withStorageName(String storageName) {
            config.storageName = storageName;
            return this;
        }

        public Builder withFaceType(String faceType) {
            config.faceType = faceType;
            return this;
        }

        public FaceScanRunConfig build() {
            return config;
        }
    }
}
