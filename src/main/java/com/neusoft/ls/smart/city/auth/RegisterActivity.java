/*
 * Registers a new account from a mobile number, an SMS code and a password typed twice. onCreate
 * builds the REST interface and wires the clear, show-password and action buttons, and ClickUtil
 * makes the get-code and next-step buttons ignore fast repeated taps. getVerifyCode checks the
 * number, requests a code and, on success, keeps the reply and starts a 30 second countdown on the
 * button. register checks every field, requires a kept code reply, and submits the code with that
 * reply's serial and the password. Each call shows a progress dialog, and its callbacks dismiss it
 * unless the activity is finishing.
 */
package com.neusoft.ls.smart.city.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.ls.base.core.utils.ClickUtil;
import com.neusoft.ls.base.core.utils.RegexUtil;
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
import com.neusoft.ls.smart.city.net.entity.RegCheckVerifyCodeReqEntity;
import com.neusoft.ls.smart.city.net.entity.RegGetVerifyCodeResEntity;
import com.neusoft.ls.smart.city.net.inf.RegisterInf;

/**
 * Registers an account by mobile: an SMS code is requested for the number, then the code, the
 * serial of that request and the password (typed twice) are submitted. The reply is the new
 * login, stored through UserAuthManager; the screen then answers RESULT_OK to the login screen.
 */
public class RegisterActivity extends AppCompatActivity {

