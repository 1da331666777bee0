/*
 * Saves singleton objects as JSON files and keeps decoded copies in one static map. The file name
 * is the subclass prefix plus a caller key, and the map is shared by every subclass. All public
 * and protected calls delegate to the private static StorageDistribution, which encodes through
 * JsonUtil and reads and writes through FileStorage. decode reads through the map; when no file
 * content parses, it builds a default instance from the class registered for that key.
 * getSingleton reads the file on every call and skips the map.
 */
package com.neusoft.ls.base.storage.impl;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.neusoft.si.base.core.utils.JsonUtil;
import com.neusoft.ls.base.core.utils.LogUtil;
import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.base.storage.FileStorage;
import com.neusoft.ls.base.storage.IStorageFactory;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 默认储存实现方式 强制使用单例存储结构
 */
abstract public class AbsStorageFactory implements IStorageFactory {

    private static final String TAG = "AbsStorageFactory";
    /**
     * Prefix put before every key to form the file name and map key. The constructor always
     * replaces this default, so with prefix "p_" the key "user" becomes "p_user".
     */
    protected String name = "neu_ls_storage_";

    protected AbsStorageFactory(String name) {
        this.name = name;
    }

    @Override
    public void resetSingleton(Context context, String name) {
        absResetSingleton(context, name);
    }

    /**
     * Drops the cached instance as well as the file, so the next decode reloads the file or builds
     * a default instance.
     */
    protected void absResetSingleton(Context context, String name) {
        StorageDistribution.deleteFile(context, this.name + name);
    }

    @Override
    public void persistSingleton(Context context, Object obj, String name) {
        // Writes the file only. An instance already cached by decode is not replaced, while
        // getSingleton sees the new content at once. A null object writes nothing.
        StorageDistribution.saveFile(context, this.name + name, obj);
    }

    protected static void absInit(Context context) {
        StorageDistribution.init(context);
    }

    /**
     * Cache-first read: returns the shared map's entry; failing that, the parsed file; failing
     * that, a new default instance built from the registered class, which is also saved.
     */
    protected <T> T decode(Context context, Class<T> clazz, String name) {
        return StorageDistribution.getDefSingleton(context, this.name + name, clazz);
    }

    /**
     * Parses with a TypeReference for generic types, but a default instance is still built from
     * the registered Class.
     */
    protected <T> T decode(Context context, TypeReference<T> tr, String name) {
        return StorageDistribution.getDefSingleton(context, this.name + name, tr);
    }

    protected static void absResetAll(Context context) {
        StorageDistribution.resetAll(context);
    }


    @Override
    public <T> T getSingleton(Context context, Class<T> clazz, String name) {
        // Parses the file afresh on each call and returns null when it is empty or parsing throws.
        return StorageDistribution.readFile(context, this.name + name, clazz);
    }

    @Override
    public <T> T getSingleton(Context context, TypeReference<T> tr, String name) {
        return StorageDistribution.readFile(context, this.name + name, tr);
    }


    private static class StorageDistribution {
        /**
         * Static, so every factory subclass shares it; keys are full prefixed file names.
         */
        private final static Map<String, Object> OBJECT_MAP = new HashMap<>();
        private final static FileStorage fileStorage = FileStorage.getStorage();

        private static void init(Context context) {
        }

        /**
         * Encoding or write failures are printed and swallowed, so the caller gets no signal that
         * the save was lost.
         */
        private static void saveFile(Context context, String name, Object obj) {
            if (obj != null) {
                try {
                    fileStorage.encodeFile(context, name, JsonUtil.encode(obj));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        private static <T> T readFile(Context context, String name, Class<T> clazz) {
            String s = fileStorage.decodeFile(context, name);
            if (StrUtil.isEmpty(s)) {
                return null;
            }
            try {
                return JsonUtil.decode(s, clazz);
            } catch (Exception e) {
                LogUtil.d(TAG, e.toString());
                return null;
            }
        }

        private static <T> T readFile(Context context, String name, TypeReference<T> tr) {
            try {
                String s = fileStorage.decodeFile(context, name);
                // Has no empty-content check; any exception from reading or parsing is logged and
                // becomes null.
                return JsonUtil.decode(s, tr);
            } catch (Exception e) {
                LogUtil.d(TAG, e.toString());
                return null;
            }
        }

        private static void deleteFile(Context context, String name) {
            OBJECT_MAP.remove(name);
            if (fileStorage.isFileExists(context, name)) {
                fileStorage.deleteFile(context, name);
            }
        }

        private static <T> void recoveryMapValue(Context context, String name, Class<T> clazz) {
            T t = readFile(context, name, clazz);
            OBJECT_MAP.put(name, t);
        }

        private static <T> void initMapValue(Context context, String name, Class<T> clazz) {
            try {
                // Uses the no-argument constructor even when it is private. If the class is null
                // or has no such constructor, the exception is printed, nothing is cached, and
                // getDefSingleton returns null. Otherwise the instance is cached and written at
                // once.
                Constructor<T> con = clazz.getDeclaredConstructor();
                con.setAccessible(true);
                T t = con.newInstance();
                OBJECT_MAP.put(name, t);
                saveFile(context, name, t);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        private static <T> T getDefSingleton(Context context, String name, TypeReference<T> tr) {
            if (!OBJECT_MAP.containsKey(name)) {
                T t = readFile(context, name, tr);
                if (t != null) {


                    OBJECT_MAP.put(name, t);
                } else {

                    // The registry maps full file names to classes. A null registry aborts with
                    // NullPointerException, while a key missing from it leads to a null result.
                    Map classMap = fileStorage.recoverPersistFile(context);
                    if (classMap == null) {
                        throw new NullPointerException(name + " is not init please inject this name");
                    }
                    initMapValue(context, name, (Class) classMap.get(name));
                }
            }
            return (T) OBJECT_MAP.get(name);
        }

        private static <T> T getDefSingleton(Context context, String name, Class<T> _class) {
            if (!OBJECT_MAP.containsKey(name)) {
                T t = readFile(context, name, _class);
                if (t != null) {


                    OBJECT_MAP.put(name, t);
                } else {

                    Map classMap = fileStorage.recoverPersistFile(context);
                    if (classMap == null) {
                        throw new NullPointerException(name + " is not init please inject this name");
                    }
                    initMapValue(context, name, (Class) classMap.get(name));
                }
            }
            return (T) OBJECT_MAP.get(name);
        }

        /**
         * Registry keys are matched against Context.fileList names, so they must be full prefixed
         * file names. Registered keys with no file on disk are not recreated.
         */
        private static void resetAll(Context context) {
            Map classMap = fileStorage.recoverPersistFile(context);
            if (classMap == null) {
                throw new NullPointerException("no init");
            }
            String[] fileList = context.fileList();
            for (String fileName : fileList) {
                // Only the files of this storage: the app's other private files stay.
                if (!classMap.containsKey(fileName)) {
                    continue;
                }
                fileStorage.deleteFile(context, fileName);
                // Replaces any cached instance with a fresh default and rewrites its file.
                initMapValue(context, fileName, (Class) classMap.get(fileName));
            }

        }
    }
}
