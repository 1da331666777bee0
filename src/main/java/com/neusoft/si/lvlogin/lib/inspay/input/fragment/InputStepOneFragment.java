/*
 * First step of phone binding: the user types a phone number, it is checked locally, and a button
 * press sends it to BindNetInf.pSmsBind. On success the reply and the trimmed number are handed to
 * the host InputPhoneActivity, which then has goNext called; on failure the message shows as a
 * dialog or a toast. onCreate loads the config and the stored singleton, onCreateView finds the
 * views, and onActivityCreated builds the network interface and wires the button, so the click
 * handler relies on all three having run. onPause writes the singleton back and cancels a request
 * already sent.
 */
package com.neusoft.si.lvlogin.lib.inspay.input.fragment;

import android.content.DialogInterface;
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
import com.neusoft.si.lvlogin.lib.inspay.bean.PhoneSmsDTO;
import com.neusoft.si.lvlogin.lib.inspay.config.LoginRunConfig;
import com.neusoft.si.lvlogin.lib.inspay.config.proxy.LoginConfigProxy;
import com.neusoft.si.lvlogin.lib.inspay.input.InputPhoneActivity;
import com.neusoft.si.lvlogin.lib.inspay.net.bind.BindNetInf;
import com.neusoft.si.lvlogin.lib.inspay.util.DialogUtil;
import com.neusoft.si.lvlogin.lib.inspay.util.Utils;
import com.neusoft.si.lvlogin.lib.livenessloginlib.R;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class InputStepOneFragment extends SiFragment {

    private LoginRunConfig config;
    /**
     * Holds the stored token used for the request cookie; loaded in onCreate and persisted again
     * in onPause.
     */
    private AbsSingleton singleton;

    private Button btnNext;
    private EditText editTextIdCard;
    private CustomPD pd;
    private BindNetInf bindNetInf;
    /**
     * Latest request, kept so onPause can cancel it; each click replaces it.
     */
    private Call<PhoneSmsDTO> bindCall;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = LoginConfigProxy.getInstance().getRunConfig();
        // The storage class to load is looked up by the storage name from the login config, and
        // the same name picks the factory.
        Class clazz = StorageConfigProxy.getInstance().getRunConfig().getValue(
                config.getStorageName());
        singleton = StorageFactory.getFactory(
                config.getStorageName()).getSingleton(getContext(), clazz);
        pd = new CustomPD(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_login_input_fragment_step_one, container, false);
        // Views are found here because initEvent, run later from onActivityCreated, needs btnNext
        // to exist.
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

    @Override
    public void onStart() {
        super.onStart();
    }

    private void initView(View view) {
        btnNext = (Button) view.findViewById(R.id.btnNext);
        editTextIdCard = (EditText) view.findViewById(R.id.editTextIdCard);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The same host string is given to the adapter and to the cookie helper, so the cookie
        // built from the stored token is set for the host the adapter targets.
        ISRestAdapter restAdapter = new ISRestAdapter<>(getContext(), "service.example", BindNetInf.class);
        bindNetInf = (BindNetInf) restAdapter
                .setCookie(AuthTokenHelper.loadHttpCookie("access", singleton.getToken().getToken(), "service.example"))
                .create();
    }

    @Override
    public void initEvent() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Nothing is sent if checkPhone fails; it has already shown the reason.
                if (checkPhone()) {
                    // The early return calls onClickEventExit itself so every enter still gets its
                    // matching exit.
                    if (bindNetInf == null) {
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    // The progress dialog stays up until either callback dismisses it.
                    pd.show();
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put("phone", editTextIdCard.getText().toString().trim());
                    // Only one parameter, the trimmed phone, is sent.
                    bindCall = bindNetInf.pSmsBind(paramsMap);
                    bindCall.enqueue(new ISCallback<PhoneSmsDTO>(getContext(), PhoneSmsDTO.class) {
                        @Override
                        public void onSuccess(int statusCode, PhoneSmsDTO response) {
                            // The activity cast assumes the host is InputPhoneActivity; it stores
                            // the reply and the number for step two before goNext is called.
                            if (pd != null && pd.isShowing())
                                pd.dismiss();
                            ((InputPhoneActivity) getActivity()).setPhoneSmsDTO(response);
                            ((InputPhoneActivity) getActivity()).setPhoneNum(editTextIdCard.getText().toString().trim());
                            ((InputPhoneActivity) getActivity()).goNext();
                        }

                        @Override
                        public void onFailure(NetErrorKind errorKind, String error) {
                            if (pd != null && pd.isShowing())
                                pd.dismiss();
                            // An empty message shows nothing; a BUSINESS error gets a dialog whose
                            // confirm button only dismisses it, and every other kind a short
                            // toast.
                            if (!error.isEmpty()) {
                                switch (errorKind) {
                                    case BUSINESS:
                                        DialogUtil.showDialog(getContext(),
                                                "提示",
                                                error,
                                                R.string.module_login_action_confirm,
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .create()
                                                .show();
                                        break;

                                    default:
                                        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                                        break;
                                }
                            }

                        }
                    });

                }
                NBSActionInstrumentation.onClickEventExit();
            }

        });
    }

    /**
     * Returns true only when the trimmed text is non-empty and Utils.isMobileNoLength accepts it.
     * The empty case wins: input of only spaces trims to an empty string, shows the no-phone toast
     * and returns false without the length toast.
     */
    protected boolean checkPhone() {

        String phone = editTextIdCard.getText().toString().trim();

        boolean flag = StrUtil.isNotEmpty(phone);
        boolean lengthFlag = Utils.isMobileNoLength(phone);

        if (!flag) {
            Toast.makeText(getContext(), getString(R.string.module_login_error_account_no_phone), Toast.LENGTH_SHORT).show();
        } else if (!lengthFlag) {
            Toast.makeText(getContext(), getString(R.string.module_login_error_account_error_phone), Toast.LENGTH_SHORT).show();
        }
        return flag && lengthFlag;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Writes the singleton back through the factory chosen by the same storage name used in
        // onCreate.
        StorageFactory.getFactory(config.getStorageName()).persistSingleton(getContext(), singleton);
        // isExecuted becomes true once enqueue runs, so only a call that was actually sent is
        // cancelled.
        if (bindCall != null && bindCall.isExecuted()) {
            bindCall.cancel();
        }
    }
}
