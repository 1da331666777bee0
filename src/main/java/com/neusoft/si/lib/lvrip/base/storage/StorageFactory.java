package com.neusoft.si.lib.lvrip.base.storage;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.neusoft.ls.base.storage.FileStorage;
import com.neusoft.si.lib.lvrip.base.config.StorageRunConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The storages registered at start, each keeping its session object as encrypted JSON in an app
 * file of its own.
 */
public class StorageFactory implements IStorageFactory {
    private static final String FILE_PREFIX = "lvrip_storage_";
    private static final Map<String, StorageFactory> FACTORIES = new HashMap<>();
    /** Sessions are stored field by field, whatever accessors their classes have. */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY)
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private final String fileName;
    private Object singleton;

    private StorageFactory(String name) {
        this.fileName = FILE_PREFIX + name;
    }

    /**
     * Registers the configured storages. Without auto login a stored session does not outlive a
     * restart.
     */
    public static void init(Context context, StorageRunConfig config) {
        for (String name : config.getStorages().keySet()) {
            StorageFactory factory = new StorageFactory(name);
            FACTORIES.put(name, factory);
            if (!config.isAutoLogin()) {
                factory.resetSingleton(context);
            }
        }
    }

    /** The storage registered under this name, or null. */
    public static IStorageFactory getFactory(String name) {
        return FACTORIES.get(name);
    }

    /** The stored session, or a new empty one when none is stored. */
    @Override
    public synchronized <T> T getSingleton(Context context, Class<T> singletonClass) {
        if (singleton == null) {
            String json = FileStorage.getStorage().decodeFile(context, fileName);
            try {
                singleton = json == null ? singletonClass.newInstance() : MAPPER.readValue(json, singletonClass);
            } catch (Exception e) {
                throw new IllegalStateException("storage " + fileName + " can't be read", e);
            }
        }
        return singletonClass.cast(singleton);
    }

    @Override
    public synchronized void persistSingleton(Context context, Object singleton) {
        try {
            FileStorage.getStorage().encodeFile(context, fileName, MAPPER.writeValueAsString(singleton));
        } catch (Exception e) {
            throw new IllegalStateException("storage " + fileName + " can't be written", e);
        }
        this.singleton = singleton;
    }

    @Override
    public synchronized void resetSingleton(Context context) {
        singleton = null;
        FileStorage.getStorage().deleteFile(context, fileName);
    }
}
