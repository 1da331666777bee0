/*
 * Entry point that runs a face scan and then the RIP flow, mapping a face-type keyword to scan
 * settings. Its static fields hold state that CommRipTokenHelper reads back when it
 * re-authenticates: extra parameters, current face type and agent. authenticate builds a
 * FaceScanRunConfig and runs FaceScanManager. When the scan reports a result, RipManager runs with
 * a matching RipRunConfig, and onTurntoNextRip restarts the whole flow with the same arguments.
 */
package com.neusoft.si.lvrip.lib.manager;

import android.content.Context;
import android.text.TextUtils;

import com.neusoft.si.facescan.config.FaceScanRunConfig;
import com.neusoft.si.facescan.manager.FaceScanAgent;
import com.neusoft.si.facescan.manager.FaceScanManager;
import com.neusoft.si.facescan.manager.FSLoginActivity;
import com.neusoft.si.lib.lvrip.base.storage.IStorageFactory;
import com.neusoft.si.lvrip.lib.config.RipRunConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 调用rip入口
 */
public class CommRipManager {
    /**
     * One storage name is used by both run configs and by the token helper, so scan, RIP and token
     * refresh all read and write the same stored session.
     */
    public static final String RIP_STORAGE_NAME = "SN-RIP";

    /**
     * Overwritten on every authenticate call, even when the arguments are then rejected, and
     * passed back in when a forced re-login restarts authentication.
     */
    public static Map<String, String> ExtParams = new HashMap<>();
    public static CommRipAgent commRipAgent;

    public static String FACE_TYPE_BAIDU = "baidu";
    public static String FACE_TYPE_FACE = "face";
    /**
     * Set only after a face type is accepted, so it stays empty until the first valid call; if
     * re-login passes it back while empty, authenticate returns without doing anything.
     */
    public static String CurrentFaceType = "";

    public static boolean IsBackAvailable = true;

    /**
     * Stores the agent and back flag in statics before delegating, so they stay in effect for
     * later five-argument calls, including restarts from onTurntoNextRip.
     */
    public static void authenticate(Context context, String region, String scopeExists, String faceType, boolean isBack, Map<String, String> extParams, CommRipAgent commRipAgent) {
        CommRipManager.commRipAgent = commRipAgent;
        IsBackAvailable = isBack;
        CommRipManager.authenticate(context, region, scopeExists, faceType, extParams);
    }

    public static void authenticate(final Context context, final String region, final String scope, final String faceType, final Map<String, String> extParams) {
        ExtParams = extParams;
        // A null context or any empty string ends the call silently with no callback.
        if (context == null || TextUtils.isEmpty(region) || TextUtils.isEmpty(scope) || TextUtils.isEmpty(faceType)) {
            return;
        }

        String type = "";
        String effect = "";
        String registType = "";

        // The match is case-sensitive: "baidu" gives type baidu, grant type baidu_match and an
        // empty regist type; "face" gives FACE, face and pface; "FACE" or any other value returns
        // and leaves CurrentFaceType unchanged.
        if (faceType.equals(FACE_TYPE_BAIDU)) {
            type = "baidu";
            effect = "baidu_match";
            registType = "";
        } else if (faceType.equals(FACE_TYPE_FACE)) {
            type = "FACE";
            effect = "face";
            registType = "pface";
        } else {
            return;
        }

        CurrentFaceType = faceType;

        // Copied to a final local so the anonymous callback can give the RIP config the same grant
        // type the scan used.
        final String strGrantType = effect;
        FaceScanRunConfig faceScanRunConfig =
                FaceScanRunConfig.newBuilder()
                        .withRegion(region)
                        .withGrantType(effect)
                        .withFaceType(type)
                        .withRegistType(registType)
                        .withScopeExists(scope)
                        .withScopeAuth(scope)
                        .withStorageName(RIP_STORAGE_NAME)
                        .withIsBackAvailable(IsBackAvailable)
                        .build();

        FaceScanManager.run(context, new FaceScanAgent() {
            @Override
            public void executeResult(IStorageFactory storageFactory, boolean result) {
                RipManager.run(context, new RipAgent() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onTurntoNextRip() {
                        // Restarts through the five-argument overload, so the agent and back flag
                        // from the last full call are kept.
                        CommRipManager.authenticate(context, region, scope, faceType, extParams);
                    }

                    @Override
                    public void onRipDone() {
                    }
                }, RipRunConfig.newBuilder()
                        .withRegion(region)
                        .withGrantType(strGrantType)
                        .withScopeExists(scope)
                        .withScopeAuth(scope)
                        .withStorageName(RIP_STORAGE_NAME)
                        .build());
            }

            // Only when an agent is registered: the scan login activity is closed first, then
            // outMap is handed to the agent; without an agent nothing happens.
            public void onNeedCollection(HashMap<String, String> outMap) {
                if (CommRipManager.commRipAgent != null) {
                    FSLoginActivity.instance.finish();
                    CommRipManager.commRipAgent.onNeedCollection(outMap);
                }
            }
        }, faceScanRunConfig);
    }
}
