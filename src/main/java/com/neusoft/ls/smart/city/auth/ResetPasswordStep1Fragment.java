/*
 * Collects a mobile number and an id number, checks them locally, then runs two requests in turn
 * through the activity's FindPasswordInf. prepare goes first, with the mobile, id number and id
 * type "1", and check follows only if prepare succeeds. A check reply with a request id passes the
 * mobile and that id to ResetPasswordActivity.toNextStep, which turns the pager. A business
 * failure from either request goes through showFailure. Both requests use one progress dialog, and
 * every callback first checks that the host activity still exists and is not finishing.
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

import com.neusoft.ls.base.core.utils.RegexUtil;
import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.ui.CustomProgressDlg;
import com.neusoft.ls.base.ui.LSToast;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.config.Constants;
import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckReqEntity;
import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckResEntity;
import com.neusoft.ls.smart.city.net.entity.FindPasswordPrepareResEntity;
import com.neusoft.ls.smart.city.ui.BaseLazyLoadFragment;

import java.util.HashMap;

/**
 * First step of resetting a forgotten password: the account's mobile and id number are checked
 * against its social security card record (GLOBEL_RCHANNEL), which yields the request id of step 2.
 */
public class ResetPasswordStep1Fragment extends BaseLazyLoadFragment {

    @BindView(R.id.editRegMobile)
    EditText editRegMobile;
    @BindView(R.id.imageClearRegMobile)
    ImageView imageClearRegMobile;
    @BindView(R.id.vPasswdFocusLine)
    View vPasswdFocusLine;
    @BindView(R.id.llRegMobile)
    LinearLayout llRegMobile;
    @BindView(R.id.editIdNo)
    EditText editIdNo;
    @BindView(R.id.imageClearIdNo)
    ImageView imageClearIdNo;
    @BindView(R.id.vNewPasswdAgainFocusLine)
    View vNewPasswdAgainFocusLine;
    @BindView(R.id.llRegIdNo)
    LinearLayout llRegIdNo;
    @BindView(R.id.complete)
    Button complete;
    /**
     * Created in onCreateView; the same dialog covers both chained requests.
     */
    CustomProgressDlg customProgressDlg;

    /**
     * Casts the host, so this fragment must live in ResetPasswordActivity, or the cast throws
     * ClassCastException.
     */
    private ResetPasswordActivity getMainActivity() {
        return (ResetPasswordActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class inflates the layout named by getResId, and ButterKnife binds the returned
        // view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        customProgressDlg = new CustomProgressDlg(getActivity());
        imageClearRegMobile.setOnClickListener(v -> editRegMobile.setText(""));
        imageClearIdNo.setOnClickListener(v -> editIdNo.setText(""));
        return view;
    }

    @Override
    protected int getResId() {
        return R.layout.fragment_reset_password_step_1;
    }

    /**
     * Nothing loads when the page becomes visible; the step waits for the button.
     */
    @Override
    protected void lazyLoad() {
    }

    @OnClick(R.id.complete)
    public void onClick() {
        final String mobile = editRegMobile.getText().toString();
        final String idNo = editIdNo.getText().toString();
        // Example: an empty field or a number RegexUtil rejects stops here with a toast, and no
        // request is sent.
        if (StrUtil.isEmpty(mobile) || !RegexUtil.isMobilePhoneNum(mobile)) {
            LSToast.getInstance(getActivity()).show("请填写正确的手机号码再试！", Toast.LENGTH_LONG);
            return;
        }
        // The id number is only checked for emptiness here; its match to the account is left to
        // the server.
        if (StrUtil.isEmpty(idNo)) {
            LSToast.getInstance(getActivity()).show("请填写身份证号！", Toast.LENGTH_LONG);
            return;
        }
        customProgressDlg.show();
        // prepare refuses an unknown account or an id number that is not the account's.
        getMainActivity().getFindPasswordInf().prepare(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, mobile, idNo, "1")
                .enqueue(new CustomCallBack<FindPasswordPrepareResEntity>(getActivity(), FindPasswordPrepareResEntity.class) {
                    @Override
                    public void onSuccess(int showErrorCode, FindPasswordPrepareResEntity findPasswordPrepareResEntity) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            customProgressDlg.dismiss();
                            // The prepare reply body is not read. The dialog is dismissed and
                            // shown again at the start of check, so the second request starts only
                            // after prepare succeeds.
                            check(mobile, idNo);
                        }
                    }

                    @Override
                    public void onCustomBusiFailure(int code, String msg) {
                        showFailure(msg);
                    }
                });
    }

    /** Checks the id number against the account's social security card record. */
    private void check(final String mobile, String idNo) {
        customProgressDlg.show();
        FindPasswordCheckReqEntity findPasswordCheckReqEntity = new FindPasswordCheckReqEntity();
        findPasswordCheckReqEntity.setIdno(idNo);
        // The same id type "1" as in the prepare call.
        findPasswordCheckReqEntity.setIdtype("1");
        // Sent as an empty map rather than left unset.
        findPasswordCheckReqEntity.setExt(new HashMap<>());
        // Unlike prepare, this call also passes GLOBEL_RCHANNEL; the mobile goes as an argument
        // and the id number in the body.
        getMainActivity().getFindPasswordInf().check(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, Constants.GLOBEL_RCHANNEL, mobile, findPasswordCheckReqEntity)
                .enqueue(new CustomCallBack<FindPasswordCheckResEntity>(getActivity(), FindPasswordCheckResEntity.class) {
                    @Override
                    public void onSuccess(int showErrorCode, FindPasswordCheckResEntity findPasswordCheckResEntity) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            customProgressDlg.dismiss();
                            // A reply without a request id closes the dialog with no message, and
                            // the user stays on step 1.
                            if (findPasswordCheckResEntity != null && findPasswordCheckResEntity.getRequestId() != null) {
                                // The mobile and request id are handed over together, because step
                                // 2 reads both from the activity.
                                getMainActivity().toNextStep(mobile, findPasswordCheckResEntity.getRequestId());
                            }
                        }
                    }

                    @Override
                    public void onCustomBusiFailure(int code, String msg) {
                        showFailure(msg);
                    }
                });
    }

    /**
     * Shared failure path of both requests: closes the dialog and shows the server message or a
     * fixed fallback, unless the activity is gone.
     */
    private void showFailure(String msg) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDlg.dismiss();
            LSToast.getInstance(getActivity()).show(msg == null ? "身份校验失败，请重试！" : msg, Toast.LENGTH_LONG);
        }
    }
}
