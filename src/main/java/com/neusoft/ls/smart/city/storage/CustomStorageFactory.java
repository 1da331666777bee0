/*
 * Lazy holder singleton: the nested Holder class builds the single instance on the first
 * getIntance call, and JVM class initialization makes that creation happen once.
 */
package com.neusoft.ls.smart.city.storage;

import com.neusoft.ls.base.storage.impl.AbsStorageFactory;

/**
 * 应用的本地存储：每个key一个文件(neu_ls_storage_<key>)，内容为AES加密的JSON(FileStorage)
 */
public class CustomStorageFactory extends AbsStorageFactory {

    private CustomStorageFactory() {
        super("neu_ls_storage_");
    }

    private static class Holder {
        private static final CustomStorageFactory INSTANCE = new CustomStorageFactory();
    }

    public static CustomStorageFactory getIntance() {
        return Holder.INSTANCE;
    }
}
