/*
 * Routes a scanned QR code string to the matching app flow. The scanner hands its text to
 * handleQrCode, which dispatches by URL prefix or length. Payment codes first pass checkHasPay,
 * which needs a bound bank card and a payment password, and caches that state in preferences per
 * user. Codes of the third prefix then go to a server lookup before the pay screen opens.
 * Twelve-character codes start a real-name login through the ESSC SDK.
 */
package com.neusoft.ls.smart.city.function.bridge;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.fasterxml.jackson.core.type.TypeReference;
import com.neusoft.commpay.sdklib.pay.busi.bean.PayPwdStatus;
import com.neusoft.commpay.sdklib.pay.busi.interfaces.CommPayInterface;
import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.base.ui.LSToast;
import com.neusoft.ls.plugin.essc.util.SignUtil;
import com.neusoft.ls.plugin.essc.util.bean.MoudleBean;
import com.neusoft.ls.smart.city.auth.BindCardTipDlgActivity;
import com.neusoft.ls.smart.city.function.essc.EsscAkUtil;
import com.neusoft.ls.smart.city.function.qrcode.activity.CaptureAndBeScanActivity;
import com.neusoft.ls.smart.city.function.qrcode.activity.ToPayByCodeActivity;
import com.neusoft.ls.smart.city.function.qrcode.net.PayQrCodeReqEntity;
import com.neusoft.ls.smart.city.function.qrcode.net.QrCodeInf;
import com.neusoft.ls.smart.city.function.qrcode.net.QueryQrCodeResEntity;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.interceptor.CustomAuthInterceptor;
import com.neusoft.ls.smart.city.route.FunctionsManager;
import com.neusoft.ls.smart.city.util.PreferenceUtil;
import com.neusoft.si.newqrcode.QRCodeAgent;
import com.neusoft.si.newqrcode.QRCodeManager;
import com.pingan.ai.b.b.k.b;

import essclib.pingan.ai.request.biap.Biap;

import hc.mhis.paic.com.essclibrary.EsscSDK;

public class QRCodeBridgeUtil {

    /**
     * Opens the scanner activity through QRCodeManager and passes each decoded string to
     * handleQrCode; scan failures are not acted on.
     */
    public static void onHandleQrCode(Context context){
        QRCodeManager.run(context, new QRCodeAgent() {
            @Override
            public void onSuccess(String s) {
                handleQrCode(context,s);
            }

            @Override
            public void onFailed(String s) {

            }
        }, CaptureAndBeScanActivity.class);
    }

    private static void  handleQrCode(Context context,String qrCode){
        // An empty or null scan result ends here without any message.
        if(StrUtil.isEmpty(qrCode))return;

        // The order of the checks decides the flow: the two payment prefixes go through
        // checkHasPay, the H5 prefix opens a web page directly, and only text that matches no
        // prefix is tested for length.
        if(qrCode.startsWith("https://pay-portal.example/")){
            checkHasPay(context,qrCode);
        }else if(qrCode.startsWith("https://h5-portal.example/")){
            FunctionsManager.launchNormalH5ForQRCodeScan(context,qrCode,"辽阳惠民",true);
        }else if(qrCode.startsWith("https://qr.95516.com")){
            checkHasPay(context,qrCode);
        }else if(qrCode.length()==12){
            sendRealNameRequest(context,qrCode);
        }else {
            LSToast.getInstance(context).show("无效的二维码", Toast.LENGTH_SHORT);
        }
    }

