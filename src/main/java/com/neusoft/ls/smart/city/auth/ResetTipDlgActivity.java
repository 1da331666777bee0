/*
 * Dialog-style screen with close and action buttons. Both buttons close it, and the action first
 * opens ModifyMobileActivity when the starting intent carries NEED_SET_PHONE as true.
 */
package com.neusoft.ls.smart.city.auth;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.ls.smart.city.R;

/**
 * Dialog that tells a logged-in user without a phone to set one. UserAuthManager opens it with
 * "NEED_SET_PHONE"; its action opens ModifyMobileActivity.
 */
public class ResetTipDlgActivity extends AppCompatActivity {

    @BindView(R.id.tipContent)
    TextView tipContent;
    @BindView(R.id.btnClose)
    Button btnClose;
    @BindView(R.id.btnAction)
    Button btnAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_tip_dlg);
        ButterKnife.bind(this);
        // Outside taps do not dismiss it, so the user has to pick one of the two buttons.
        setFinishOnTouchOutside(false);
        btnClose.setOnClickListener(v -> finish());
        btnAction.setOnClickListener(v -> {
            // Without the extra, or with it false, the action just closes the dialog, the same as
            // btnClose.
            if (getIntent().getBooleanExtra("NEED_SET_PHONE", false)) {
                startActivity(new Intent(this, ModifyMobileActivity.class));
            }
            finish();
        });
    }
}
