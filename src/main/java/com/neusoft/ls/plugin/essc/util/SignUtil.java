/*
 * Sends a signing request as a JSON POST to the URL returned by Biap.getInstance().getSign() and
 * reports the outcome through CallBackNet. The four-argument sign fills defaults and hands off to
 * the twelve-argument one. The seven-argument sign and signForQrCodeLogin build their own field
 * maps. All three builders serialize a String map with fastjson, enqueue the call on the client
 * from OkHttpUtils, and handle the reply the same way: a transport error or non-2xx status goes to
 * onFail, and a 2xx body is parsed so that only its "result" value reaches onSuccess.
 */
package com.neusoft.ls.plugin.essc.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

import essclib.pingan.ai.request.biap.Biap;
import essclib.pingan.ai.request.biap.net.OkHttpUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class SignUtil {
    /**
     * Content type of every request body; the JSON text is encoded as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * 签约：自然人
     *
     * @param accessKey      应用ID
     * @param channelNo      渠道编号
     * @param aac002         身份证号
     * @param aac003         姓名
     * @param callBackNet    网络返回值
     */
    public static void sign(String accessKey, String channelNo, String aac002, String aac003, CallBackNet callBackNet) {
        // Passes aab301 and openId as null so the twelve-argument method leaves those keys out,
        // signNo as "", signSeq, aac067 and historyFlag as null, and isIndep fixed to "0".
        sign(accessKey, channelNo, aac002, aac003, null, null, "", null, null, null, "0", callBackNet);
    }

    /**
     * 签约：自然人
     *
     * @param accessKey      应用ID
     * @param channelNo      渠道编号
     * @param aac002         身份证号
     * @param aac003         姓名
     * @param verCode        验证码(未使用)
     * @param isIndep        是否独立签约
     * @param callBackNet    网络返回值
     */
    public static void sign(String accessKey, String channelNo, String aac002, String aac003, String verCode, String isIndep, CallBackNet callBackNet) {
        // The flow keys signSeq, signNo, aac067 and historyFlag are sent as empty strings, so the
        // request carries those keys with no value.
        Map<String, String> map = new HashMap<>();
        map.put("accessKey", accessKey);
        map.put("channelNo", channelNo);
        map.put("aac002", aac002);
        map.put("aac003", aac003);

        map.put("isIndep", isIndep);// 是否独立签约 0：否 1：是
        map.put("signSeq", "");// 签署流程号
        map.put("signNo", ""); // 委托编号
        map.put("aac067", "");
        map.put("historyFlag", ""); // 历史文件标识

        map.put("isIndep", isIndep);// 是否独立签约 0：否 1：是

        // The whole map becomes one flat JSON object, for example
        // {"accessKey":"k","aac002":"x",...}; key order follows the HashMap, not the order of the
        // put calls.
        RequestBody body = RequestBody.create(JSON, JSONObject.toJSONString(map));
        Request request = new Request.Builder().url(Biap.getInstance().getSign()).post(body).build();
        // enqueue returns at once, so sign returns before any callback fires; callers must wait
        // for CallBackNet rather than a return value.
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A null callBackNet is allowed: the request is still sent, but its outcome is
                // dropped.
                if (callBackNet != null) {
                    callBackNet.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // isSuccessful is true only for status codes 200 to 299.
                if (response.isSuccessful()) {
                    if(callBackNet != null) {
                        // The body is read only when there is a callback to receive it; onSuccess
                        // gets just the "result" entry, or null if the reply has no such key.
                        Map<String, String> responseMap = JSONObject.parseObject(response.body().string(), Map.class);
                        callBackNet.onSuccess(responseMap.get("result"));
                    }
                } else {
                    // close frees the connection before the failure is reported; message() is the
                    // HTTP reason phrase, for example "Not Found" for a 404, and stays readable
                    // because it is not part of the body.
                    response.close();
                    if (callBackNet != null) {
                        callBackNet.onFail(response.message());
                    }
                }
            }
        });
    }

    /**
     * 签约：自然人
     *
     * @param accessKey      应用ID
     * @param channelNo      渠道编号
     * @param aac002         身份证号
     * @param aac003         姓名
     * @param aab301         地市代码(可选项)
     * @param signSeq        签属流程号
     * @param signNo         委托编号
     * @param aac067
     * @param historyFlag    历史文件标识
     * @param openId         可选项
     * @param isIndep        是否独立签约
     * @param callBackNet    网络返回值
     */
    public static void sign(String accessKey, String channelNo, String aac002, String aac003, String aab301, String signSeq, String signNo, String aac067, String historyFlag, String openId, String isIndep, CallBackNet callBackNet) {
        // aab301 and openId are added only when non-empty, so null or "" leaves the key out
        // entirely; every other argument is put even when it is null.
        Map<String, String> map = new HashMap<>();
        map.put("accessKey", accessKey);
        map.put("channelNo", channelNo);
        if (!TextUtils.isEmpty(aab301)) {
            map.put("aab301", aab301);
        }
        map.put("aac002", aac002);
        map.put("aac003", aac003);
        map.put("signSeq", signSeq);
        map.put("signNo", signNo);
        map.put("aac067", aac067);
        map.put("historyFlag", historyFlag);
        if (!TextUtils.isEmpty(openId)) {
            map.put("openId", openId);
        }

        map.put("isIndep", isIndep);// 是否独立签约 0：否 1：是

        RequestBody body = RequestBody.create(JSON, JSONObject.toJSONString(map));
        Request request = new Request.Builder().url(Biap.getInstance().getSign()).post(body).build();
        // Same three-way outcome handling as the seven-argument overload: transport error, non-2xx
        // status, or 2xx with the "result" value passed on.
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBackNet != null) {
                    callBackNet.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    if(callBackNet != null) {
                        Map<String, String> responseMap = JSONObject.parseObject(response.body().string(), Map.class);
                        callBackNet.onSuccess(responseMap.get("result"));
                    }
                } else {
                    response.close();
                    if (callBackNet != null) {
                        callBackNet.onFail(response.message());
                    }
                }
            }
        });
    }


    /**
     * 签约：扫码登录签名
     */
    public static void signForQrCodeLogin(String accessKey, String channelNo, String aac002, String aac003, String qrCode,
                           String signNo, CallBackNet callBackNet) {
        // Sends only identity, qrCode and signNo, with isIndep hard-coded to "1" whatever the
        // caller wants; there is no aab301, openId or signSeq here.
        Map<String, String> map = new HashMap<>();
        map.put("accessKey", accessKey);
        map.put("channelNo", channelNo);
        map.put("aac002", aac002);
        map.put("aac003", aac003);
        map.put("qrCode", qrCode);
        map.put("signNo", signNo);
        map.put("isIndep", "1"); // 是否独立签约 0：否 1：是

        RequestBody body = RequestBody.create(JSON, JSONObject.toJSONString(map));
        Request request = new Request.Builder().url(Biap.getInstance().getSign()).post(body).build();
        OkHttpUtils.getInstance().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBackNet != null) {
                    callBackNet.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    if(callBackNet != null) {
                        Map<String, String> responseMap = JSONObject.parseObject(response.body().string(), Map.class);
                        callBackNet.onSuccess(responseMap.get("result"));
                    }
                } else {
                    response.close();
                    if (callBackNet != null) {
                        callBackNet.onFail(response.message());
                    }
                }
            }
        });
    }


    /**
     * Receiver for a signing call: onFail gets either the IOException message, which may be null,
     * or the HTTP reason phrase; onSuccess gets the string under "result".
     */
    public interface CallBackNet {
        /**
         * 签约失败
         */
        void onFail(String msg);

        /**
         * 签约成功
         */
        void onSuccess(String jsonStr);
    }

}
