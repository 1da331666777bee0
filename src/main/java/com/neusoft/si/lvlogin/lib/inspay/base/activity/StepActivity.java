/*
 * Hosts a step-by-step flow of fragments in a NoTouchViewPager, with a StepIndexView indicator
 * added into a layout slot. During initData the subclass fills the fragment list through
 * addFragments. The adapter and the indicator are then sized from that list's count. initEvent
 * binds the adapter and keeps the indicator on the selected page. goNext advances one page and
 * hides the keyboard, doing nothing on the last page.
 */
package com.neusoft.si.lvlogin.lib.inspay.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.neusoft.si.base.ui.activity.v4.SiFragmentActivity;
import com.neusoft.si.lvlogin.lib.inspay.widget.NoTouchViewPager;
import com.neusoft.si.lvlogin.lib.inspay.widget.StepIndexView;
import com.neusoft.si.lvlogin.lib.livenessloginlib.R;

import java.util.ArrayList;
import java.util.List;

public abstract class StepActivity extends SiFragmentActivity {

    private StepIndexView stepIndexView;//标识
    private StepPagerAdapter stepPagerAdapter;
    private NoTouchViewPager viewPager;//滑动
    private LinearLayout stepIndexViewLayout;
    private List<Fragment> fragments = new ArrayList<>();//滑动显示的布局
    //标识
    private List<Integer> imageIdListSelect = new ArrayList<>();
    /**
     * Icons per step are matched by index: the select list holds the current-step icons and the
     * background list holds the inactive ones.
     */
    private List<Integer> imageIdListBackground = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_login_step_layout);

        initView();
        initData();
        initEvent();
    }

    @Override
    public void initView() {
        viewPager = (NoTouchViewPager) findViewById(R.id.viewPager);
        stepIndexViewLayout = (LinearLayout) findViewById(R.id.stepIndexViewLayout);
    }

    @Override
    public void initData() {
        //设置当前控件
        imageIdListSelect.add(R.drawable.module_login_icon_1_2);
        imageIdListSelect.add(R.drawable.module_login_icon_2_2);
        //设置背景图标
        imageIdListBackground.add(R.drawable.module_login_icon_1_1);
        imageIdListBackground.add(R.drawable.module_login_icon_2_1);
        //需要展示的界面
        addFragments(fragments);
        //初始化
        stepPagerAdapter = new StepPagerAdapter(getSupportFragmentManager(), fragments);

        // The indicator is built after the adapter so its step count can come from getCount().
        stepIndexView = new StepIndexView(this);
        //根据界面数量配置标识
        stepIndexView.init(this, imageIdListSelect, imageIdListBackground, stepPagerAdapter.getCount());
        stepIndexViewLayout.addView(stepIndexView);
    }

    @Override
    public void initEvent() {
        // The adapter is attached here rather than in initData, so the pager shows nothing until
        // initEvent has run.
        viewPager.setAdapter(stepPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                // Each page selection moves the indicator to the same index, so the pager and the
                // indicator stay in step.
                stepIndexView.setCurrent(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Subclasses append their step fragments in display order to the given list, which is the same
     * list the adapter later reads.
     */
    protected abstract List<Fragment> addFragments(List<Fragment> fragments);

    private class StepPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragments;

        StepPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            // The adapter keeps the caller's list reference, so its count and items follow that
            // list.
            mFragments = fragments;
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * 隐藏软键盘/输入法
     */
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getWindow().getDecorView();
        // The decor view's window token is used, so the keyboard is hidden whichever view holds
        // focus.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void goNext() {
        // With 2 steps, count - 1 is 1: from page 0 it moves to page 1, and on page 1 the call
        // does nothing.
        if (viewPager.getCurrentItem() != (stepPagerAdapter.getCount() - 1)) {
            hideInputMethod();
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
        }
    }
}
