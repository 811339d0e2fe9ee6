// Stand-in for xUtils 2.x (not served), written for this project: how a bitmap is shown.
package com.lidroid.xutils.bitmap;

import android.graphics.drawable.Drawable;

/** The drawable handed to onLoadFailed when a load fails (none unless set). */
public class BitmapDisplayConfig {

    private Drawable loadFailedDrawable;

    public Drawable getLoadFailedDrawable() {
        return loadFailedDrawable;
    }

    public void setLoadFailedDrawable(Drawable loadFailedDrawable) {
        this.loadFailedDrawable = loadFailedDrawable;
    }
}
