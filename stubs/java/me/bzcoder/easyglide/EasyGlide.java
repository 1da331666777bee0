/*
 * Stand-in for the easyglide helper library (me.bzcoder:easyglide, not served by any registry):
 * only the member the project calls, loading through the served Glide 4.
 */
package me.bzcoder.easyglide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public final class EasyGlide {

    private EasyGlide() {
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
