/*
 * Lists the named storages and the auto-login flag. They are filled through a Builder that writes
 * into one instance and returns that instance from build().
 */
package com.neusoft.si.lib.lvrip.base.config;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The named storages (name to singleton class) and whether their sessions outlive a restart
 * (auto login).
 */
public class StorageRunConfig {
    /**
     * A LinkedHashMap keeps the names in insertion order; putting a name again replaces its class
     * but keeps its place.
     */
    private final Map<String, Class<?>> storages = new LinkedHashMap<>();
    private boolean isAutoLogin;

    private StorageRunConfig() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Returns the map field itself, so changes made by a caller show in this config.
     */
    public Map<String, Class<?>> getStorages() {
        return storages;
    }

    public boolean isAutoLogin() {
        return isAutoLogin;
    }

    public static final class Builder {
        private final StorageRunConfig config = new StorageRunConfig();

        public Builder put(String name, Class<?> singletonClass) {
            config.storages.put(name, singletonClass);
            return this;
        }

        public Builder withIsAutoLogin(boolean isAutoLogin) {
            config.isAutoLogin = isAutoLogin;
            return this;
        }

        public StorageRunConfig build() {
            return config;
        }
    }
}
