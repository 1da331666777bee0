/*
 * Application subclass that installs MultiDex while the base context is attached, then sets up
 * app-wide libraries in onCreate and publishes itself through a static instance. Instrumentation
 * begin and end calls bracket both lifecycle steps. toIhrss chains two flows: a face scan runs
 * first, and its result callback starts real-name verification. Both configurations use the
 * storage name "RIP" that onCreate registers with StorageFactory. dpTpPx converts
 * density-independent pixels to whole pixels using the current display metrics.
 */
package com.neusoft.ls.smart.city.application;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.util.TypedValue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.github.lzyzsd.jsbridge.wrapper.X5KernelInitUtil;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neusoft.ls.base.permission.DefaultPermission;
import com.neusoft.ls.base.push.PushModuleInitUtil;
import com.neusoft.ls.plugin.essc.business.manager.EsscCardManager;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.service.GlobalService;
import com.neusoft.si.base.net.https.HttpsConnect2Manager;
import com.neusoft.si.facescan.config.FaceScanRunConfig;
import com.neusoft.si.facescan.manager.FaceScanAgent;
import com.neusoft.si.facescan.manager.FaceScanManager;
import com.neusoft.si.lib.lvrip.base.config.StorageRunConfig;
import com.neusoft.si.lib.lvrip.base.storage.IStorageFactory;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.liveness.auth.AuthManager;
import com.neusoft.si.lvrip.lib.config.RipRunConfig;
import com.neusoft.si.lvrip.lib.manager.RipAgent;
import com.neusoft.si.lvrip.lib.manager.RipManager;
import com.neusoft.si.singleton.RipSingleton;

import me.jessyan.autosize.AutoSizeConfig;

@NBSInstrumented
public class ThisApp extends MultiDexApplication {
    /**
     * Assigned in onCreate, so getInstance returns null for any code that runs earlier, including
     * during attachBaseContext.
     */
    private static ThisApp instance;

    public static ThisApp getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Begin and end markers must stay paired around the attach work so the instrumentation
        // measures exactly that span.
        NBSAppInstrumentation.attachBaseContextBeginIns(base);
        super.attachBaseContext(base);
        // Needs the base context that super.attachBaseContext has just set, and must run before
        // any class from a secondary dex is loaded.
        MultiDex.install(this);
        NBSAppInstrumentation.attachBaseContextEndIns();
    }

    @Override
    public void onCreate() {

        NBSAppInstrumentation.applicationCreateBeginIns();
        super.onCreate();
        Log.e("Service", "app start");
        // Set before the library setup below, so code run during those init calls can already
        // reach the application through getInstance.
        instance = this;
        // Two HttpsConnect2Manager classes from different packages are each configured from the
        // same R.array.https resource; changing that array affects both.
        HttpsConnect2Manager.init(getApplicationContext(),R.array.https);
        com.neusoft.ls.base.net.https.HttpsConnect2Manager.init(this, R.array.https);
        X5KernelInitUtil.init(this);
        PushModuleInitUtil.init(this);
        EsscCardManager.init(this, false);
        UserAuthManager.init(this);
        initDefaultPermissions();
        ARouter.init(this);
        // Registers RipSingleton under the name "RIP"; the withStorageName("RIP") calls in toIhrss
        // look it up by this exact string, so both must change together.
        StorageFactory.init(this, StorageRunConfig.newBuilder()
                .put("RIP", RipSingleton.class)
                .withIsAutoLogin(true)
                .build());

        AutoSizeConfig.getInstance().setCustomFragment(true);
        NBSAppInstrumentation.applicationCreateEndIns();

    }

    private void startGlobalService() {
        Intent intent = new Intent();
        intent.setClass(this, GlobalService.class);
        startService(intent);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast. For example, 10 dp at density
     * 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
     */
    public int dpTpPx(float dp) {
        return (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                        .getDisplayMetrics()) + 0.5);
    }
    /**
     * The two arrays are paired by index: the text at position i explains permission i, so any
     * added or reordered permission needs its text at the same position.
     */
    private void initDefaultPermissions() {
        // 设置默认的权限申请
        DefaultPermission.getInstance()
                .setDefaultPermission(new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA
                });

        // 设置默认权限说明
        DefaultPermission.getInstance()
                .setDefaultPermissionNeeded(new String[]{
                        "允许程序读取外部存储",
                        "允许程序写入外部存储",
                        "允许访问电话状态",
                        "允许程序录制音频",
                        "允许访问使用照相设备"
                });
    }

    /**
     * The face-scan and real-name configurations must carry the same region and scope values, and
     * the same storage name, for the two steps to match.
     */
    public static void toIhrss(final Context context){
        // 扫脸配置
        FaceScanRunConfig mFaceScanRunConfig = FaceScanRunConfig.newBuilder()
                .withRegion("211091")//地市编码
                .withGrantType("face")
                .withRegistType("pface")
                .withScopeExists("si211091")
                .withScopeAuth("si211091")
                .withIsBackAvailable(true)//认证失败时是否显示返回按钮
                .withStorageName("RIP")
                .withFaceType(AuthManager.FACE_TYPE_FACE)
                .build();

        FaceScanManager.run(context,new FaceScanAgent(){

            // Starts real-name verification whatever the type flag is; neither factory nor type is
            // read.
            @Override
            public void executeResult(IStorageFactory factory, boolean type) {
                //启动实名认证
                RipRunConfig config =   RipRunConfig.newBuilder()
                        .withRegion("211091")//地市编码
                        .withGrantType("password")
                        .withScopeExists("si211091")
                        .withScopeAuth("si211091")
                        .withStorageName("RIP")
                        .build();


                RipManager.run(context,new RipAgent(){


                    @Override
                    public void onTurntoNextRip() {//重新发起认证流程
                        // A retry restarts the whole chain from the face scan, so both steps run
                        // again each time.
                        toIhrss(context);
                    }

                    @Override
                    public void onCancel() {//取消实名认证
                    }

                    @Override
                    public void onRipDone() {//实名认证成功
                    }

                },config);

            }

        },mFaceScanRunConfig);
    }

}
