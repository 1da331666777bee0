package com.neusoft.si.facescan.manager;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.neusoft.si.facescan.R;
import com.neusoft.si.facescan.config.FaceScanRunConfig;
import com.neusoft.si.facescan.config.proxy.FaceScanConfigProxy;
import com.neusoft.si.liveness.auth.AuthManager;

/**
 * Face-scan screen. It takes the liveness licence on opening (a refusal opens the licence screen
 * for request 101), starts the capture from its button and tells the agent when cancelled.
 */
public class FSLoginActivity extends AppCompatActivity {
    /** The open face-scan screen, which CommRipManager closes before handing collected data on. */
    public static FSLoginActivity instance;

    FaceScanRunConfig config;
    FaceScanAgent agent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_fs_activity_login);
        instance = this;
        config = FaceScanConfigProxy.getInstance().getRunConfig();
        agent = FaceScanManager.agent;
        findViewById(R.id.module_fs_cancel).setOnClickListener(new FSLoginCancelListener(this));
        findViewById(R.id.module_fs_start).setOnClickListener(v -> FaceScanManager.scan(this, new FSLoginAuthListener(this)));
        if (!AuthManager.hasAuth()) {
            AuthManager.init(this, config.getFaceType(), new FSLoginAuthListener(this));
        }
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
