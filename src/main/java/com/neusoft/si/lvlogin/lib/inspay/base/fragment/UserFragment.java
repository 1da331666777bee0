/*
 * Runs a phone-number-and-password login screen that checks that the user exists and then requests
 * a token. onCreate reads the login configuration, loads the storage singleton and finds the agent
 * that acts after a successful login. onActivityCreated then builds the two REST interfaces and
 * attaches the click listeners. A login click validates the input and shows the progress dialog.
 * It then sends the exist request, and its success callback sends the token request, whose success
 * stores and persists the token, notifies the agent and closes the activity. Both pending calls
 * are kept in fields so that onPause and onDestroy can cancel them.
 */
package com.neusoft.si.lvlogin.lib.inspay.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.si.base.core.utils.HashUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.ui.activity.v4.SiFragment;
import com.neusoft.si.lib.lvrip.base.config.proxy.StorageConfigProxy;
import com.neusoft.si.lib.lvrip.base.netCtrl.adapter.ISRestAdapter;
import com.neusoft.si.lib.lvrip.base.netCtrl.callback.ISCallback;
import com.neusoft.si.lib.lvrip.base.singleton.AbsSingleton;
import com.neusoft.si.lib.lvrip.base.storage.StorageFactory;
import com.neusoft.si.lib.lvrip.base.token.NAuthToken;
import com.neusoft.si.lib.lvrip.base.view.ui.dialog.CustomPD;
import com.neusoft.si.lvlogin.lib.inspay.bean.ResultDTO;
import com.neusoft.si.lvlogin.lib.inspay.config.LoginRunConfig;
import com.neusoft.si.lvlogin.lib.inspay.config.proxy.LoginConfigProxy;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.agent.FindPasswordAgent;
import com.neusoft.si.lvlogin.lib.inspay.findpassword.manager.FindPasswordManager;
import com.neusoft.si.lvlogin.lib.inspay.manager.login.LoginManager;
import com.neusoft.si.lvlogin.lib.inspay.net.exist.ExistNetInf;
import com.neusoft.si.lvlogin.lib.inspay.net.login.LoginNetInf;
import com.neusoft.si.lvlogin.lib.inspay.util.Utils;
import com.neusoft.si.lvlogin.lib.livenessloginlib.R;
import com.neusoft.si.lvlogin.lib.livenessloginlib.inspay.LoginAgent.LoginAgent;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 用户名密码登录Fragment
 */
public class UserFragment extends SiFragment {

    /**
     * Supplies the storage name, the scope and both grant types, and is passed unchanged to the
     * find-password flow.
     */
    private LoginRunConfig config; // 配置类
    /**
     * Receives the token and the login flag after a login attempt; it is persisted through the
     * factory for config's storage name.
     */
    private AbsSingleton singleton;
    private LoginAgent agent; // 登录后续动作Agent

    private LoginNetInf loginNetInf;
    private ExistNetInf existNetInf;

    /**
     * Kept as fields so that the lifecycle methods can cancel them and the failure callbacks can
     * check isCanceled.
     */
    private Call<ResultDTO> existCall;
    private Call<NAuthToken> tokenCall;

