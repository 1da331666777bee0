/*
 * Routes to the next screen according to the INTENT_PARAM string extra, and in most cases finishes
 * itself right away. An empty or missing value shows a toast and finishes, and an unknown value
 * just finishes.
 */
package com.neusoft.si.inspay.activity;

import android.content.Intent;
import android.os.Bundle;

import com.neusoft.ihrss.R;
import com.neusoft.si.base.core.utils.StrUtil;
import com.neusoft.si.base.ui.activity.SiPermissionActivity;
import com.neusoft.si.inspay.retiredliveness.activity.RetiredLivenessActivity;

public class ResultBridgeActivity extends SiPermissionActivity {
    /**
     * Key of the routing extra; the constants below are the values it accepts. ResultActivity
     * sends the result-bridge and search values.
     */
    public static final String INTENT_PARAM = "INTENT_PARAM";
    public static final String INTENT_PARAM_RESULT_BRIDGE = "INTENT_PARAM_RESULT_BRIDGE";
    public static final String INTENT_PARAM_LIVENESS_DONE_BRIDGE = "INTENT_PARAM_LIVENESS_DONE_BRIDGE";
    public static final String INTENT_PARAM_INITIAL_JUMP = "INTENT_PARAM_INITIAL_JUMP";
    public static final String INTENT_PARAM_H5_lOGIN = "INTENT_PARAM_H5_lOGIN";
    public static final String INTENT_PARAM_SEARCH = "INTENT_PARAM_SEARCH";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_bridge);
        String param = this.getIntent().getStringExtra(ResultBridgeActivity.INTENT_PARAM);
        if (StrUtil.isEmpty(param)) {
            showToast("param missing");
            this.finish();
        } else {
            // Liveness-done and H5-login return to an existing main page with
            // FLAG_ACTIVITY_CLEAR_TOP, while the initial jump starts it without flags. The result
            // bridge opens the liveness screen with INTENT_PARAM set to INTENT_PARAM_DIRECT.
            switch (param) {
                case ResultBridgeActivity.INTENT_PARAM_RESULT_BRIDGE:
                    turnTo(RetiredLivenessActivity.class, new Intent().putExtra("INTENT_PARAM", "INTENT_PARAM_DIRECT"));
                    this.finish();
                    break;
                case ResultBridgeActivity.INTENT_PARAM_LIVENESS_DONE_BRIDGE:
                    turnTo(MainPageActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    this.finish();
                    break;
                case ResultBridgeActivity.INTENT_PARAM_INITIAL_JUMP:
                    turnTo(MainPageActivity.class);
                    this.finish();
                    break;
                case ResultBridgeActivity.INTENT_PARAM_H5_lOGIN:
                    turnTo(MainPageActivity.class, new Intent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    this.finish();
                    break;
                // The search value neither navigates nor finishes, so this screen stays up showing
                // its own layout.
                case ResultBridgeActivity.INTENT_PARAM_SEARCH:
                    break;
                default:
                    this.finish();
                    break;
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
