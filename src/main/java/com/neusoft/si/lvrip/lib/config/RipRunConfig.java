/*
 * Settings for one real-name run, assembled through the nested Builder, which writes straight into
 * a single private instance. Of these settings, RipManager reads only the storage name, which it
 * uses to pick the StorageFactory whose session it checks.
 */
package com.neusoft.si.lvrip.lib.config;

/**
 * Settings of one real-name (RIP) run: region and scope codes, grant type and the storage that
 * holds the session.
 */
public class RipRunConfig {
    private String region;
    private String grantType;
    private String scopeExists;
    private String scopeAuth;
    private String storageName;

    private RipRunConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * RipManager passes this name to StorageFactory.getFactory and calls getSingleton on the
     * result directly, so the name must be one registered at StorageFactory.init.
     */
    public String getStorageName() {
        return storageName;
    }

    public static final class Builder {
        private final RipRunConfig config = new RipRunConfig();

        public Builder withRegion(String region) {
            config.region = region;
            return this;
        }

        public Builder withGrantType(String grantType) {
            config.grantType = grantType;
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

        public Builder withStorageName(String storageName) {
            config.storageName = storageName;
            return this;
        }

        /**
         * Returns the builder's own instance, not a copy, so a later with-call on the same builder
         * changes a config that was already built; use one builder per config.
         */
        public RipRunConfig build() {
            return config;
        }
    }
}
