/*
 * Face-based real-name certification screen. On the login click it sends the stored ID number to a
 * check endpoint while a progress dialog shows. If no record exists it starts liveness capture
 * directly; otherwise a dialog offers face login or continuing to bind, and binding also starts
 * capture. Captured images and progress data go to CertLivenessActivity under the given request
 * code. startResultActivity later opens CertResultActivity and closes this screen.
 */
package com.neusoft.si.lvlogin.lib.inspay.certification.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.lib.lvrip.base.netCtrl.adapter.ISRestAdapter;
import com.neusoft.si.lib.lvrip.base.netCtrl.callback.ISCallback;
import com.neusoft.si.lib.lvrip.base.netCtrl.helper.AuthTokenHelper;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.lib.lvrip.base.view.ui.dialog.CustomPD;
import com.neusoft.si.liveness.manager.LivenessAgent;
import com.neusoft.si.liveness.manager.LivenessManager;
import com.neusoft.si.lvlogin.lib.inspay.base.fragment.FaceFragment;
import com.neusoft.si.lvlogin.lib.inspay.certification.CertLivenessActivity;
import com.neusoft.si.lvlogin.lib.inspay.certification.CertResultActivity;
import com.neusoft.si.lvlogin.lib.inspay.certification.data.CertResultDTO;
import com.neusoft.si.lvlogin.lib.inspay.net.certification.CertNetInf;
import com.neusoft.si.lvlogin.lib.inspay.singleton.LoginSingleton;
import com.neusoft.si.lvlogin.lib.inspay.util.DialogUtil;
import com.neusoft.si.lvlogin.lib.livenessloginlib.R;

import java.util.HashMap;
import java.util.Map;

public class CertFragment extends FaceFragment {
    private LoginSingleton loginSingleton;
    private CustomPD pd;
    private CertNetInf certNetInf;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // config comes from FaceFragment. Its storage name selects the factory whose
        // LoginSingleton supplies the token and ID number used below.
        loginSingleton = StorageFactory.getFactory(config.getStorageName()).getSingleton(getContext(), LoginSingleton.class);
        pd = new CustomPD(getContext());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The cookie carries the LoginSingleton token under the name access. Until this line runs,
        // certNetInf is null and onClickLogin does nothing.
        certNetInf = new ISRestAdapter<>(getContext(), "api.example", CertNetInf.class).setCookie(AuthTokenHelper.loadHttpCookie("access", loginSingleton.getToken().getToken(), "api.example")).create();
    }

    @Override
    public void onClickLogin(final int requestCode, int errorNum) {
        // Ignores clicks that arrive before onActivityCreated has built the client.
        if (certNetInf == null) {
            return;
        }
        pd.show();
        Map<String, String> map = new HashMap<>();
        // The request body has a single idno entry taken from LoginSingleton.
        map.put("idno", loginSingleton.getIdCard());
        certNetInf.fCheck(map).enqueue(new ISCallback<CertResultDTO>(getContext(), CertResultDTO.class) {
            @Override
            public void onSuccess(int code, CertResultDTO resultDTO) {
                // The progress dialog is dismissed on both outcomes, so it doesn't stay over the
                // liveness screen or the prompt.
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // exist false means the ID is not yet registered, so capture starts without
                // asking.
                if (!resultDTO.isExist()) {
                    LivenessManager.run(getActivity(), new LivenessAgent() {
                        @Override
                        public void onSuccess(Map<String, byte[]> imageMap, String progressData) {
                            Intent intent = new Intent(getActivity(), CertLivenessActivity.class);
                            // putExtra needs a Serializable, which HashMap is and Map is not.
                            intent.putExtra("imageMap", (HashMap)imageMap);
                            // Progress data that StrUtil reports as empty is sent as an empty
                            // string.
                            intent.putExtra("delta", StrUtil.isEmpty(progressData) ? "" : progressData);
                            // requestCode is passed unchanged from onClickLogin, so the result
                            // comes back under the caller's code.
                            startActivityForResult(intent, requestCode);
                        }
                    }, config.getFaceType());
                } else {
                    // The message shows the masked phone from the check result. The positive
                    // button closes the hosting activity so the user can log in by face.
                    DialogUtil.showDialog(getActivity(), "提示", "当前证件号码对应实名信息曾被绑定到" + resultDTO.getPhoneMask() + "手机号上，您可以前往刷脸登录或继续绑定到当前手机号。", R.string.module_login_action_login_face, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                            dialog.dismiss();
                        }
                    }).setNegativeButton(R.string.module_login_action_login_go_bind, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The negative button runs the same capture as the not-registered
                            // branch.
                            LivenessManager.run(getActivity(), new LivenessAgent() {
                                @Override
                                public void onSuccess(Map<String, byte[]> imageMap, String progressData) {
                                    Intent intent = new Intent(getActivity(), CertLivenessActivity.class);
                                    intent.putExtra("imageMap", (HashMap)imageMap);
                                    intent.putExtra("delta", StrUtil.isEmpty(progressData) ? "" : progressData);
                                    startActivityForResult(intent, requestCode);
                                }
                            }, config.getFaceType());
                            dialog.dismiss();
                        }
                    }).create().show();
                }
            }

            @Override
            public void onFailure(NetErrorKind kind, String errorMsg) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                // Only a non-empty error message is shown.
                if (!errorMsg.isEmpty()) {
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void startResultActivity(Context context, String msg) {
        Intent intent = new Intent(context, CertResultActivity.class);
        // The message goes under the extra key result, and the hosting activity finishes after the
        // result screen starts.
        intent.putExtra("result", msg);
        context.startActivity(intent);
        getActivity().finish();
    }
}
