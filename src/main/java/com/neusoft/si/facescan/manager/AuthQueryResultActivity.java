package com.neusoft.si.facescan.manager;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.neusoft.si.facescan.R;
import com.neusoft.si.facescan.config.FaceScanRunConfig;
import com.neusoft.si.facescan.config.proxy.FaceScanConfigProxy;

/**
 * Result screen of a failed face scan: shows the error code and lets the user scan again; the
 * back button, which tells the agent, shows only when the run's config allows it.
 */
public class AuthQueryResultActivity extends AppCompatActivity {
    static final String EXTRA_ERROR_CODE = "error_code";

    FaceScanRunConfig config;
    FaceScanAgent agent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_fs_activity_auth_query_result);
        config = FaceScanConfigProxy.getInstance().getRunConfig();
        agent = FaceScanManager.agent;
        ((TextView) findViewById(R.id.module_fs_result_message))
                .setText(getString(R.string.module_fs_scan_failed, getIntent().getStringExtra(EXTRA_ERROR_CODE)));
        findViewById(R.id.module_fs_retry).setOnClickListener(v -> FaceScanManager.scan(this, new AuthQueryResultAuthListener(this)));
        View back = findViewById(R.id.module_fs_back);
        back.setVisibility(config.isBackAvailable() ? View.VISIBLE : View.GONE);
        back.setOnClickListener(new AuthQueryResultCancelListener(this));
    }
}
