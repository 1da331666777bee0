/*
 * Callback that reports a tapped home menu item by its name and position.
 */
package com.neusoft.ls.smart.city.main.callback;

public interface HomeMenuItemCallBack {
    void onItemClick(String name, int position);
}
