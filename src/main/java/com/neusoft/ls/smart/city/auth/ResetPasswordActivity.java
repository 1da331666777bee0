package com.neusoft.ls.smart.city.auth;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.smart.city.BuildConfig;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.main.CustomPagerAdapter;
import com.neusoft.ls.smart.city.net.inf.FindPasswordInf;
import com.neusoft.ls.smart.city.ui.NoTouchViewPager;

/**
 * Resets a forgotten password in two steps on a pager that only the code turns: step 1 checks the
 * account's mobile and id number and gets a request id, step 2 sets the new password with it.
 */
public class ResetPasswordActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;

    private FindPasswordInf findPasswordInf;
    /** Account (mobile) and request id of the passed check of step 1. */
    private String account;
    private String requestId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        viewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), new String[2],
                new ArrayList<Fragment>(Arrays.asList(new ResetPasswordStep1Fragment(), new ResetPasswordStep2Fragment()))));
    }

    public FindPasswordInf getFindPasswordInf() {
        if (findPasswordInf == null) {
            findPasswordInf = new LSRestAdapter<>(this, BuildConfig.API_URL, FindPasswordInf.class).create();
        }
        return findPasswordInf;
    }

    /** Keeps the passed check and turns the pager to step 2. */
    public void toNextStep(String account, String requestId) {
        this.account = account;
        this.requestId = requestId;
        viewPager.setCurrentItem(1);
    }

    public String getAccount() {
        return account;
    }

    public String getRequestId() {
        return requestId;
    }
}
