package com.neusoft.ls.smart.city.host;

import com.alibaba.android.arouter.core.InterceptorServiceImpl;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.smart.city.application.ThisApp;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app as the host starts it for each test: ARouter's state is static and would keep the first
 * test's Application, so it is dropped here and ThisApp starts ARouter again on this test's.
 */
public class RoutedApp extends ThisApp {
    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(ARouter.class, "hasInit", false);
        // navigations wait for the interceptors to be set up again on this Application
        ReflectionHelpers.setStaticField(InterceptorServiceImpl.class, "interceptorHasInit", false);
        LogisticsCenter.suspend();
        super.onCreate();
    }
}
