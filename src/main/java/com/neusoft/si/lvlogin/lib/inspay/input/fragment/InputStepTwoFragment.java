/*
 * Second step of phone binding: the user enters the SMS code, which is sent with the phone number
 * and serial that step one stored on InputPhoneActivity to BindNetInf.pSmsBindSub. On success the
 * agent from InputPhoneManager runs execute and the host activity finishes; on failure a non-empty
 * message shows as a toast unless the request was cancelled. Setup follows the same order as step
 * one: onCreate loads config and singleton, onCreateView finds views, onActivityCreated builds the
 * network interface and wires the button. onPause persists the singleton and onDestroy cancels the
 * request.
 */
package com.neusoft.si.lvlogin.lib.inspay.input.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.ui.activity.v4.SiFragment;
import com.neusoft.si.lib.lvrip.base.config.proxy.StorageConfigProxy;
import com.neusoft.si.lib.lvrip.base.netCtrl.adapter.ISRestAdapter;
import com.neusoft.si.lib.lvrip.base.netCtrl.callback.ISCallback;
import com.neusoft.si.lib.lvrip.base.netCtrl.helper.AuthTokenHelper;
import com.neusoft.si.lib.lvrip.base.singleton.AbsSingleton;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.lib.lvrip.base.view.ui.dialog.CustomPD;
import com.neusoft.si.lvlogin.lib.inspay.bean.ResultDTO;
import com.neusoft.si.lvlogin.lib.inspay.config.LoginRunConfig;
import com.neusoft.si.lvlogin.lib.inspay.config.proxy.LoginConfigProxy;
import com.neusoft.si.lvlogin.lib.inspay.input.InputPhoneActivity;
import com.neusoft.si.lvlogin.lib.inspay.input.manager.InputPhoneManager;
import com.neusoft.si.lvlogin.lib.inspay.net.bind.BindNetInf;
import com.neusoft.si.lvlogin.lib.livenessloginlib.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class InputStepTwoFragment extends SiFragment {

    private LoginRunConfig config;
    /**
     * Supplies the token for the request cookie and is written back in onPause.
     */
    private AbsSingleton singleton;

    private EditText editVerifyCode;
    private Button btnSmsSubmit;
    private CustomPD pd;
    private BindNetInf bindNetInf;
    /**
     * Kept so onFailure can test isCanceled and onDestroy can cancel it.
     */
    private Call<ResultDTO> bindCall;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = LoginConfigProxy.getInstance().getRunConfig();
        // Storage class and factory are both picked by the storage name from the login config.
        Class clazz = StorageConfigProxy.getInstance().getRunConfig().getValue(
                config.getStorageName());
        singleton = StorageFactory.getFactory(
                config.getStorageName()).getSingleton(getContext(), clazz);
        pd = new CustomPD(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_login_input_fragment_step_two, container, false);
        // initEvent later needs btnSmsSubmit, so the views must be found here first.
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    @Override
    public <T> void setData(T data) {

    }

    private void initView(View view) {
        btnSmsSubmit = (Button) view.findViewById(R.id.btnSmsSubmit);
        editVerifyCode = (EditText) view.findViewById(R.id.edit_verify_code);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The cookie is built from the stored token for the same host the adapter targets.
        ISRestAdapter restAdapter = new ISRestAdapter<>(getContext(), "service.example", BindNetInf.class);
        bindNetInf = (BindNetInf) restAdapter
                .setCookie(AuthTokenHelper.loadHttpCookie("access", singleton.getToken().getToken(), "service.example"))
                .create();
    }

    @Override
    public void initEvent() {
        btnSmsSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // checkVerify shows its own toast when the code is empty, so a failed check just
                // ends the click.
                if (checkVerify()) {
                    if (bindNetInf == null) {
                        // Exit is called before the early return so enter and exit stay paired.
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    pd.show();
                    Map<String, String> paramsMap = new HashMap<>();
                    // Reads values step one saved on the host activity; this step needs step one's
                    // success to have run first.
                    paramsMap.put("phone", ((InputPhoneActivity) getActivity()).getPhoneNum());
                    paramsMap.put("code", ((InputPhoneActivity) getActivity()).getPhoneSmsDTO().getCode());
                    // This put replaces the code from the previous line, so the request carries
                    // the code the user typed.
                    paramsMap.put("code", editVerifyCode.getText().toString().trim());
                    // The serial comes from the step-one reply and goes with the code.
                    paramsMap.put("serial", ((InputPhoneActivity) getActivity()).getPhoneSmsDTO().getSerial());
                    bindCall = bindNetInf.pSmsBindSub(paramsMap);
                    bindCall.enqueue(new ISCallback<ResultDTO>(getContext(), ResultDTO.class) {
                        @Override
                        public void onSuccess(int statusCode, ResultDTO response) {
                            if (pd != null && pd.isShowing())
                                pd.dismiss();
                            // The agent's execute runs before the host activity finishes.
                            InputPhoneManager.getAgent().execute();
                            getActivity().finish();
                        }

                        @Override
                        public void onFailure(NetErrorKind errorKind, String error) {
                            if (pd != null && pd.isShowing())
                                pd.dismiss();
                            // A cancelled call, such as one cancelled in onDestroy, gets no toast;
                            // an empty message gets none either.
                            if (!error.isEmpty() && !bindCall.isCanceled()) {
                                Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * 校验验证码
     */
    protected boolean checkVerify() {
        // Only emptiness after trimming is checked; any non-blank text passes, so " 1234 " is
        // accepted and sent as 1234.
        String code = editVerifyCode.getText().toString().trim();
        boolean noEmptyFlag = StrUtil.isNotEmpty(code);

        if (!noEmptyFlag) {
            Toast.makeText(getContext(), getString(R.string.module_login_error_card_verify_code_empty), Toast.LENGTH_SHORT).show();
        }

        return noEmptyFlag;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persists the singleton with the factory chosen by the same storage name as in onCreate.
        StorageFactory.getFactory(config.getStorageName()).persistSingleton(getContext(), singleton);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A reply after this would find no activity.
        if (bindCall != null) {
            bindCall.cancel();
        }
    }
}