    private EditText mobile;// 手机号输入框
    private EditText password;// 密码输入框
    private Button btnLogin;// 登陆按钮
    private TextView forgetPassword;// 忘记密码
    private CustomPD pd; // 进度条提示

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = LoginConfigProxy.getInstance().getRunConfig(); // 获取配置类
        // The storage class and the factory are both looked up by the same storage name, so the
        // singleton built here is the one that the success path persists.
        Class storageClass = StorageConfigProxy.getInstance().getRunConfig().getValue(config.getStorageName());
        singleton = StorageFactory.getFactory(config.getStorageName()).getSingleton(getContext(), storageClass);
        agent = LoginManager.getAgent(); // 获取登录成功后续动作Agent
        // 初始化进度条
        pd = new CustomPD(getContext(), R.style.ModuleLoginCommProgressDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.module_login_user_login_fragment, container, false);
        initView(view);
        return view;
    }

    /**
     * Runs in onCreateView, so every view field is bound before onActivityCreated attaches
     * listeners to them.
     */
    private void initView(View view) {
        btnLogin = view.findViewById(R.id.btnLogin);
        forgetPassword = view.findViewById(R.id.forget_password);                                   // 忘记密码
        password = view.findViewById(R.id.password);
        mobile = view.findViewById(R.id.mobile);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData must run before initEvent, because the login listener returns early while
        // either network interface is still null.
        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // 初始化登录接口
        loginNetInf = new ISRestAdapter<>(getContext(), "api.example", LoginNetInf.class).create();
        // 初始化用户是否存在接口
        existNetInf = new ISRestAdapter<>(getContext(), "api.example", ExistNetInf.class).create();
    }

    @Override
    public void initEvent() {
        // Starts the find-password flow with the same config; when that flow calls the agent's
        // execute, the hosting activity is closed.
        forgetPassword.setOnClickListener(new View.OnClickListener() { // 点击事件
            @Override
            public void onClick(View v) {
                FindPasswordManager.run(getContext(), new FindPasswordAgent() {
                    @Override
                    public void execute() {
                        getActivity().finish();
                    }
                }, config);
            }
        });
        //登录操作
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!checkInput()) {
                    return;
                }
                if (loginNetInf == null || existNetInf == null) {
                    return;
                }
                // The isShowing check keeps repeated taps from showing the dialog again while a
                // request is in flight.
                if (pd != null && !pd.isShowing()) {
                    pd.show();
                }

                // 调用用户判断接口
                existCall = existNetInf.exist(mobile.getText().toString().trim(), config.getScope(), config.getUserExistGrantType());
                // The exist request sends the trimmed phone number, the scope and the exist grant
                // type; only its success callback chains on to the login request.
                existCall.enqueue(new ISCallback<ResultDTO>(getContext(), ResultDTO.class) {
                    @Override
                    public void onSuccess(int code, ResultDTO bean) {
                        // 调用login接口
                        Map<String, String> query = new HashMap<>();
                        query.put("username", mobile.getText().toString().trim());
                        // The same trimmed text that checkInput validated is prefixed with a fixed
                        // string and passed through HashUtil.md5 before it goes into the query.
                        query.put("password", HashUtil.md5("Neu_" + password.getText().toString().trim()));
                        // The reply's test flag alone picks the scope: with a configured scope
                        // "abc", a test user gets "testabc" and any other user gets "abc".
                        if (bean.isTest()) {
                            query.put("scope", "test" + config.getScope());
                        } else {
                            query.put("scope", config.getScope());
                        }
                        // Uses the login grant type, which is a separate setting from the grant
                        // type sent with the exist check.
                        query.put("grant_type", config.getUserLoginGrantType());

                        tokenCall = loginNetInf.pAuth(query);
                        tokenCall.enqueue(new ISCallback<NAuthToken>(getContext(), NAuthToken.class) {
                            @Override
                            public void onSuccess(int code, NAuthToken bean) {
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                // The token and the flag are set before persisting, and the agent
                                // receives the factory only after the write, so it sees the stored
                                // login state.
                                singleton.setToken(bean);
                                singleton.setLogin(true);
                                StorageFactory.getFactory(config.getStorageName()).persistSingleton(getContext(), singleton);
                                agent.onLoginSuccess(StorageFactory.getFactory(config.getStorageName()));
                                getActivity().finish();
                            }

                            @Override
                            public void onFailure(NetErrorKind netErrorKind, String error) {
                                // Clears the login flag so that a failed attempt never leaves the
                                // singleton marked as logged in.
                                singleton.setLogin(false);
                                if (pd != null && pd.isShowing()) {
                                    pd.dismiss();
                                }
                                // A call cancelled in onPause or onDestroy shows no message; other
                                // failures show the error text when it is not empty.
                                if (tokenCall != null && !tokenCall.isCanceled()) {
                                    if (!error.isEmpty()) {
                                        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onFailure(NetErrorKind netErrorKind, String error) {
                        if (pd != null && pd.isShowing()) {
                            pd.dismiss();
                        }
                        // Like the token failure, a cancelled exist call or an empty error string
                        // produces no toast, but the dialog is still dismissed.
                        if (!error.isEmpty() && !existCall.isCanceled()) {
                            Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }

    @Override
    public <T> void setData(T bean) {

    }

    /**
     * 对用户登录前校验
     */
    protected boolean checkInput() {
        // Checks run in a fixed order, and only the first failure shows its message: an empty
        // phone with an empty password shows only the no-phone message.
        String strMobile = mobile.getText().toString().trim();
        String strPassword = password.getText().toString().trim();
        boolean isCheck = true;

        if (!StrUtil.isNotEmpty(strMobile)) {
            Toast.makeText(getActivity(), getString(R.string.module_login_error_account_no_phone), Toast.LENGTH_SHORT).show();
            isCheck = false;
        } else if (!Utils.isMobileNoLength(strMobile)) {
            Toast.makeText(getActivity(), getString(R.string.module_login_error_account_error_phone), Toast.LENGTH_SHORT).show();
            isCheck = false;
        } else if (!StrUtil.isNotEmpty(strPassword)) {
            Toast.makeText(getActivity(), getString(R.string.module_login_error_account_no_pwd), Toast.LENGTH_SHORT).show();
            isCheck = false;
        } else if (!Utils.isPassword(strPassword)) {
            Toast.makeText(getActivity(), getString(R.string.module_login_error_account_rule_pwd), Toast.LENGTH_SHORT).show();
            isCheck = false;
        }
        return isCheck;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only the token call is cancelled here, and only once it has been enqueued; the exist
        // call keeps running until onDestroy.
        if (tokenCall != null && tokenCall.isExecuted()) {
            tokenCall.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // This path cancels the exist call as well, which onPause leaves running.
        super.onDestroy();
        // Replies after this would find no activity.
        if (existCall != null) {
            existCall.cancel();
        }
        if (tokenCall != null) {
            tokenCall.cancel();
        }
    }
}
