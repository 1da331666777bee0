/*
 * Runs the pension liveness-certification screen for a retired person. It fetches certification
 * info for the current region, fills the bank, period and sequence fields, then submits the four
 * face image strings held by Singleton along with a confirmed phone number. onCreate calls
 * initView, initData and initEvent in that order, because views and the progress dialog must exist
 * before initData fills them and starts the fetch. Values from the fetch response are kept in
 * fields, and the later submit reads them. Both requests switch between the normal ScrollView and
 * a failure layout, and a successful submit closes this screen and opens a success screen.
 */
package com.neusoft.si.inspay.retiredliveness.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.neusoft.ihrss.R;
import com.neusoft.si.base.actionbar.SiActionBar;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.retiredliveness.data.PensqfyInfoDTO;
import com.neusoft.si.inspay.retiredliveness.data.PerauthAuthRequestEntity;
import com.neusoft.si.inspay.retiredliveness.net.LivenessRegisterInfoInterface;
import com.neusoft.si.inspay.util.CommonUtils;
import com.neusoft.si.inspay.util.EnumUtils;
import com.neusoft.si.inspay.util.RegexUtil;
import com.neusoft.si.inspay.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

public class RetiredLivenessAuthActivity extends SiPermissionActivity {
    /**
     * The simple class name, used as the log tag in both failure callbacks.
     */
    final String TAG = getClass().getSimpleName();

    TextView tv_retired_liveness_name;
    TextView tv_retired_liveness_idNo;
    TextView tv_retired_liveness_bankName;
    TextView tv_retired_liveness_bankAccount;
    TextView tv_retired_liveness_busiYear;
    TextView tv_retired_liveness_sn;
    TextView textViewOrg;
    /**
     * Editable until the first button click accepts the number, after which it is disabled so the
     * submitted value cannot change.
     */
    private EditText phoneSelf;
    LinearLayout rl_org;
    private TextView error_tip;
    Button btn_motion;
    ScrollView llayout_normal;
    LinearLayout llayout_fail;
    Button btn_retry;

    /**
     * These fields hold state copied from the latest fetch response; registerLiveness and its
     * success bundle read thisSn from here.
     */
    private String title;
    private String thisSn;
    private String thisKeyword;
    private String thisKeywordOffset;
    private String thisOrg;
    private String thisOrgCode;
    private String phoneSelfV;
    CustomPD cpd;
    /**
     * Selects the button's mode: false means a click validates the phone, true means a click
     * submits. Only the validation branch assigns it, setting it to true, so it never returns to
     * false for this instance.
     */
    private boolean phoneConfirmed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById lookup resolves against
        // it.
        setContentView(R.layout.activity_retired_liveness_auth);
        title = EnumUtils.InsuranceType.endowmentAuth.getName();
        SiActionBar
                .getTitleAndBackActionBar(
                        getActionBar(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        }, title);
        initView();
        initData();
        initEvent();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initView() {
        // The progress dialog is created here because refreshPerAuthData, called from initData,
        // shows it immediately.
        cpd = new CustomPD(this);
        tv_retired_liveness_name = (TextView) findViewById(R.id.tv_retired_liveness_name);
        tv_retired_liveness_idNo = (TextView) findViewById(R.id.tv_retired_liveness_idNo);
        tv_retired_liveness_bankName = (TextView) findViewById(R.id.tv_retired_liveness_bankName);
        tv_retired_liveness_bankAccount = (TextView) findViewById(R.id.tv_retired_liveness_bankAccount);
        tv_retired_liveness_busiYear = (TextView) findViewById(R.id.tv_retired_liveness_busiYear);
        tv_retired_liveness_sn = (TextView) findViewById(R.id.tv_retired_liveness_sn);
        phoneSelf = (EditText) findViewById(R.id.textViewPhoneSelf);
        rl_org = (LinearLayout) findViewById(R.id.rl_org);
        textViewOrg = (TextView) findViewById(R.id.textViewOrg);
        error_tip = (TextView) findViewById(R.id.error_tip);
        btn_motion = (Button) findViewById(R.id.btn_motion);
        llayout_normal = (ScrollView) findViewById(R.id.llayout_normal);
        llayout_fail = (LinearLayout) findViewById(R.id.llayout_fail);
        btn_retry = (Button) findViewById(R.id.btn_retry);
    }

    @Override
    public void initData() {
        // Name and ID number come from Singleton rather than the response. The success bundle
        // later reads them back from these TextViews.
        tv_retired_liveness_name.setText(Singleton.getInstance().getName());
        tv_retired_liveness_idNo.setText(Singleton.getInstance().getIdcard());
        refreshPerAuthData();
    }

