/*
 * Takes the new password twice, checks it locally and sends it with the request id that step 1
 * stored in ResetPasswordActivity. onCreateView binds the views and wires the clear buttons and
 * the show-password toggles from LoginByPasswordActivity. onClick checks the input, then calls
 * reset through the activity's FindPasswordInf with the stored account. Success shows a toast and
 * finishes the whole activity; a business failure shows the server message or a fallback.
 */
package com.neusoft.ls.smart.city.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.ui.CustomProgressDlg;
import com.neusoft.ls.base.ui.LSToast;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.config.Constants;
import com.neusoft.ls.smart.city.net.entity.FindPasswordResetReqEntity;
import com.neusoft.ls.smart.city.ui.BaseLazyLoadFragment;

/**
 * Second step of resetting a forgotten password: the new password, typed twice, is set with the
 * request id of step 1, and the screen closes back to login.
 */
public class ResetPasswordStep2Fragment extends BaseLazyLoadFragment {

    @BindView(R.id.editNewPasswd)
    EditText editNewPasswd;
    @BindView(R.id.imageClearNewPasswd)
    ImageView imageClearNewPasswd;
    @BindView(R.id.vPasswdFocusLine)
    View vPasswdFocusLine;
    @BindView(R.id.llNewPasswd)
    LinearLayout llNewPasswd;
    @BindView(R.id.editNewPasswdAgain)
    EditText editNewPasswdAgain;
    @BindView(R.id.imageClearNewPasswdAgain)
    ImageView imageClearNewPasswdAgain;
    @BindView(R.id.vNewPasswdAgainFocusLine)
    View vNewPasswdAgainFocusLine;
    @BindView(R.id.llNewPasswdAgain)
    LinearLayout llNewPasswdAgain;
    @BindView(R.id.complete)
    Button complete;
    @BindView(R.id.ll_eye)
    LinearLayout llEye;
    @BindView(R.id.ll_eyeAgain)
    LinearLayout llEyeAgain;
    CustomProgressDlg customProgressDlg;

    /**
     * The account and the request id are read from this host, so the fragment must live in
     * ResetPasswordActivity.
     */
    private ResetPasswordActivity getMainActivity() {
        return (ResetPasswordActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        customProgressDlg = new CustomProgressDlg(getActivity());
        imageClearNewPasswd.setOnClickListener(v -> editNewPasswd.setText(""));
        imageClearNewPasswdAgain.setOnClickListener(v -> editNewPasswdAgain.setText(""));
        llEye.setOnClickListener(v -> LoginByPasswordActivity.togglePassword(editNewPasswd));
        llEyeAgain.setOnClickListener(v -> LoginByPasswordActivity.togglePassword(editNewPasswdAgain));
        return view;
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_reset_password_step_2;
    }

    /**
     * Empty, because this step needs no data on becoming visible.
     */
    @Override
    protected void lazyLoad() {
    }

    @OnClick(R.id.complete)
    public void onClick() {
        String password = editNewPasswd.getText().toString();
        // Both fields must be filled before any other rule runs, so an empty second field reports
        // 请填写新密码 rather than a mismatch.
        if (StrUtil.isEmpty(password) || StrUtil.isEmpty(editNewPasswdAgain.getText().toString())) {
            LSToast.getInstance(getActivity()).show("请填写新密码！", Toast.LENGTH_LONG);
            return;
        }
        // The same rule as registration: 6 to 16 ASCII letters or digits, whole text. Example:
        // "Pass2024" passes, "pass 12" fails on the space.
        if (!password.matches("[A-Za-z0-9]{6,16}")) {
            LSToast.getInstance(getActivity()).show("密码为6-16位字母或数字！", Toast.LENGTH_LONG);
            return;
        }
        if (!password.equals(editNewPasswdAgain.getText().toString())) {
            LSToast.getInstance(getActivity()).show("两次输入的密码不一致！", Toast.LENGTH_LONG);
            return;
        }
        customProgressDlg.show();
        FindPasswordResetReqEntity findPasswordResetReqEntity = new FindPasswordResetReqEntity();
        // Read from the activity, where step 1 stored it through toNextStep.
        findPasswordResetReqEntity.setRequestId(getMainActivity().getRequestId());
        findPasswordResetReqEntity.setPassword(password);
        // The account from step 1 goes as a call argument, while the body carries the request id
        // and the password.
        getMainActivity().getFindPasswordInf().reset(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, getMainActivity().getAccount(), findPasswordResetReqEntity)
                .enqueue(new CustomCallBack<Void>(getActivity(), Void.class) {
                    @Override
                    public void onSuccess(int showErrorCode, Void aVoid) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            customProgressDlg.dismiss();
                            LSToast.getInstance(getActivity()).show("密码重置成功，请使用新密码登录！", Toast.LENGTH_LONG);
                            // Finishes the host activity, not just this page, so both steps close
                            // together.
                            getMainActivity().finish();
                        }
                    }

                    @Override
                    public void onCustomBusiFailure(int code, String msg) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            customProgressDlg.dismiss();
                            LSToast.getInstance(getActivity()).show(msg == null ? "密码重置失败，请重试！" : msg, Toast.LENGTH_LONG);
                        }
                    }
                });
    }
}
