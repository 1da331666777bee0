/*
 * Stand-in for the e-social-security card SDK (not served by any registry). init keeps the
 * application and points Biap at the given base address; startSdk opens EsscSDKActivity, which
 * shows the page address (with the signed access key as its query) that the SDK was started with.
 * The SDK's own pages are not rebuilt.
 */
package hc.mhis.paic.com.essclibrary;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class EsscSDK {
    private static final EsscSDK INSTANCE = new EsscSDK();
    private Application application;

    public static EsscSDK getInstance() {
        return INSTANCE;
    }

    public static void init(Application app, String baseUrl) {
        INSTANCE.application = app;
        Biap.getInstance().setBaseUrl(baseUrl);
    }

    public void startSdk(Context context, String url, ESSCCallBack callBack) {
        if (application == null) {
            throw new IllegalStateException("EsscSDK.init was not called");
        }
        Intent intent = new Intent(context, EsscSDKActivity.class).putExtra(EsscSDKActivity.EXTRA_URL, url);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
