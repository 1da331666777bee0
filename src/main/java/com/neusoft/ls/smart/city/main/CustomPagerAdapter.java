/*
 * Backs a ViewPager with fragments passed in at construction: titles supply the page count and tab
 * labels, and getItem returns the fragment at the same index, so both collections must be in
 * matching order.
 */
package com.neusoft.ls.smart.city.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import java.util.ArrayList;

public class CustomPagerAdapter extends FragmentPagerAdapter{

        private String[] titles;
        private ArrayList<Fragment> fragmentList;

        public CustomPagerAdapter(FragmentManager fm, String[] titles,ArrayList<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragmentList = fragments;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            Log.e("position",""+position);
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count follows titles, so fragmentList must hold at least titles.length entries
            // or getItem throws IndexOutOfBoundsException.
            return titles.length;
        }

    }
