/*
 * Keeps a comma-separated history of entered names in shared preferences under a key the caller
 * gives, and offers it as auto-complete suggestions on a CustomEditText.
 */
package com.neusoft.si.lvlogin.lib.inspay.util;

import android.content.Context;
import android.view.ViewGroup;

import com.neusoft.si.base.core.helper.AppGlobalHelper;
import com.neusoft.si.lvlogin.lib.inspay.base.adapter.MyArrayAdapter;
import com.neusoft.si.lvlogin.lib.inspay.customView.edittext.CustomEditText;
import com.neusoft.si.lvlogin.lib.livenessloginlib.R;

public class LoginUtil {
    public static void initAutoComplete(final Context mContext, final String KEY, CustomEditText cetName) {
        // With no saved history the field is left without an adapter.
        String history = AppGlobalHelper.getSharePrefStr(mContext, KEY);
        if (history == null)
            return;

        String[] hisArrays = history.split(",");

        MyArrayAdapter<String> adapter = new MyArrayAdapter<String>(mContext, R.layout.module_login_login_history_item, hisArrays);

        // Only the first three entries are offered, and they are the newest because saveHistory
        // prepends; for example, "c,b,a,z," splits to four items and shows c, b, a.
        if (hisArrays.length > 3) {
            String[] newArrays = new String[3];

            System.arraycopy(hisArrays, 0, newArrays, 0, 3);
            adapter = new MyArrayAdapter<String>(mContext, R.layout.module_login_login_history_item, newArrays);
        }

        cetName.setThreshold(1);//至少多少个字符开始检测
        cetName.setDropDownHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        cetName.setDropDownVerticalOffset(Utils.dpTpPx(mContext, 2));
        cetName.setDropDownHorizontalOffset(Utils.dpTpPx(mContext, 2));
        cetName.setAdapter(adapter);
    }

    public static void saveHistory(final Context mContext, final String KEY, CustomEditText cetName) {
        String name = cetName.getTextWithoutTypeAndUpperCase();
        String history = AppGlobalHelper.getSharePrefStr(mContext, KEY);
        if (history == null)
            history = "";

        // Wrapping both sides in commas matches whole entries only: with history "ab,c," the name
        // "b" is not found in ",ab,c,", so it is added. An existing name is neither added again
        // nor moved to the front.
        if (!("," + history).contains("," + name + ",")) {
            StringBuilder builder = new StringBuilder(history);

            builder.insert(0, name + ",");
            AppGlobalHelper.setSharePref(mContext, KEY, builder.toString());
        }
    }
}
