/*
 * Callback that reports which pager item position was clicked.
 */
package com.neusoft.ls.smart.city.main.inf;

public interface MineAdapterInterface {
    void onPagerItemClick(int position);
}
