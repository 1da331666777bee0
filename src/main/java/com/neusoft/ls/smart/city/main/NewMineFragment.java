/*
 * Shows the account screen: a two-page card pager, a name label with a tip line, and rows that
 * open other screens. onCreateView inflates the layout only once, reuses it afterwards, and binds
 * the views on every call. onStart fills the pager and attaches a page listener. initAuthInfo
 * refreshes the name and tip on resume and from the auth callbacks onGet, onLost and onNeedRead.
 * When a name is known, it also requests the tip text over the network. Tapping page 0 fetches an
 * access key before opening the card page, while page 1 opens a web page directly.
 */
package com.neusoft.ls.smart.city.main;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.neusoft.ls.base.core.utils.ClickUtil;
import com.neusoft.ls.base.net.impl.CustomCallBack;
import com.neusoft.ls.base.net.impl.LSRestAdapter;
import com.neusoft.ls.base.ui.AuthChangeListener;
import com.neusoft.ls.base.ui.BaseAuthBusinessFragment;
import com.neusoft.ls.base.ui.StatbusUtil;
import com.neusoft.ls.plugin.essc.business.Constants;
import com.neusoft.ls.plugin.essc.business.manager.EsscCardManager;
import com.neusoft.ls.plugin.essc.util.SignUtil;
import com.neusoft.ls.smart.city.R;
import com.neusoft.ls.smart.city.function.essc.EsscAkUtil;
import com.neusoft.ls.smart.city.main.adapter.MineAdapter;
import com.neusoft.ls.smart.city.main.inf.MineAdapterInterface;
import com.neusoft.ls.smart.city.manager.UserAuthManager;
import com.neusoft.ls.smart.city.net.entity.AuthDataEntity;
import com.neusoft.ls.smart.city.net.entity.UserTipEntity;
import com.neusoft.ls.smart.city.net.inf.UserTipInf;
import com.neusoft.ls.smart.city.net.interceptor.CustomAuthInterceptor;
import com.neusoft.ls.smart.city.route.FunctionsManager;
import com.neusoft.ls.smart.city.route.LoginInterceptorImpl;

import java.util.ArrayList;
import java.util.Arrays;

