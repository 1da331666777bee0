/*
 * Shows a retired person's liveness-authentication record and lets them go on to authenticate when
 * the server allows it. onCreate picks the action bar and back-press handling from the intent
 * extra, then calls initView, initData and initEvent in that order, since the listeners attach to
 * views bound in initView. Each onResume reads the user's aac084 flag from the Singleton: only "1"
 * shows the normal panel and calls refreshPenSQfyData, while null or any other value shows the
 * fail panel with a close button. refreshPenSQfyData fills name and ID locally, then fetches bank,
 * account, period and status over REST, enabling the authenticate button only for status "3".
 */
package com.neusoft.si.inspay.retiredliveness.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ihrss.R;
import com.neusoft.si.base.actionbar.SiActionBar;
import com.neusoft.si.base.core.utils.LogUtil;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.net.error.NetErrorKind;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.base.ui.dialog.CustomPD;
import com.neusoft.si.inspay.activity.LoginActivity;
import com.neusoft.si.inspay.base.helper.AuthTokenHelper;
import com.neusoft.si.inspay.base.net.ISCallback;
import com.neusoft.si.inspay.base.net.ISRestAdapter;
import com.neusoft.si.inspay.codemap.LivenessStatusCodeMapHelper;
import com.neusoft.si.inspay.global.Singleton;
import com.neusoft.si.inspay.retiredliveness.data.PensqfyInfoDTO;
import com.neusoft.si.inspay.retiredliveness.net.LivenessRegisterInfoInterface;
import com.neusoft.si.inspay.util.TimeUtils;

import retrofit2.Call;

/**
 * 退休人员活体认证信息显示Activity
 */
public class RetiredLivenessActivity extends SiPermissionActivity {

        /**
         * Log tag used by the request failure callback.
         */
        final String TAG = this.getClass().getSimpleName() ;

        private boolean doubleBackToExitPressedOnce = false;
        /**
         * 定制的Toast类.
         */
        private Toast toast;
        private ActionBar actionBar;
        private String title;
        private String textAction;

        /**
         * Back-press action chosen in onCreate; onBackPressed calls it without a null check, so
         * every onCreate branch must assign it.
         */
        CrossRoadInterface backPressWalk ;

        /**
         * Progress dialog created in initView, shown before the info request and dismissed in both
         * request callbacks.
         */
        CustomPD cpd ;
        /**
         * 传递过来的参数
         */
        public static final String INTENT_PARAM = "INTENT_PARAM";

        /**
         * 登录后直接进入时的参数值
         */
        public static final String INTENT_PARAM_DIRECT = "INTENT_PARAM_DIRECT";

        TextView tv_retired_liveness_status;
        TextView tv_retired_liveness_name;
        TextView tv_retired_liveness_idNo;
        TextView tv_retired_liveness_bankName;
        TextView tv_retired_liveness_bankAccount;
        TextView tv_retired_liveness_busiYear;
        Button btn_motion;

