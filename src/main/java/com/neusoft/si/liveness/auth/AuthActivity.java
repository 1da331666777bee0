package com.neusoft.si.liveness.auth;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.neusoft.ls.smart.city.R;

/**
 * Licence screen: takes the liveness licence for the face type in FACE_TYPE_EXTRA. It returns
 * RESULT_OK once a licence is held; a refusal stays on screen with a retry button, and leaving
 * returns RESULT_CANCELED.
 */
public class AuthActivity extends AppCompatActivity implements AuthManager.IAuthListener {
    public static final String FACE_TYPE_EXTRA = "face_type";

    private TextView message;
    private View retry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveness_activity_auth);
        message = (TextView) findViewById(R.id.liveness_auth_message);
        retry = findViewById(R.id.liveness_auth_retry);
        retry.setOnClickListener(v -> takeLicence());
        takeLicence();
    }

    private void takeLicence() {
        retry.setVisibility(View.GONE);
        message.setText(R.string.liveness_auth_checking);
        AuthManager.init(this, getIntent().getStringExtra(FACE_TYPE_EXTRA), this);
    }

    @Override
    public void onAuthSuccess() {
        if (!isFinishing()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onAuthFailed() {
        if (!isFinishing()) {
            message.setText(R.string.liveness_auth_refused);
            retry.setVisibility(View.VISIBLE);
        }
    }
}
