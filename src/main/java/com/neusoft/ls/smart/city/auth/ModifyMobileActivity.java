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
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.FindPasswordCheckResEntity;
import com.neusoft.ls.smart.city.net.inf.ModifyMobileInf;
import com.neusoft.ls.smart.city.net.interceptor.CustomAuthInterceptor;
import com.neusoft.ls.smart.city.ui.NoTouchViewPager;

/**
 * Sets the account's phone in two steps on a pager that only the code turns: step 1 shows the
 * current phone, step 2 checks the face and then changes the phone by SMS code. The steps share
 * the stored login, the request client and the face-check result through this activity.
 */
public class ModifyMobileActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;

    private AuthDataEntity entity;
    private ModifyMobileInf modifyMobileInf;
    private FindPasswordCheckResEntity findPasswordCheckResEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_mobile);
        ButterKnife.bind(this);
        entity = UserAuthManager.getInstance().getSingleton(this);
        viewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(), new String[2],
                new ArrayList<Fragment>(Arrays.asList(new ModifyMobileStep1Fragment(), new ModifyMobileStep2Fragment()))));
    }

    /** Turns the pager to step 2. */
    public void toNextStep() {
        viewPager.setCurrentItem(1);
    }

    public ModifyMobileInf getModifyMobileInf() {
        if (modifyMobileInf == null) {
            modifyMobileInf = new LSRestAdapter<>(this, BuildConfig.API_URL, ModifyMobileInf.class)
                    .addInterceptor(new CustomAuthInterceptor(this))
                    .create();
        }
        return modifyMobileInf;
    }

    public AuthDataEntity getEntity() {
        return entity;
    }

    public String getCurrentIdNo() {
        return UserAuthManager.getUserIdentity(this);
    }

    public FindPasswordCheckResEntity getFindPasswordCheckResEntity() {
        return findPasswordCheckResEntity;
    }

    public void setFindPasswordCheckResEntity(FindPasswordCheckResEntity findPasswordCheckResEntity) {
        this.findPasswordCheckResEntity = findPasswordCheckResEntity;
    }
}