        LinearLayout llayout_normal;
        LinearLayout llayout_fail;
        Button btn_retry;
        private Button btn_close;
        private TextView error_tip;

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_retired_liveness);
            textAction = getResources().getString(R.string.text_logout);
            // A missing extra gives null, which StrUtil.isNotEmpty rejects before equals runs, so
            // the else branch handles it.
            String direct = getIntent().getStringExtra(INTENT_PARAM);
            if (StrUtil.isNotEmpty(direct) && direct.equals(INTENT_PARAM_DIRECT)) {
                title = "恭喜您！登录成功！";

                // When entered straight after login, the bar shows a home action plus a text
                // action labelled with the logout string, both handled by homeOnClick.
                SiActionBar.getHomeAndTextActionBar(getActionBar(), homeOnClick, title,
                        textAction);
                backPressWalk = new CrossRoadInterface() {
                    @Override
                    public void walk() {
                        processNormalBackPress() ;
                    }
                } ;
            } else {
                // Any other entry gets the normal title and a back arrow that only finishes this
                // activity.
                title = getResources().getString(R.string.title_activity_retired_liveness);
                SiActionBar.getTitleAndBackActionBar(getActionBar(), backOnClick, title);
                backPressWalk = new CrossRoadInterface() {
                    @Override
                    public void walk() {
                        processNormalBackPress() ;
                    }
                } ;
            }

            /** 初始化View */
            initView();

            /** 初始化其他数据 */
            initData();

            /** 初始化事件 */
            initEvent();
        }

        /**
         * Every widget field must be bound here, because onResume runs after onCreate and writes
         * to the panels, error_tip and buttons.
         */
        @Override
        public void initView() {
            cpd = new CustomPD(this);

            tv_retired_liveness_status = (TextView)findViewById(R.id.tv_retired_liveness_status);
            tv_retired_liveness_name = (TextView)findViewById(R.id.tv_retired_liveness_name);
            tv_retired_liveness_idNo = (TextView)findViewById(R.id.tv_retired_liveness_idNo);
            tv_retired_liveness_bankName = (TextView)findViewById(R.id.tv_retired_liveness_bankName);
            tv_retired_liveness_bankAccount = (TextView)findViewById(R.id.tv_retired_liveness_bankAccount);
            tv_retired_liveness_busiYear = (TextView)findViewById(R.id.tv_retired_liveness_busiYear);

            btn_motion = (Button)findViewById(R.id.btn_motion);
            llayout_normal = (LinearLayout)findViewById(R.id.llayout_normal);
            llayout_fail = (LinearLayout)findViewById(R.id.llayout_fail);
            btn_retry = (Button)findViewById(R.id.btn_retry);
            btn_close = (Button)findViewById(R.id.btn_close);
            error_tip = (TextView) findViewById(R.id.error_tip);
        }

        @Override
        public void initData() {
        }

        @Override
        public void initEvent() {
            /**
             * 立即认证的监听
             */
            btn_motion.setOnClickListener(goRegisterOnClick);

            // Retry reruns the fetch without rechecking aac084.
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refreshPenSQfyData();
                }
            });

        }

        /**
         * "左侧返回"按钮监听
         */
        private View.OnClickListener backOnClick = new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        };

        /**
         * "右侧注销"按钮监听
         */
        private View.OnClickListener homeOnClick = new View.OnClickListener() {
            // Returns to LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, so if a LoginActivity is
            // already in the task the activities above it are removed; this screen is then
            // finished.
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(RetiredLivenessActivity.this, LoginActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        };

        /**
         * 点击"立即认证"按钮的监听
         */
        private View.OnClickListener goRegisterOnClick = new View.OnClickListener() {
            // Opens the authentication screen and finishes this one, so coming back creates a
            // fresh instance that runs onCreate and onResume again.
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(RetiredLivenessActivity.this, RetiredLivenessAuthActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        };

    @Override
    protected void onResume() {
        super.onResume();
        // 不能进行认证
        String aac084 = Singleton.getInstance().getUserInfo().getAac084();
        // A null flag shows the fail panel with retry hidden, since refetching would not change
        // eligibility; close just finishes.
        if (aac084 == null) {
            llayout_fail.setVisibility(View.VISIBLE);
            llayout_normal.setVisibility(View.GONE);
            error_tip.setTextColor(ContextCompat.getColor(this,R.color.red_close));
            error_tip.setText("现在不能进行认证");
            btn_retry.setVisibility(View.GONE);
            btn_close.setVisibility(View.VISIBLE);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    finish();
                }
            });
        } else if ("1".equals(aac084)) {
            llayout_fail.setVisibility(View.GONE);
            llayout_normal.setVisibility(View.VISIBLE);
            // The record is refetched on every resume while the user is eligible.
            refreshPenSQfyData();
        } else {
            llayout_fail.setVisibility(View.VISIBLE);
            llayout_normal.setVisibility(View.GONE);
            error_tip.setTextColor(ContextCompat.getColor(this, R.color.red_close));
            error_tip.setText("现在不能进行认证");
            btn_retry.setVisibility(View.GONE);
            btn_close.setVisibility(View.VISIBLE);
            btn_close.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    /**
         * 刷新认证信息
         */
        private void refreshPenSQfyData() {

            // Name and ID come from the Singleton and are set before the request, so they show
            // even if the fetch fails.
            tv_retired_liveness_name.setText(Singleton.getInstance().getName());
            tv_retired_liveness_idNo.setText(Singleton.getInstance().getIdcard());

            // The adapter carries the saved login cookie from AuthTokenHelper so the request is
            // sent with the user's session.
            LivenessRegisterInfoInterface registerInfoInterface = new ISRestAdapter<LivenessRegisterInfoInterface>(
                this, "service.example", LivenessRegisterInfoInterface.class).setCookie(AuthTokenHelper
                .loadHttpCookie(this)).create();

        // If no adapter is created, the fail panel shows without a message and no dialog is
        // opened.
        if (registerInfoInterface == null) {
            llayout_fail.setVisibility(View.VISIBLE);
            llayout_normal.setVisibility(View.GONE);
        } else {
            cpd.show();
            // The user's region from the Singleton is the only request argument.
            Call<PensqfyInfoDTO> call = registerInfoInterface.getPensqfyInfo(Singleton.getInstance().getRegion());
            call.enqueue(new ISCallback<PensqfyInfoDTO>(this, PensqfyInfoDTO.class) {
                @Override
                public void onSuccess(int statusCode, PensqfyInfoDTO pensqfyInfo) {
                    llayout_fail.setVisibility(View.GONE);
                    llayout_normal.setVisibility(View.VISIBLE);
                    tv_retired_liveness_bankName.setText(pensqfyInfo.getBank());
                    tv_retired_liveness_bankAccount.setText(pensqfyInfo.getMaskAccount());
                    // The period text is built from the DTO's time fields by getBusiYear.
                    tv_retired_liveness_busiYear.setText(getBusiYear(pensqfyInfo));

                    // Status "3" is the only code that enables the authenticate button and uses
                    // green; every other code is shown in red with the button disabled. Both
                    // branches look up the display text in the status code map by the raw status
                    // string.
                    if (pensqfyInfo.getStatus().equals("3")) {
                        tv_retired_liveness_status.setTextColor(ContextCompat.getColor(RetiredLivenessActivity.this,
                            R.color.green));
                        tv_retired_liveness_status.setText((CharSequence) LivenessStatusCodeMapHelper.getInnerMap().get(
                            pensqfyInfo.getStatus()));
                        btn_motion.setEnabled(true);
                    } else {
                        tv_retired_liveness_status.setTextColor(ContextCompat.getColor(RetiredLivenessActivity.this,
                            R.color.red));
                        tv_retired_liveness_status.setText((CharSequence) LivenessStatusCodeMapHelper.getInnerMap().get(
                            pensqfyInfo.getStatus()));
                        btn_motion.setEnabled(false);
                    }

                    // The dialog is dismissed after the views are filled.
                    cpd.dismiss();
                }

                @Override
                public void onFailure(NetErrorKind netErrorKind, String s) {
                    cpd.dismiss();
                    LogUtil.d(TAG, "onFailure() executed netErrorKind->" + netErrorKind + ";s->" + s);

                    // The panels are swapped on failure; if the message is empty, error_tip keeps
                    // whatever text it had before.
                    llayout_normal.setVisibility(View.GONE);
                    llayout_fail.setVisibility(View.VISIBLE);
                    // A non-empty server message is shown both as a toast and in the error tip.
                    if (!TextUtils.isEmpty(s)) {
                        showToast(s);
                        error_tip.setText(s);
                    }


                }
            });
        }

    }

    /**
     * Passes the DTO's start, end, format and between values to TimeUtils.getDisByType and returns
     * its text unchanged.
     */
    private String getBusiYear(PensqfyInfoDTO pensqfyInfo){
        return TimeUtils.getDisByType(pensqfyInfo.getTimeStart(), pensqfyInfo.getTimeEnd(), pensqfyInfo.getTimeFormat(), pensqfyInfo.getTimeBetween());
    }

    /**
     * 处理按下手机返回键的事件
     */
    @Override
    public void onBackPressed() {
        // Runs whichever back action onCreate installed.
        backPressWalk.walk();
    }

    private void processCustomBackPress() {
    }

    /**
     * 正常按下手机返回键的事件
     */
    private void processNormalBackPress() {
        // Calls the framework's default back handling, which finishes this activity.
        super.onBackPressed();
    }

    /**
     * 选择十字路口定位,是按下返回去正常方式,还是自定义的方式
     */
    interface CrossRoadInterface {
        /**
         * Single hook that onBackPressed invokes; each implementation decides how back is handled.
         */
        void walk();
    }
}