@NBSInstrumented
public class NewMineFragment extends BaseAuthBusinessFragment<AuthDataEntity> implements MineAdapterInterface, AuthChangeListener {
    @BindView(R.id.viewpager_mine)
    ViewPager viewPager;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tip)
    TextView tip;
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView releases the bound views
     * through it, so it must be set before the view is destroyed.
     */
    Unbinder unbinder;
    /**
     * Layout kept across view recreation so the same view tree is reused each time onCreateView
     * runs.
     */
    private View rootView;
    private static final String TAG = "NewMineFragment";
    /**
     * Drawable ids for the pager pages in order; indexes 0 and 1 are the positions
     * onPagerItemClick tests.
     */
    private final Integer[] viewPageArray = {R.mipmap.my_card1,R.mipmap.my_card1_books};

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate only on the first call; later calls reuse the cached tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_new_mine, container, false);
        }
        // A reused tree may still be attached to its previous container, and adding a view that
        // already has a parent throws, so detach it first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Rebind on every call because onDestroyView unbinds; this assigns viewPager, tvName and
        // tip.
        unbinder = ButterKnife.bind(this, rootView);
        setAuthDataListener(UserAuthManager.getInstance());
        return rootView;
    }

    public void initData() {
    }

    public void initView() {
        // Copies the array into a mutable list for the adapter; two entries give two pages.
        ArrayList<Integer> cardImages = new ArrayList<>(Arrays.asList(viewPageArray));

        // Gap of 16 dp between pages, converted to pixels for the current activity.
        viewPager.setPageMargin(StatbusUtil.dpTpPx(16.0F, NewMineFragment.this.getActivity()));

        // Keeps up to two pages on each side of the current one alive, so with two pages both stay
        // created.
        viewPager.setOffscreenPageLimit(2);
        // Passing this fragment as MineAdapterInterface lets a tap on a page come back to
        // onPagerItemClick.
        MineAdapter mineAdapter = new MineAdapter(NewMineFragment.this.getActivity(), cardImages, this);

        viewPager.setAdapter(mineAdapter);

    }

    public void initEvent() {
        // The listener only logs scroll position, selection and scroll state; it changes no state.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled (int position,float positionOffset,int positionOffsetPixels){
                Log.e(TAG, "[onPageScrolled position =" + position + "]");
            }

            @Override
            public void onPageSelected ( int position){
                // The enter and exit calls bracket the handler body, so new code belongs between
                // them.
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                Log.e(TAG, "[onPageSelected position =" + position + "]");
                NBSActionInstrumentation.onPageSelectedExit();
            }
            @Override
            public void onPageScrollStateChanged ( int state){
                Log.e(TAG, "[onPageScrollStateChanged state =" + state + "]");
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        // initView relies on views bound in onCreateView, which runs before onStart; initData does
        // nothing.
        initView();
        initEvent();
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; after this tvName and tip are null, which initAuthInfo and
        // the tip callbacks check for.
        unbinder.unbind();
    }

    /**
     * Only four of the six ids have a case, so taps on the coupon and address rows reach default
     * and do nothing.
     */
    @OnClick({R.id.rl_mine_card,
            R.id.rl_mine_order,
            R.id.rl_setting,
            R.id.rl_my_card,
            R.id.ll_coupon,
            R.id.ll_address})
    public void onClick(View view) {
        // Every case ends with break rather than return, so the exit call below is always reached.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.rl_mine_card:
                FunctionsManager.launchNormalItem(getActivity(), "/function/auth/card_package");
                break;
            case R.id.rl_mine_order:
                // Only the order row filters rapid repeat taps before building its route.
                if (!ClickUtil.isFastClick()) {
                    // Opens the common web container with the order history URL, the order title
                    // and an action bar; the navigation result goes to the login interceptor's
                    // callback.
                    ARouter
                            .getInstance()
                            .build("/cardpackage/auth/h5/common")
                            .withString("URL", Constants.url_history)
                            .withString("TITLE", "我的订单")
                            .withBoolean("HASACTIONBAR", true)
                            .withBoolean("WITHJ2J", true)
                            .navigation(getActivity(), new LoginInterceptorImpl.LoginNavigationCallbackImpl());
                }
                break;
            case R.id.rl_setting:
                FunctionsManager.launchNormalItem(getActivity(), "/function/auth/setting");
                break;
            case R.id.rl_my_card:
                FunctionsManager.launchNormalItem(getActivity(), "/function/auth/my_card");
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    public void onPagerItemClick(int position) {
        // Page 1 opens the web page without a login check. Page 0 needs a logged-in user with both
        // a name and an id number. Any other page is ignored.
        if(position == 1){
            String URL = "https://h5.citycard.example/library/html/index.html#/card";
            FunctionsManager.luanchCommonWebEntrance(getActivity(), URL, "读者证", true);
            return;
        }
        if(position == 0){
            // fetch the access key, then open the card page with it
            AuthDataEntity authDataEntity = UserAuthManager.getInstance().getSingleton(getActivity());
            if(null != authDataEntity){
                if (authDataEntity.isLoginSuccess()){
                    // getAccout_info is dereferenced without a check, so a logged-in entity must
                    // carry account info.
                    if(authDataEntity.getAccout_info().getIdno() != null && authDataEntity.getAccout_info().getName() != null) {
                        // The key request is asynchronous; the card page opens only from
                        // onSuccess, using the returned key.
                        EsscAkUtil.getInstance().getAkInfo(
                                "false" ,
                                getActivity(),
                                authDataEntity.getAccout_info().getName(),
                                authDataEntity.getAccout_info().getIdno(),
                                "",
                                new SignUtil.CallBackNet() {
                                    @Override
                                    public void onSuccess(String ak) {
                                        EsscCardManager.getInstance().enterMainCardPage(getActivity(),ak);
                                    }
                                    @Override
                                    public void onFail(String error) {

                                    }
                                });
                    }
                }
            }
            return;
        }
    }
    @OnClick(R.id.tv_name)
    public void onClick() {
        AuthDataEntity authDataEntity =  UserAuthManager.getInstance().getSingleton(getActivity());
        if(authDataEntity == null || authDataEntity.isLoginSuccess() == false){
            ARouter.getInstance().build("/app/login/account").navigation();
        }
    }

    private void onLoginSuccess(){

    }
    /**
     * Called from onResume and from each auth callback, so it may run before views are bound or
     * after they are unbound.
     */
    public void initAuthInfo() {
        AuthDataEntity authDataEntity = UserAuthManager.getInstance().getSingleton(getActivity());
        // tvName is null before onCreateView binds or after onDestroyView unbinds, so nothing is
        // drawn then.
        if (tvName == null) {
            return;
        }
        // A known name is shown and triggers a tip request. If the entity, the account info or the
        // name is missing, the login prompt is shown instead and no request is made. The login
        // flag itself is not checked here.
        if (authDataEntity != null && authDataEntity.getAccout_info() != null && authDataEntity.getAccout_info().getName() != null) {
            tvName.setText(authDataEntity.getAccout_info().getName());
            requestTip();
        } else {
            tvName.setText("请登录");
            // tip is bound and unbound together with tvName, so the check above also covers it.
            tip.setText("为了您更好的使用体验，请点击登录～");
        }
    }

    /**
     * Builds a new REST client on every call, adds CustomAuthInterceptor to its request chain, and
     * writes the reply into the tip label asynchronously.
     */
    private void requestTip() {
        UserTipInf userTipInf = new LSRestAdapter<>(getActivity(),
                "api.citycard.example:10443", UserTipInf.class)
                .addInterceptor(new CustomAuthInterceptor(getActivity()))
                .create();
        userTipInf.getTip().enqueue(new CustomCallBack<UserTipEntity>(getActivity(), UserTipEntity.class) {


            @Override
            public void onSuccess(int code, UserTipEntity userTipEntity) {
                // The reply can arrive after onDestroyView has cleared tip, so check before
                // writing.
                if (tip != null) {
                    // A null entity or null tips falls back to the same welcome text as a business
                    // failure.
                    if (userTipEntity != null && userTipEntity.getTips() != null) {
                        tip.setText(userTipEntity.getTips());
                    } else {
                        tip.setText("欢迎使用辽阳惠民一卡通");
                    }
                }
            }

            @Override
            public void onCustomBusiFailure(int code, String responseString) {
                if (tip != null) {
                    tip.setText("欢迎使用辽阳惠民一卡通");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume shows a login made on another screen when the user returns.
        initAuthInfo();
    }

    @Override
    public void onGet() {
        // Each auth callback lets the base class act first, then redraws the header.
        super.onGet();
        initAuthInfo();
    }

    @Override
    public void onLost() {
        super.onLost();
        initAuthInfo();
    }

    @Override
    public void onNeedRead() {
        super.onNeedRead();
        initAuthInfo();
    }
}
