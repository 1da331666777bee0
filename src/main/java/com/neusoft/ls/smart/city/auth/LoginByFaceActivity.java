/*
 * Face login screen. It checks that an account was typed, runs FaceCheck, and sends the capture as
 * a login through LoginByPasswordActivity.sendLogin, which stores a successful login and opens any
 * waiting "nextPage". Switching to password login passes this screen's extras on and closes this
 * one. Registration shares the password screen's request code and, once it succeeds, the same
 * next-page step.
 */
package com.neusoft.ls.smart.city.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.base.ui.CustomProgressDlg;
import com.neusoft.ls.base.ui.LSToast;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.config.Constants;
import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckReqEntity;
import com.neusoft.ls.smart.city.net.entity.LoginReqEntity;

/**
 * Login by account and face: the face check (FaceCheck, up to the liveness licence) captures the
 * face, which is sent as a face login. Its extras (such as "nextPage") are those of the login
 * screen that opened it.
 */
public class LoginByFaceActivity extends AppCompatActivity {

    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.imageClearAccountId)
    ImageView imageClearAccountId;
    @BindView(R.id.vAccountIdFocusLine)
    View vAccountIdFocusLine;
    @BindView(R.id.rlMobile)
    RelativeLayout rlMobile;
    @BindView(R.id.btnLoginByAccountId)
    Button btnLoginByAccountId;
    @BindView(R.id.centerFlag)
    View centerFlag;
    @BindView(R.id.btnRegister)
    Button btnRegister;
    @BindView(R.id.btnForgotPasswd)
    Button btnForgotPasswd;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    /**
     * The same dialog is passed to sendLogin, which shows it for the request and dismisses it in
     * the callbacks.
     */
    CustomProgressDlg customProgressDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_face);
        ButterKnife.bind(this);
        customProgressDlg = new CustomProgressDlg(this);
        // The clear icon empties only the account field.
        imageClearAccountId.setOnClickListener(v -> editMobile.setText(""));
    }

    @OnClick({R.id.btnLoginByAccountId, R.id.btnRegister, R.id.btnForgotPasswd, R.id.btnLogin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnLoginByAccountId:
                // The extras are copied so that "nextPage" survives the switch. finish leaves only
                // one login screen on the back stack.
                startActivity(new Intent(this, LoginByPasswordActivity.class).putExtras(getIntent()));
                finish();
                break;
            case R.id.btnRegister:
                // The shared request code lets onActivityResult here accept the registration
                // result.
                startActivityForResult(new Intent(this, RegisterActivity.class), LoginByPasswordActivity.REQUEST_REGISTER);
                break;
            case R.id.btnForgotPasswd:
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;
            case R.id.btnLogin:
                login();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful registration counts as a login: toNextPage opens this screen's "nextPage",
        // if there is one, and closes the screen.
        if (requestCode == LoginByPasswordActivity.REQUEST_REGISTER && resultCode == RESULT_OK) {
            LoginByPasswordActivity.toNextPage(this);
        }
    }

    private void login() {
        // The untrimmed text is what is sent; the blank check only uses trimmed text. The variable
        // is final so the listener can capture it.
        final String account = editMobile.getText().toString();
        if (StrUtil.isEmpty(account)) {
            LSToast.getInstance(this).show("请填写手机号或身份证号！", Toast.LENGTH_LONG);
            return;
        }
        FaceCheck.run(this, new FaceCheck.Listener() {
            @Override
            public void onCaptured(FindPasswordCheckReqEntity.Params params) {
                loginByFace(account, params);
            }

            @Override
            public void onRefused() {
                // The licence callback can arrive after the screen has closed, so the toast is
                // shown only while it is open.
                if (!isFinishing()) {
                    LSToast.getInstance(LoginByFaceActivity.this).show("人脸识别授权失败，请使用密码登录！", Toast.LENGTH_LONG);
                }
            }
        });
    }

    private void loginByFace(String account, FindPasswordCheckReqEntity.Params params) {
        LoginReqEntity loginReqEntity = new LoginReqEntity();
        // A face login carries the capture params rather than a password.
        loginReqEntity.setType(Constants.GLOBEL_LOGIN_TYPE_FACE);
        loginReqEntity.setParams(params);
        LoginByPasswordActivity.sendLogin(this, customProgressDlg, account, loginReqEntity);
    }
}
