package com.neusoft.si.lib.lvrip.base.storage;

import android.content.Context;

/**
 * One named storage holding a single session object.
 */
public interface IStorageFactory {
    <T> T getSingleton(Context context, Class<T> singletonClass);

    void persistSingleton(Context context, Object singleton);

    void resetSingleton(Context context);
}