    @Override
    public void initEvent() {
        btn_motion.setOnClickListener(goRegisterOnClick);
        btn_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshPerAuthData();
            }
        });
    }

    /**
     * Fetches certification info with the stored HTTP cookie and fills the screen. It runs once at
     * start and again on each retry click.
     */
    private void refreshPerAuthData() {
        LivenessRegisterInfoInterface registerInfoInterface = new ISRestAdapter<LivenessRegisterInfoInterface>(this,
                "app.example", LivenessRegisterInfoInterface.class)
                .setCookie(AuthTokenHelper.loadHttpCookie(this)).create();
        // If no adapter could be built, the failure layout is shown at once; no request is sent
        // and no dialog appears.
        if (null == registerInfoInterface) {
            llayout_fail.setVisibility(View.VISIBLE);
            llayout_normal.setVisibility(View.GONE);
        } else {
            // The dialog is dismissed first in both callbacks, so it closes whether the call
            // succeeds or fails.
            cpd.show();
            Call<PensqfyInfoDTO> call = registerInfoInterface
                    .getPerauthPerauthInfo(Singleton.getInstance().getRegion());
            call.enqueue(new ISCallback<PensqfyInfoDTO>(this, PensqfyInfoDTO.class) {
                @Override
                public void onSuccess(int statusCode, PensqfyInfoDTO response) {
                    cpd.dismiss();
                    // A successful call with a null body shows the failure layout, as the submit
                    // does.
                    if (response == null) {
                        llayout_fail.setVisibility(View.VISIBLE);
                        llayout_normal.setVisibility(View.GONE);
                        return;
                    }
                    llayout_fail.setVisibility(View.GONE);
                    llayout_normal.setVisibility(View.VISIBLE);
                    tv_retired_liveness_bankName.setText(response.getBank());
                    tv_retired_liveness_bankAccount.setText(response.getMaskAccount());
                    // The period text is derived by TimeUtils from the response's start, end,
                    // format and interval fields.
                    tv_retired_liveness_busiYear.setText(getBusiYear(response));
                    tv_retired_liveness_sn.setText(CommonUtils.getSnForPdf(response.getSn()));
                    // The raw sn is kept for submission, while the label shows the value formatted
                    // by CommonUtils.getSnForPdf.
                    thisSn = response.getSn();
                    thisKeyword = response.getKeyword();
                    thisKeywordOffset = response.getKeywordOffset();
                    thisOrg = response.getOrg();
                    thisOrgCode = response.getOrgcode();
                    textViewOrg.setText(thisOrg);
                    // With no community name the button is disabled, so neither phone confirmation
                    // nor submit can start. Nothing in this class re-enables it.
                    if (StrUtil.isEmpty(thisOrg)) {
                        showToast("对不起，没有社区信息，无法进行认证");
                        btn_motion.setEnabled(false);
                    }
                    // If the response has no ext map, phoneSelfV keeps whatever value it already
                    // held before being put into the field.
                    if (null != response.getExt()) {
                        Map<String, String> ext = response.getExt();
                        phoneSelfV = ext.get("phoneSelf");
                    }
                    phoneSelf.setText(phoneSelfV);
                }

                @Override
                public void onFailure(NetErrorKind netErrorKind, String s) {
                    cpd.dismiss();
                    LogUtil.d(TAG, "onFailure() executed netErrorKind->" + netErrorKind + ";s->" + s);
                    llayout_fail.setVisibility(View.VISIBLE);
                    llayout_normal.setVisibility(View.GONE);
                    // An empty message leaves error_tip's existing text and shows no toast; only
                    // the layout switch happens.
                    if (!TextUtils.isEmpty(s)) {
                        showToast(s);
                        error_tip.setText(s);
                    }
                }
            });
        }
    }

    /**
     * 进行认证
     */
    private void registerLiveness(String sn,
                                  String faceImg0,
                                  String faceImg1,
                                  String faceImg2,
                                  String faceImg3,
                                  String signData,
                                  Map<String, String> ext) {

        // Builds a fresh adapter with the current cookie, the same way refreshPerAuthData does.
        LivenessRegisterInfoInterface registerInfoInterface = new ISRestAdapter<LivenessRegisterInfoInterface>(this,
                "app.example", LivenessRegisterInfoInterface.class)
                .setCookie(AuthTokenHelper.loadHttpCookie(this)).create();
        // Unlike the fetch, a null adapter here leaves the screen unchanged and sends nothing.
        if (null != registerInfoInterface) {
            cpd.show();
            PerauthAuthRequestEntity param = new PerauthAuthRequestEntity();
            param.setSn(sn);
            // Each string is converted with String.getBytes(), which uses the platform default
            // charset. The empty signData passed by the click handler becomes a zero-length array.
            param.setFaceImg0(faceImg0.getBytes());
            param.setFaceImg1(faceImg1.getBytes());
            param.setFaceImg2(faceImg2.getBytes());
            param.setFaceImg3(faceImg3.getBytes());
            param.setSignData(signData.getBytes());
            param.setExt(ext);
            Call<PensqfyInfoDTO> call = registerInfoInterface
                    .registerPerauthAuth(Singleton.getInstance().getRegion(), param);
            call.enqueue(new ISCallback<PensqfyInfoDTO>(this, PensqfyInfoDTO.class) {
                @Override
                public void onSuccess(int statusCode, PensqfyInfoDTO response) {
                    cpd.dismiss();
                    // A null body on a successful call is treated like a failure and shows the
                    // failure layout.
                    if (response != null) {
                        //认证成功的跳转逻辑
                        Bundle bundle = new Bundle();
                        HashMap<String, Object> map = new HashMap<String, Object>();
                        // This uses the thisSn field rather than the sn parameter; the click
                        // handler passes thisSn, so both hold the same value.
                        map.put("sn", thisSn);
                        map.put("name", tv_retired_liveness_name.getText().toString());
                        map.put("idNo", tv_retired_liveness_idNo.getText().toString());
                        map.put("bankName", tv_retired_liveness_bankName.getText().toString());
                        // The key is "busYear" while the field is busiYear, so the success screen
                        // must read "busYear".
                        map.put("busYear", tv_retired_liveness_busiYear.getText().toString());
                        // The same ext map that was sent, holding the phone number, is handed on
                        // to the success screen.
                        map.put("ext", ext);
                        bundle.putSerializable("dataMap", map);
                        bundle.putSerializable("result", response);
                        // This screen is finished before the success screen starts, with
                        // CLEAR_TOP, so going back from the success screen does not return here.
                        finish();
                        turnTo(RetiredLivenessAuthSuccessActivity.class, new
                                Intent().putExtras(bundle).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    } else {
                        llayout_fail.setVisibility(View.VISIBLE);
                        llayout_normal.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(NetErrorKind netErrorKind, String s) {
                    cpd.dismiss();
                    LogUtil.d(TAG, "onFailure() executed netErrorKind->" + netErrorKind + ";s->" + s);
                    llayout_fail.setVisibility(View.VISIBLE);
                    llayout_normal.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(s)) {
                        showToast(s);
                        error_tip.setText(s);
                    }
                }
            });
        }

    }

    // First click validates and locks the phone number, second click submits
    private View.OnClickListener goRegisterOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // The field is read on every click. On the second click it is disabled, so the value
            // equals the one validated on the first click.
            phoneSelfV = phoneSelf.getText().toString();
            if (!phoneConfirmed) {
                if (StrUtil.isEmpty(phoneSelfV)) {
                    showToast("请填写退休人员本人电话");
                } else if (!RegexUtil.isNumeric(phoneSelfV)) {
                    showToast("请填写正确的手机号码");
                } else {
                    // Accepting the number relabels the button and locks the field; the next click
                    // takes the submit branch.
                    btn_motion.setText("提交认证");
                    phoneSelf.setEnabled(false);
                    phoneConfirmed = true;
                }
            } else {
                Map<String, String> ext = new HashMap<>();
                // The key "phoneSelf" matches the ext key read from the fetch response, so the
                // server receives the number the same way it sent it.
                ext.put("phoneSelf", phoneSelfV);
                // Uses the four face image strings stored in Singleton and an empty signature
                // string; thisSn must have been set by a successful fetch.
                registerLiveness(thisSn, Singleton.getInstance().getFace0Img64(),
                        Singleton.getInstance().getFace1Img64(), Singleton.getInstance().getFace2Img64(),
                        Singleton.getInstance().getFace3Img64(), "", ext);
            }

        }

    };


    /**
     * Delegates to TimeUtils.getDisByType with the response's time fields; the resulting string is
     * only displayed and later copied into the success bundle.
     */
    private String getBusiYear(PensqfyInfoDTO pensqfyInfoDTO) {
        return TimeUtils.getDisByType(pensqfyInfoDTO.getTimeStart(),
                pensqfyInfoDTO.getTimeEnd(), pensqfyInfoDTO.getTimeFormat(),
                pensqfyInfoDTO.getTimeBetween());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. It replaces the community name and code
        // taken from the fetch and updates the label.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            thisOrg = data.getStringExtra("org");
            thisOrgCode = data.getStringExtra("orgcode");
            textViewOrg.setText(thisOrg);
        }
    }
}