    private static void checkHasPay(Context context, final String qrCode){
        // The key is the user identity followed by "pay_protocol", so each user has a separate
        // cached flag; once it is true, no network check is made for later scans.
        if(PreferenceUtil.get().getBoolean(UserAuthManager.getUserIdentity(context)+"pay_protocol",false)){
            if(qrCode.startsWith("https://pay-portal.example/")){
                FunctionsManager.launchNormalH5ForQRCodeScan(context,qrCode,"辽阳惠民",true);
            }else if(qrCode.startsWith("https://qr.95516.com")){
                handleScanCodeForPay(context,qrCode);
            }
            return;
        }

        // The client is built on each call, with the auth interceptor added to its requests.
        CommPayInterface commPayInterface = (CommPayInterface) new LSRestAdapter(context,"api-gateway.example:10443",CommPayInterface.class).addInterceptor(new CustomAuthInterceptor(context)).create();

        commPayInterface.queryPayPwdStatus().enqueue(new CustomCallBack<PayPwdStatus>(context, PayPwdStatus.class) {
            @Override
            public void onCustomBusiFailure(int i, String s) {
                LSToast.getInstance(context).show(s == null ? "获取是否设置支付密码失败!" : s, Toast.LENGTH_LONG);
            }

            @Override
            public void onSuccess(int i, PayPwdStatus payPwdStatus) {
                // A null body ends the flow with no message.
                if (payPwdStatus == null) return;
                if (payPwdStatus.isBind() && payPwdStatus.isPasswordSet()) {
                    // The flag is stored only when both conditions hold, so a user who is missing
                    // either one is checked again on the next scan.
                    PreferenceUtil.get().putBoolean(UserAuthManager.getUserIdentity(context)+"pay_protocol",true);
                    if(qrCode.startsWith("https://pay-portal.example/")){
                        FunctionsManager.launchNormalH5ForQRCodeScan(context,qrCode,"辽阳惠民",true);
                    }else if(qrCode.startsWith("https://qr.95516.com")){
                        handleScanCodeForPay(context,qrCode);
                    }
                } else {
                    LSToast.getInstance(context).show("该功能需要绑定银行卡并设置支付密码!", Toast.LENGTH_LONG);
                    // A missing password is reported first; a user with neither card nor password
                    // sees only the password dialog, with isBind false.
                    if (!payPwdStatus.isPasswordSet()) {
                        Intent intent = new Intent(context, BindCardTipDlgActivity.class);
                        intent.putExtra("warnContent", "账号尚未设置支付密码，设置后才可继续使用");
                        intent.putExtra("isBind", false);
                        context.startActivity(intent);
                    } else if (!payPwdStatus.isBind()) {
                        Intent intent = new Intent(context, BindCardTipDlgActivity.class);
                        intent.putExtra("warnContent", "账号尚未绑定银行卡，绑定后才可继续使用");
                        intent.putExtra("isBind", true);
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    /**
     * Asks the server to resolve the scanned code and opens ToPayByCodeActivity only when payee
     * info comes back.
     */
    private static void handleScanCodeForPay(Context context,String qrCode){
        QrCodeInf qrCodeInf = (QrCodeInf) new LSRestAdapter(context,"api-gateway.example:10443",QrCodeInf.class).addInterceptor(new CustomAuthInterceptor(context)).create();

        if (qrCodeInf == null) return;
        PayQrCodeReqEntity reqEntity = new PayQrCodeReqEntity();
        reqEntity.setQrCode(qrCode);
        qrCodeInf.queryQrCodeInfo(reqEntity).enqueue(new CustomCallBack<QueryQrCodeResEntity>(context, new TypeReference<QueryQrCodeResEntity>(){}) {

            @Override
            public void onCustomBusiFailure(int i, String s) {
                LSToast.getInstance(context).show("无效的二维码", Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(int i, QueryQrCodeResEntity queryQrCodeResEntity) {
                if (queryQrCodeResEntity != null&&queryQrCodeResEntity.getPayeeInfo()!=null) {
                    // The scanned code is put back on the response before it is passed on as the
                    // "data" extra.
                    queryQrCodeResEntity.setQrCode(qrCode);
                    Intent intent = new Intent(context, ToPayByCodeActivity.class);
                    intent.putExtra("data", queryQrCodeResEntity);
                    context.startActivity(intent);
                }else {
                    LSToast.getInstance(context).show("无效的二维码", Toast.LENGTH_SHORT);
                }
            }
        });
    }

    private static void sendRealNameRequest(final Context context,final String qrCode){
        AuthDataEntity entity =  UserAuthManager.getInstance().getSingleton(context);
        // If the cached auth data lacks an account, an ID number or a name, the request is dropped
        // without a message.
        if(entity==null || entity.getAccout_info()==null || entity.getAccout_info().getIdno()==null || entity.getAccout_info().getName()==null)return;
        // The returned result is added as the query string of the scan-code login URL that the
        // ESSC SDK opens.
        EsscAkUtil.getInstance().getAkInfo("true", context, entity.getAccout_info().getName(),entity.getAccout_info().getIdno(),qrCode, new SignUtil.CallBackNet() {
            @Override
            public void onSuccess(String result) {
                EsscSDK.getInstance().startSdk(context, Biap.getInstance().getScanCodeLogin() + "?" + result, esscResult -> {
                    MoudleBean moudleBean=JSONObject.parseObject(esscResult, MoudleBean.class);
                    // Each SDK result is parsed into a MoudleBean; only action type "013" leads to
                    // closing the SDK, and every result is logged.
                    if(moudleBean.getActionType().equals("013")){
                        b.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                EsscSDK.getInstance().closeSDK();
                            }
                        });
                    }
                    Log.e("SCAN", esscResult);
                });
            }

            @Override
            public void onFail(String info) {
                // When getting the AK info fails, the SDK is closed and the user gets no message.
                EsscSDK.getInstance().closeSDK();
            }
        });
    }
}
