/*
 * Runs the second step of changing the bound mobile number: a face liveness check first yields a
 * request id, that id lets the user ask for a verification code for the new number, and the code
 * plus the serial returned with it completes the change. The host ModifyMobileActivity holds the
 * liveness result, the user entity and the network interface, while this fragment keeps the
 * verification-code response. reset() needs both, so the steps must run in this order: liveness,
 * then getVerifyCode, then reset. A successful change persists the new phone, posts BindPhoneEvent
 * and closes the activity.
 */
package com.neusoft.ls.smart.city.auth;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.ls.base.core.utils.ClickUtil;
import com.neusoft.ls.base.core.utils.RegexUtil;
import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.ui.CustomProgressDlg;
import com.neusoft.ls.base.ui.LSToast;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.config.Constants;
import com.neusoft.ls.smart.city.event.BindPhoneEvent;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckReqEntity;
import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckResEntity;
import com.neusoft.ls.smart.city.net.entity.ModifyMobileGetVerifyCodeResEntity;
import com.neusoft.ls.smart.city.net.entity.ModifyMobileReqEntity;
import com.neusoft.ls.smart.city.ui.BaseLazyLoadFragment;
import com.neusoft.si.liveness.auth.AuthManager;
import com.neusoft.si.liveness.manager.LivenessAgent;
import com.neusoft.si.liveness.manager.LivenessManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ModifyMobileStep2Fragment extends BaseLazyLoadFragment {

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
    @BindView(R.id.next)
    Button next;
    /**
     * Progress dialog created in initView and shown around each of the three requests; every
     * callback dismisses it only if it is still showing.
     */
    CustomProgressDlg customProgressDlg;
    /**
     * Single countdown for the get-code button, created on the first successful code request and
     * reused by later ones.
     */
    private CountDownTimer mTimer;
    /**
     * Response of the last successful code request; reset() reads its serial from here, so it must
     * be set before reset runs. It is written only in getVerifyCode's success callback.
     */
    ModifyMobileGetVerifyCodeResEntity modifyMobileGetVerifyCodeResEntity;

    /**
     * The fragment only works inside ModifyMobileActivity, which carries the request id, the user
     * entity and the network interface. getActivity() returns null once the fragment is detached,
     * which is why the callbacks check it before calling this.
     */
    private ModifyMobileActivity getMainActivity(){
        return (ModifyMobileActivity) getActivity();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class supplies the inflated view. Binding it here fills the @BindView fields
        // before onActivityCreated runs, and initEvent there needs buttonGetCode and next.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getResId() {
        return R.layout.layout_modify_binding_mobile_step_2;
    }

    /**
     * Entry point from BaseLazyLoadFragment: the face check starts here without any tap, and its
     * result later feeds getVerifyCode.
     */
    @Override
    protected void lazyLoad() {
        toLiveness();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initEvent();
    }

    private void initView() {
        customProgressDlg = new CustomProgressDlg(getActivity());
    }

    private void initEvent() {
        // Taps that ClickUtil.isFastClick reports as too quick are dropped, so a burst of taps
        // does not send repeated requests.
        buttonGetCode.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()) {
                getVerifyCode();
            }
        });
        next.setOnClickListener(v -> {
            if (!ClickUtil.isFastClick()){
                // With a liveness result present the tap submits the change; without one the face
                // check starts again, so reset() is never reached without a request id.
                if (getMainActivity().getFindPasswordCheckResEntity() != null) {
                    reset();
                } else {
                    toLiveness();
                }
            }
        });
        // Set after the listener, which makes the view clickable: next waits for a sent code.
        next.setClickable(false);
    }

    /**
     * Validates both fields for reset(). The mobile must be non-empty and match RegexUtil's phone
     * pattern, then the code must be non-empty. The first failing check shows its own toast and
     * returns false; for example, a valid number with an empty code gives the code toast.
     */
    private boolean checkResetCondition() {
        if (!StrUtil.isEmpty(editMobile.getText().toString()) && RegexUtil.isMobilePhoneNum(editMobile.getText().toString())) {
            if (StrUtil.isEmpty(editVerifyCode.getText().toString())) {
                LSToast.getInstance(getActivity()).show("请填写验证码！", Toast.LENGTH_LONG);
                return false;
            }
            return true;
        } else {
            LSToast.getInstance(getActivity()).show("请填写正确的手机号码再试！", Toast.LENGTH_LONG);
            return false;
        }
    }

    /**
     * Applies the same phone check as checkResetCondition but ignores the code, because it runs
     * before any code has been requested.
     */
    private boolean checkInput() {
        if (!StrUtil.isEmpty(editMobile.getText().toString()) && RegexUtil.isMobilePhoneNum(editMobile.getText().toString())) {
            return true;
        } else {
            LSToast.getInstance(getActivity()).show("请填写正确的手机号码再试！", Toast.LENGTH_LONG);
            return false;
        }
    }

    /**
     * Requests a verification code for the typed number under the request id from the face check.
     */
    private void getVerifyCode() {
        if (!checkInput()) {
            return;
        }
        // Without a request id there is nothing to attach the code to, so the method returns
        // silently, with no toast and no dialog.
        if (getMainActivity().getFindPasswordCheckResEntity() == null || getMainActivity().getFindPasswordCheckResEntity().getRequestId() == null){
            return;
        }
        if (customProgressDlg != null && !customProgressDlg.isShowing()) {
            customProgressDlg.show();
        }
        getMainActivity().getModifyMobileInf().getCheckCode(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, getMainActivity().getFindPasswordCheckResEntity().getRequestId(), Constants.GLOBEL_CODE_TYPE, editMobile.getText().toString())
                .enqueue(new CustomCallBack<ModifyMobileGetVerifyCodeResEntity>(getActivity(), ModifyMobileGetVerifyCodeResEntity.class) {
                    @Override
                    public void onSuccess(int showErrorCode, ModifyMobileGetVerifyCodeResEntity modifyMobileGetVerifyCodeResEntity) {
                        // Callbacks can arrive after the activity has begun closing or the
                        // fragment has left it; the dialog and views are left alone then.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (customProgressDlg != null && customProgressDlg.isShowing()) {
                                customProgressDlg.dismiss();
                            }
                            // A null body leaves both buttons as they were, so get-code can be
                            // tapped again and next stays unclickable.
                            if (modifyMobileGetVerifyCodeResEntity != null) {
                                ModifyMobileStep2Fragment.this.modifyMobileGetVerifyCodeResEntity = modifyMobileGetVerifyCodeResEntity;
                                updateBtnStatusAndTimeCount();
                                // Get-code stays disabled until the timer's onFinish re-enables
                                // it. next becomes usable only now, because a serial for reset()
                                // exists.
                                buttonGetCode.setClickable(false);
                                next.setClickable(true);
                            }
                        }
                    }

                    @Override
                    public void onCustomBusiFailure(int code, String msg) {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            if (customProgressDlg != null && customProgressDlg.isShowing()) {
                                customProgressDlg.dismiss();
                            }
                            // Shows the server's message when there is one, otherwise a default
                            // failure text.
                            LSToast.getInstance(getActivity()).show(msg == null ? "获取验证码失败!" : msg, Toast.LENGTH_LONG);
                        }
                    }
                });
    }

    /**
     * Submits the typed code, the stored serial and the new number under the activity's request
     * id.
     */
    private void reset() {
        if (!checkResetCondition()) {
            return;
        }
        if (customProgressDlg != null && !customProgressDlg.isShowing()) {
            customProgressDlg.show();
        }
        ModifyMobileReqEntity modifyMobileReqEntity = new ModifyMobileReqEntity();

        modifyMobileReqEntity.setCode(editVerifyCode.getText().toString());
        // The serial ties this code to the earlier getCheckCode response; next only became
        // clickable after that response arrived.
        modifyMobileReqEntity.setSerial(modifyMobileGetVerifyCodeResEntity.getSerial());


        getMainActivity().getModifyMobileInf().reset(Constants.GLOBEL_SCOPE,
                Constants.GLOBEL_CHANNEL,
                getMainActivity().getFindPasswordCheckResEntity().getRequestId(),
                Constants.GLOBEL_CODE_TYPE,
                editMobile.getText().toString(),
                modifyMobileReqEntity).enqueue(new CustomCallBack<Void>(getActivity(), Void.class) {

            @Override
            public void onSuccess(int showErrorCode, Void aVoid) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (customProgressDlg != null && customProgressDlg.isShowing()) {
                        customProgressDlg.dismiss();
                    }
                    // Updates the cached account entity in place and persists it, so later reads
                    // see the new phone. BindPhoneEvent is posted before the activity finishes, so
                    // subscribers hear of the change.
                    AuthDataEntity authDataEntity = getMainActivity().getEntity();
                    authDataEntity.getAccout_info().setPhone(editMobile.getText().toString());
                    UserAuthManager.getInstance().persistSingleton(getActivity(), authDataEntity);
                    EventBus.getDefault().post(new BindPhoneEvent());
                    LSToast.getInstance(getActivity()).show("修改手机号成功!", Toast.LENGTH_LONG);
                    getMainActivity().finish();
                }
            }

            @Override
            public void onCustomBusiFailure(int code, String msg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (customProgressDlg != null && customProgressDlg.isShowing()) {
                        customProgressDlg.dismiss();
                    }
                    LSToast.getInstance(getActivity()).show(msg == null ? "修改手机号失败,请重试!" : msg, Toast.LENGTH_LONG);
                }
            }
        });
    }

    private void initData() {
    }

    /**
     * Starts or restarts a 30-second countdown on the get-code button, ticking once a second.
     */
    private void updateBtnStatusAndTimeCount() {
        if (mTimer == null) {
            // The timer is created only once. Later calls cancel and restart the same instance, so
            // two countdowns never write to the button at the same time.
            mTimer = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (ModifyMobileStep2Fragment.this.getActivity() != null && !getActivity().isFinishing()) {
                        // Integer division truncates the remaining time: 14500 ms left gives 14,
                        // shown as "14s" plus the waiting text.
                        long seconds = millisUntilFinished / 1000;
                        buttonGetCode.setText(seconds + "s" + "后再次获取");
                    }
                }

                @Override
                public void onFinish() {
                    if (ModifyMobileStep2Fragment.this.getActivity() != null && !getActivity().isFinishing()) {
                        // After 30 s the original label comes back and the button becomes
                        // clickable again.
                        buttonGetCode.setText(getResources().getString(R.string.register_get_verify_code));
                        buttonGetCode.setClickable(true);
                    }
                }
            };
        } else {
            mTimer.cancel();
        }
        // Set before start so the label changes at once rather than waiting for the first tick.
        buttonGetCode.setText(30 + "s" + "后再次获取");
        mTimer.start();
    }


    /*****
     * 人脸识别部分
     ****/

    private void toLiveness() {
        // Authorizes the liveness SDK when it has no authorization yet, then starts the check; if
        // it is already authorized the check starts directly. A failed authorization does nothing,
        // so no request id is obtained.
        if (!AuthManager.hasAuth()) {
            AuthManager.init(getActivity(), AuthManager.FACE_TYPE_FACE, new AuthManager.IAuthListener() {
                @Override
                public void onAuthSuccess() {
                    _toLiveness();
                }

                @Override
                public void onAuthFailed() {

                }
            });
        } else {
            _toLiveness();
        }
    }

    /**
     * Runs the face capture. Only success is handled, and it passes the captured images and delta
     * on to getRequestId.
     */
    private void _toLiveness() {
        LivenessManager.run(getActivity(), new LivenessAgent() {
            @Override
            public void onSuccess(Map<String, byte[]> result, String delta) {
                getRequestId(result, delta);
            }
        }, AuthManager.FACE_TYPE_FACE);
    }

    /**
     * Sends the face data to obtain the request id that getVerifyCode and reset both need.
     */
    private void getRequestId(Map<String, byte[]> result, String delta) {
        if (customProgressDlg != null && !customProgressDlg.isShowing()) {
            customProgressDlg.show();
        }
        FindPasswordCheckReqEntity findPasswordCheckReqEntity = new FindPasswordCheckReqEntity();
        FindPasswordCheckReqEntity.Params findPasswordCheckReqEntityParams = new FindPasswordCheckReqEntity.Params();

        // These keys must match the ones the liveness SDK puts in its result map. Each image and
        // the delta are Base64-encoded with NO_WRAP, so the output has no line breaks, and each is
        // wrapped in a one-element list.
        byte[] imageEnv = result.get("image_env");
        byte[] imageBest = result.get("image_best");
        byte[] imageAction = result.get("action1");
        findPasswordCheckReqEntityParams.setDelta(Arrays.asList(Base64.encodeToString(delta.getBytes(), Base64.NO_WRAP)));
        findPasswordCheckReqEntityParams.setImageAction(Arrays.asList(Base64.encodeToString(imageAction, Base64.NO_WRAP)));
        findPasswordCheckReqEntityParams.setImageBest(Arrays.asList(Base64.encodeToString(imageBest, Base64.NO_WRAP)));
        findPasswordCheckReqEntityParams.setImageEnv(Arrays.asList(Base64.encodeToString(imageEnv, Base64.NO_WRAP)));

        findPasswordCheckReqEntity.setParams(findPasswordCheckReqEntityParams);
        // The identity number comes from the host activity.
        findPasswordCheckReqEntity.setIdno(getMainActivity().getCurrentIdNo());
        findPasswordCheckReqEntity.setIdtype("1");
        findPasswordCheckReqEntity.setExt(new HashMap<>());

        getMainActivity().getModifyMobileInf().getRequestId(Constants.GLOBEL_SCOPE, Constants.GLOBEL_CHANNEL, "FACE", findPasswordCheckReqEntity).enqueue(new CustomCallBack<FindPasswordCheckResEntity>(getActivity(), FindPasswordCheckResEntity.class) {
            @Override
            public void onSuccess(int showErrorCode, FindPasswordCheckResEntity findPasswordCheckResEntity) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (customProgressDlg != null && customProgressDlg.isShowing()) {
                        customProgressDlg.dismiss();
                    }
                    if (findPasswordCheckResEntity != null) {
                        // Stored on the activity rather than the fragment, where next's click
                        // handler and getVerifyCode read it. A null body leaves any earlier value
                        // unchanged.
                        getMainActivity().setFindPasswordCheckResEntity(findPasswordCheckResEntity);

                    }
                }

            }

            @Override
            public void onCustomBusiFailure(int code, String msg) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (customProgressDlg != null && customProgressDlg.isShowing()) {
                        customProgressDlg.dismiss();
                    }
                    // Shows the server's message when there is one, otherwise a default failure
                    // text.
                    LSToast.getInstance(getActivity()).show(msg == null ? "登录失败，请重试！" : msg, Toast.LENGTH_LONG);
                }
            }
        });
    }

}