    @BindView(R.id.editMobile)
    EditText editMobile;
    @BindView(R.id.imageClearMobile)
    ImageView imageClearMobile;
    @BindView(R.id.vMobileFocusLine)
    View vMobileFocusLine;
    @BindView(R.id.rlMobile)
    RelativeLayout rlMobile;
    @BindView(R.id.editVerifyCode)
    EditText editVerifyCode;
    @BindView(R.id.buttonGetCode)
    Button buttonGetCode;
    @BindView(R.id.vVerifyCodeFocusLine)
    View vVerifyCodeFocusLine;
    @BindView(R.id.llVerifyCode)
    LinearLayout llVerifyCode;
    @BindView(R.id.editPasswd)
    EditText editPasswd;
    @BindView(R.id.imageClearPasswd)
    ImageView imageClearPasswd;
    @BindView(R.id.vPasswdFocusLine)
    View vPasswdFocusLine;
    @BindView(R.id.llPasswd)
    LinearLayout llPasswd;
    @BindView(R.id.editPasswdAgain)
    EditText editPasswdAgain;
    @BindView(R.id.imageClearPasswdAgain)
    ImageView imageClearPasswdAgain;
    @BindView(R.id.vPasswdAgainFocusLine)
    View vPasswdAgainFocusLine;
    @BindView(R.id.llPasswdAgain)
    LinearLayout llPasswdAgain;
    @BindView(R.id.btnNextStep)
    Button btnNextStep;
    @BindView(R.id.btnLoginByAccount)
    Button btnLoginByAccount;
    @BindView(R.id.txtRulePasswd)
    TextView txtRulePasswd;
    @BindView(R.id.txtRulePasswdAgain)
    TextView txtRulePasswdAgain;
    @BindView(R.id.ll_eye)
    LinearLayout llEye;
    @BindView(R.id.ll_eyeAgain)
    LinearLayout llEyeAgain;
    /**
     * Shared by both requests: shown before each call and dismissed in its callbacks.
     */
    CustomProgressDlg customProgressDlg;
    /**
     * Created by the first successful code request and reused afterwards; onDestroy cancels it so
     * it stops updating the button.
     */
    private CountDownTimer mTimer;
    /** The last successful code request; its serial goes with the typed code. */
    RegGetVerifyCodeResEntity regGetVerifyCodeResEntity;
    /**
     * Built once in onCreate against BuildConfig.API_URL, and both requests go through it.
     */
    private RegisterInf registerInf;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        customProgressDlg = new CustomProgressDlg(this);
        registerInf = new LSRestAdapter<>(this, BuildConfig.API_URL, RegisterInf.class).create();
        imageClearMobile.setOnClickListener(v -> editMobile.setText(""));
        imageClearPasswd.setOnClickListener(v -> editPasswd.setText(""));
        imageClearPasswdAgain.setOnClickListener(v -> editPasswdAgain.setText(""));
        llEye.setOnClickListener(v -> LoginByPasswordActivity.togglePassword(editPasswd));
        llEyeAgain.setOnClickListener(v -> LoginByPasswordActivity.togglePassword(editPasswdAgain));
        buttonGetCode.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                getVerifyCode();
            }
        });
        btnNextStep.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                register();
            }
        });
        // Closes without setting a result, so the caller gets the default canceled result rather
        // than RESULT_OK.
        btnLoginByAccount.setOnClickListener(v -> finish());
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a code was received; cancelling it keeps onTick from
        // touching the button of a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns true only for a non-empty number that RegexUtil accepts as a mobile; otherwise it
     * shows a toast itself and returns false, so callers just return.
     */
    private boolean checkMobile() {
        if (!StrUtil.isEmpty(editMobile.getText().toString()) && RegexUtil.isMobilePhoneNum(editMobile.getText().toString())) {
            return true;
        }
        LSToast.getInstance(this).show("请填写正确的手机号码再试！", Toast.LENGTH_LONG);
        return false;
    }

    private boolean checkRegisterCondition() {
        // Only the first failing rule is reported.
        if (!checkMobile()) {
            return false;
        }
        if (StrUtil.isEmpty(editVerifyCode.getText().toString())) {
            LSToast.getInstance(this).show("请填写验证码！", Toast.LENGTH_LONG);
            return false;
        }
        // A code typed without a prior successful request is refused, because register needs that
        // reply's serial.
        if (regGetVerifyCodeResEntity == null) {
            LSToast.getInstance(this).show("请先获取验证码！", Toast.LENGTH_LONG);
            return false;
        }
        if (StrUtil.isEmpty(editPasswd.getText().toString())) {
            LSToast.getInstance(this).show("请填写密码！", Toast.LENGTH_LONG);
            return false;
        }
        // String.matches needs the whole text to fit. Example: "abc123" passes, while "abc12" (5
        // chars), any 17-char text or "abc_123" fail.
        if (!editPasswd.getText().toString().matches("[A-Za-z0-9]{6,16}")) {
            LSToast.getInstance(this).show("密码为6-16位字母或数字！", Toast.LENGTH_LONG);
            return false;
        }
        // Compared only after the first password passed the format rule, so a mismatch message
        // never hides a format error.
        if (!editPasswd.getText().toString().equals(editPasswdAgain.getText().toString())) {
            LSToast.getInstance(this).show("两次输入的密码不一致！", Toast.LENGTH_LONG);
            return false;
        }
        return true;
    }

    private void getVerifyCode() {
        if (!checkMobile()) {
            return;
        }
        customProgressDlg.show();
        // The number is read from the field again at send time; scope, channel and code type come
        // from Constants.
        registerInf.getVerifyCode(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, Constants.GLOBEL_CODE_TYPE, editMobile.getText().toString())
                .enqueue(new CustomCallBack<RegGetVerifyCodeResEntity>(this, RegGetVerifyCodeResEntity.class) {
                    @Override
                    public void onSuccess(int showErrorCode, RegGetVerifyCodeResEntity regGetVerifyCodeResEntity) {
                        // The reply can come after the user has left, so a finishing activity
                        // skips the dialog and all UI updates.
                        if (!isFinishing()) {
                            customProgressDlg.dismiss();
                            // A null body leaves any earlier reply and countdown as they were, and
                            // the button is not locked.
                            if (regGetVerifyCodeResEntity != null) {
                                // Replaces any earlier reply, so the serial sent by register
                                // belongs to the latest code.
                                RegisterActivity.this.regGetVerifyCodeResEntity = regGetVerifyCodeResEntity;
                                updateBtnStatusAndTimeCount();
                            }
                        }
                    }

                    @Override
                    public void onCustomBusiFailure(int code, String msg) {
                        if (!isFinishing()) {
                            customProgressDlg.dismiss();
                            // Falls back to a fixed message when the server gives none.
                            LSToast.getInstance(RegisterActivity.this).show(msg == null ? "获取验证码失败!" : msg, Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    private void register() {
        if (!checkRegisterCondition()) {
            return;
        }
        customProgressDlg.show();
        RegCheckVerifyCodeReqEntity regCheckVerifyCodeReqEntity = new RegCheckVerifyCodeReqEntity();
        regCheckVerifyCodeReqEntity.setCode(editVerifyCode.getText().toString());
        // regGetVerifyCodeResEntity is non-null here, because checkRegisterCondition returns false
        // for null.
        regCheckVerifyCodeReqEntity.setSerial(regGetVerifyCodeResEntity.getSerial());
        regCheckVerifyCodeReqEntity.setPassword(editPasswd.getText().toString());
        // The mobile goes as a call argument, while the code, serial and password travel in the
        // request body.
        registerInf.checkVerifyCode(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, Constants.GLOBEL_CODE_TYPE, editMobile.getText().toString(), regCheckVerifyCodeReqEntity)
                .enqueue(new CustomCallBack<AuthDataEntity>(this, AuthDataEntity.class) {
                    @Override
                    public void onSuccess(int showErrorCode, AuthDataEntity authDataEntity) {
                        if (!isFinishing()) {
                            customProgressDlg.dismiss();
                            // Stores the returned login before finishing, so the caller receiving
                            // RESULT_OK can read it through UserAuthManager.
                            UserAuthManager.regAuthSuccess(RegisterActivity.this, authDataEntity);
                            LSToast.getInstance(RegisterActivity.this).show("注册成功!", Toast.LENGTH_LONG);
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onCustomBusiFailure(int code, String msg) {
                        if (!isFinishing()) {
                            customProgressDlg.dismiss();
                            LSToast.getInstance(RegisterActivity.this).show(msg == null ? "注册失败，请重试！" : msg, Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * Locks the get-code button for 30 seconds after a code arrives. The timer is made once, and a
     * later call cancels the running one and restarts it from the full 30 seconds.
     */
    private void updateBtnStatusAndTimeCount() {
        if (mTimer == null) {
            mTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Example: with 12,400 ms left the text reads "12s后再次获取", because integer
                    // division drops the fraction.
                    buttonGetCode.setText(millisUntilFinished / 1000 + "s" + "后再次获取");
                }

                @Override
                public void onFinish() {
                    buttonGetCode.setText(getResources().getString(R.string.register_get_verify_code));
                    // Taps are allowed again only when the full span has run out; until then the
                    // setClickable(false) below blocks new requests.
                    buttonGetCode.setClickable(true);
                }
            };
        } else {
            mTimer.cancel();
        }
        // Text and lock are set before start, so the button shows 30 seconds and is blocked from
        // the moment the code arrives.
        buttonGetCode.setText(30 + "s" + "后再次获取");
        buttonGetCode.setClickable(false);
        mTimer.start();
    }
}
