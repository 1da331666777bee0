/*
 * Defines keyed storage of singletons per Context: fetch by Class, or by a Jackson TypeReference
 * for generic types, persist an object under a key, and reset a key.
 */
package com.neusoft.ls.base.storage;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;

public interface IStorageFactory {
    <T> T getSingleton(Context context, Class<T> tClass, String key);
    <T> T getSingleton(Context context, TypeReference<T> tClass, String key);
    void persistSingleton(Context context, Object singleton, String key);
    void resetSingleton(Context context,String key);
}
