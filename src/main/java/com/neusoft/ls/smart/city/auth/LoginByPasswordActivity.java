/*
 * Password login screen, which also holds the login steps shared with LoginByFaceActivity. It
 * checks the inputs, sends the login through LoginInf, stores a success with UserAuthManager and
 * then opens the route held in "nextPage", passing on its extras. Register, forgot-password and
 * face-login buttons lead to the other screens. A registration that returns RESULT_OK is treated
 * like a login and goes straight to the next-page step.
 */
package com.neusoft.ls.smart.city.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.base.ui.CustomProgressDlg;
import com.neusoft.ls.base.ui.LSToast;
import com.neusoft.ls.smart.city.BuildConfig;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.config.Constants;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.LoginReqEntity;
import com.neusoft.ls.smart.city.net.inf.LoginInf;
import com.neusoft.ls.smart.city.route.LoginInterceptorImpl;

/**
 * Login by account (mobile or id number) and password. A successful login is stored through
 * UserAuthManager, and a "nextPage" extra (the route that LoginInterceptorImpl blocked) is then
 * opened with the extras it came with.
 */
@Route(path = "/app/login/account")
public class LoginByPasswordActivity extends AppCompatActivity {

    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.imageClearAccountId)
    ImageView imageClearAccountId;
    @BindView(R.id.vAccountIdFocusLine)
    View vAccountIdFocusLine;
    @BindView(R.id.rlMobile)
    RelativeLayout rlMobile;
    @BindView(R.id.editPasswd)
    EditText editPasswd;
    @BindView(R.id.imageClearPasswd)
    ImageView imageClearPasswd;
    @BindView(R.id.vPasswdFocusLine)
    View vPasswdFocusLine;
    @BindView(R.id.llPasswd)
    LinearLayout llPasswd;
    @BindView(R.id.btnNextStep)
    Button btnNextStep;
    @BindView(R.id.centerFlag)
    View centerFlag;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.btnForgotPasswd)
    Button btnForgotPasswd;
    @BindView(R.id.llImageFaceWay)
    LinearLayout llImageFaceWay;
    @BindView(R.id.ll_eye)
    LinearLayout llEye;
    CustomProgressDlg customProgressDlg;

    /** RegisterActivity answers RESULT_OK when the new account is registered and logged in. */
    static final int REQUEST_REGISTER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_password);
        ButterKnife.bind(this);
        customProgressDlg = new CustomProgressDlg(this);
        // The clear icons empty their own fields. The eye toggles password visibility through the
        // same static helper.
        imageClearAccountId.setOnClickListener(v -> editMobile.setText(""));
        imageClearPasswd.setOnClickListener(v -> editPasswd.setText(""));
        llEye.setOnClickListener(v -> togglePassword(editPasswd));
    }

    @OnClick({R.id.btnNextStep, R.id.btnRegister, R.id.btnForgotPasswd, R.id.llImageFaceWay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnNextStep:
                login();
                break;
            case R.id.btnRegister:
                startActivityForResult(new Intent(this, RegisterActivity.class), REQUEST_REGISTER);
                break;
            case R.id.btnForgotPasswd:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.llImageFaceWay:
                // The extras, including "nextPage", move to the face screen. Finishing keeps a
                // single login screen open.
                startActivity(new Intent(this, LoginByFaceActivity.class).putExtras(getIntent()));
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RegisterActivity reports an account that is already logged in, so only the next-page
        // step is left.
        if (requestCode == REQUEST_REGISTER && resultCode == RESULT_OK) {
            toNextPage(this);
        }
    }

    private void login() {
        String account = editMobile.getText().toString();
        String password = editPasswd.getText().toString();
        // The account is checked before the password, so a form with both empty shows only the
        // account message.
        if (StrUtil.isEmpty(account)) {
            LSToast.getInstance(this).show("请填写手机号或身份证号！", Toast.LENGTH_LONG);
            return;
        }
        if (StrUtil.isEmpty(password)) {
            LSToast.getInstance(this).show("请填写密码！", Toast.LENGTH_LONG);
            return;
        }
        LoginReqEntity loginReqEntity = new LoginReqEntity();
        // A password login sets the type and the password; a face login sets params instead.
        loginReqEntity.setType(Constants.GLOBEL_LOGIN_TYPE_PASSWORD);
        loginReqEntity.setPassword(password);
        sendLogin(this, customProgressDlg, account, loginReqEntity);
    }

    /** Sends a login through LoginInf; success is stored (onLoginSuccess), a refusal shows the server's message. */
    static void sendLogin(final AppCompatActivity activity, final CustomProgressDlg customProgressDlg, String account, LoginReqEntity loginReqEntity) {
        // The dialog is shown before the request goes out, and only the callbacks below dismiss
        // it.
        customProgressDlg.show();
        // A new client is built for each login. The scope and channel constants go with the
        // account and the request body.
        new LSRestAdapter<>(activity, BuildConfig.API_URL, LoginInf.class).create()
                .login(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, account, loginReqEntity)
                .enqueue(new CustomCallBack<AuthDataEntity>(activity, AuthDataEntity.class) {
                    @Override
                    public void onSuccess(int showErrorCode, AuthDataEntity authDataEntity) {
                        // When the screen is already finishing, the callback does nothing, so a
                        // late answer neither stores the login nor moves to the next page.
                        if (!activity.isFinishing()) {
                            customProgressDlg.dismiss();
                            onLoginSuccess(activity, authDataEntity);
                        }
                    }

                    @Override
                    public void onCustomBusiFailure(int code, String msg) {
                        if (!activity.isFinishing()) {
                            customProgressDlg.dismiss();
                            // A refusal with no server message shows a generic retry text.
                            LSToast.getInstance(activity).show(msg == null ? "登录失败，请重试！" : msg, Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /** Stores the login (UserAuthManager broadcasts it and asks for a phone when it has none). */
    static void onLoginSuccess(AppCompatActivity activity, AuthDataEntity authDataEntity) {
        // The login is stored before navigating, so the opened route starts with the stored login.
        UserAuthManager.regAuthSuccess(activity, authDataEntity);
        toNextPage(activity);
    }

    /**
     * Opens the route that LoginInterceptorImpl blocked ("nextPage"), with the extras it came
     * with, if there is one, and closes the login screen.
     */
    static void toNextPage(AppCompatActivity activity) {
        // "nextPage" is read from the calling screen's own intent, which is why the switch between
        // login screens copies the extras.
        String nextPage = activity.getIntent().getStringExtra("nextPage");
        // A null or blank "nextPage" skips navigation, and the screen only closes.
        if (!StrUtil.isEmpty(nextPage)) {
            // All extras are forwarded, "nextPage" among them. The callback handles the navigation
            // result.
            ARouter.getInstance().build(nextPage).with(activity.getIntent().getExtras())
                    .navigation(activity, new LoginInterceptorImpl.LoginNavigationCallbackImpl());
        }
        // The screen closes whether or not a route was opened.
        activity.finish();
    }

    /** Shows or hides the typed password. */
    static void togglePassword(EditText editText) {
        // A password-masked field switches to plain text and any other state switches to masked,
        // so the first tap depends on how the layout sets the field.
        editText.setTransformationMethod(editText.getTransformationMethod() instanceof PasswordTransformationMethod
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        // This keeps the cursor at the end of the text after the display changes.
        editText.setSelection(editText.getText().length());
    }
}
