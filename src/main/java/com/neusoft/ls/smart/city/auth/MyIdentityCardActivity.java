/*
 * Shows the user's two cards and routes taps on them. onCreate lays out the screen and binds it
 * with ButterKnife, keeping the Unbinder that onDestroy releases, and onClick dispatches on the
 * tapped view's id. A tap on the social security card reads the stored login from UserAuthManager
 * and asks EsscAkUtil for a signed access key. Once the key arrives asynchronously, it goes to
 * EsscCardManager, which opens the card page with this activity as context. A tap on the reader
 * card opens a common web entrance under its title, and the back area closes the screen.
 */
package com.neusoft.ls.smart.city.auth;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.neusoft.ls.base.ui.BaseAuthBusinessActivity;
import com.neusoft.ls.plugin.essc.business.manager.EsscCardManager;
import com.neusoft.ls.plugin.essc.util.SignUtil;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.function.essc.EsscAkUtil;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.route.FunctionsManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 我的卡证：the e-social-security card image opens the card SDK with a signed access key, as the
 * Mine tab's card 0 does; the library card image opens its web page, as card 1 does.
 */
@Route(path = "/function/auth/my_card")
public class MyIdentityCardActivity extends BaseAuthBusinessActivity<AuthDataEntity> {
    ImageView ivBack;
    RelativeLayout rlBack;
    TextView title;
    ImageView tvSettingRefresh;
    RelativeLayout rlRefresh;
    TextView tvRightTxt;
    ImageView ivEsscCard;
    ImageView ivTushuCard;

    /**
     * Kept from the bind in onCreate so onDestroy can release the bindings; onDestroy relies on
     * onCreate having run, or this is still null.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_identity_card);
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Dispatches by view id; any id other than the three handled falls to default and does
     * nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlBack:
                finish();
                break;
            case R.id.iv_essc_card:
                // Needs a logged-in user with both a name and an id number; otherwise nothing happens.
                AuthDataEntity authDataEntity = UserAuthManager.getInstance().getSingleton(this);
                if (authDataEntity != null && authDataEntity.isLoginSuccess()
                        && authDataEntity.getAccout_info().getIdno() != null && authDataEntity.getAccout_info().getName() != null) {
                    // "false" and an empty qr code mean neither an independent signing nor a scan
                    // login, and EsscAkUtil sends the empty qr code as null. The key is not
                    // returned here but arrives later on the callback.
                    EsscAkUtil.getInstance().getAkInfo("false", this, authDataEntity.getAccout_info().getName(),
                            authDataEntity.getAccout_info().getIdno(), "", new SignUtil.CallBackNet() {
                                @Override
                                public void onSuccess(String ak) {
                                    // Runs after the network reply and uses the outer activity as
                                    // context, because this is an anonymous class.
                                    EsscCardManager.getInstance().enterMainCardPage(MyIdentityCardActivity.this, ak);
                                }

                                @Override
                                public void onFail(String error) {
                                }
                            });
                }
                break;
            case R.id.iv_tushu_card:
                FunctionsManager.luanchCommonWebEntrance(this, "https://h5.citycard.example/library/html/index.html#/card", "读者证", true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops ButterKnife's references to this activity's views once it is destroyed; it must be
        // paired with the bind in onCreate.
        unbinder.unbind();
    }
}
