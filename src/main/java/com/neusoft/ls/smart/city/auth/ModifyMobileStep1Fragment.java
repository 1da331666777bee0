/*
 * First page of ModifyMobileActivity's two-step pager. It reads the login that the activity loaded
 * and shows the phone in its account info, or a "no mobile" text, and its next button asks the
 * activity to turn to step 2.
 */
package com.neusoft.ls.smart.city.auth;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neusoft.ls.base.core.utils.StrUtil;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.ui.BaseLazyLoadFragment;

/**
 * First step of changing the bound mobile number: shows the current one; next goes to step 2.
 */
public class ModifyMobileStep1Fragment extends BaseLazyLoadFragment {

    @BindView(R.id.txtLabelCurrentMobile)
    TextView txtLabelCurrentMobile;
    @BindView(R.id.txtCurrentMobile)
    TextView txtCurrentMobile;
    @BindView(R.id.vIdNoFocusLine)
    View vIdNoFocusLine;
    @BindView(R.id.rlMobile)
    RelativeLayout rlMobile;
    @BindView(R.id.next)
    Button next;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view comes from the base class, and fields are bound to that view before it is
        // returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getResId() {
        return R.layout.layout_modify_binding_mobile_step_1;
    }

    @Override
    protected void lazyLoad() {
        // The cast means this fragment works only inside ModifyMobileActivity.
        AuthDataEntity entity = ((ModifyMobileActivity) getActivity()).getEntity();
        // A missing login or missing account info gives a null phone here, the same as when no
        // phone is set.
        String phone = entity == null || entity.getAccout_info() == null ? null : entity.getAccout_info().getPhone();
        // A null, empty or whitespace-only phone shows the auth_no_mobile string instead.
        txtCurrentMobile.setText(StrUtil.isEmpty(phone) ? getString(R.string.auth_no_mobile) : phone);
    }

    /**
     * toNextStep sets the pager to index 1, the face-check and SMS step.
     */
    @OnClick(R.id.next)
    public void onClick() {
        ((ModifyMobileActivity) getActivity()).toNextStep();
    }
}
