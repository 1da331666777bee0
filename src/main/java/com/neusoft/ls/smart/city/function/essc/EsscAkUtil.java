package com.neusoft.ls.smart.city.function.essc;

import android.content.Context;

import com.fasterxml.jackson.core.type.TypeReference;
import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.plugin.essc.BuildConfig;
import com.neusoft.ls.plugin.essc.business.net.EsscNetInf;
import com.neusoft.ls.plugin.essc.util.SignUtil;
import com.neusoft.ls.smart.city.net.interceptor.CustomAuthInterceptor;

import java.util.Map;

/**
 * Gets the signed access key (ak) that the e-social-security card SDK is started with: the app's
 * backend signs the logged-in user's id number and name at Url.url_card_ak. The ak goes to
 * onSuccess; a refused or failed request, or a reply without "result", goes to onFail.
 */
public class EsscAkUtil {

    private static EsscAkUtil instance;

    public static EsscAkUtil getInstance() {
        if (null == instance) {
            instance = new EsscAkUtil();
        }
        return instance;
    }

    private EsscAkUtil() {
    }

    /**
     * @param isIndep 是否独立签约 "true"/"false"
     * @param qrCode  扫码登录的二维码，不扫码时为空
     */
    public void getAkInfo(String isIndep, Context context, String name, String idno, String qrCode, final SignUtil.CallBackNet callBackNet) {
        EsscNetInf esscNetInf = new LSRestAdapter<>(context, BuildConfig.RSB_API_URL, EsscNetInf.class)
                .addInterceptor(new CustomAuthInterceptor(context))
                .create();
        esscNetInf.getAkInfo(isIndep, idno, name, StrUtil.isEmpty(qrCode) ? null : qrCode)
                .enqueue(new CustomCallBack<Map<String, String>>(context, new TypeReference<Map<String, String>>() {}) {
                    @Override
                    public void onSuccess(int code, Map<String, String> result) {
                        String ak = result == null ? null : result.get("result");
                        if (StrUtil.isEmpty(ak)) {
                            callBackNet.onFail("签名失败");
                        } else {
                            callBackNet.onSuccess(ak);
                        }
                    }

                    @Override
                    public void onCustomBusiFailure(int code, String msg) {
                        callBackNet.onFail(msg);
                    }
                });
    }
}
