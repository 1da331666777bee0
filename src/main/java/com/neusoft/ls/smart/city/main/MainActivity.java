/*
 * Puts MineMessageFragment and NewMineFragment, in that order, into the vp_main ViewPager through
 * CustomPagerAdapter with the main_tabs titles, ties the tl_main TabLayout to that pager, then
 * runs the inherited checkAll.
 */
package com.neusoft.ls.smart.city.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.neusoft.ls.base.permission.activity.LSPermissionActivity;
import com.neusoft.ls.smart.city.R;

import java.util.ArrayList;

/**
 * 主界面：消息与我的两个标签页，启动时检查默认权限
 */
public class MainActivity extends LSPermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new MineMessageFragment());
        fragments.add(new NewMineFragment());
        ViewPager viewPager = findViewById(R.id.vp_main);
        // The adapter is set before setupWithViewPager, so the TabLayout finds it and builds one
        // tab per page right away.
        viewPager.setAdapter(new CustomPagerAdapter(getSupportFragmentManager(),
                getResources().getStringArray(R.array.main_tabs), fragments));
        ((TabLayout) findViewById(R.id.tl_main)).setupWithViewPager(viewPager);
        checkAll();
    }
}
