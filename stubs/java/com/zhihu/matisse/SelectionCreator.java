/*
 * Stand-in for Matisse (com.zhihu.matisse): what the picker offers and how it draws, set before it
 * opens.
 */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.Set;

public final class SelectionCreator {

    /** What the open picker reads; set by forResult. */
    public static Set<MimeType> mimeTypes;
    public static ImageEngine imageEngine;

    private final Activity activity;
    private final Set<MimeType> chosenTypes;
    private ImageEngine engine;

    SelectionCreator(Activity activity, Set<MimeType> mimeTypes) {
        this.activity = activity;
        this.chosenTypes = mimeTypes;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public void forResult(int requestCode) {
        mimeTypes = chosenTypes;
        imageEngine = engine;
        activity.startActivityForResult(new Intent(activity, MatisseActivity.class), requestCode);
    }
}
