package com.fennenia.fennenia;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * GifImageView decodes android:src / setImageResource with libpl_droidsonroids_gif.so, an Android-only
 * native library. This shadow makes it fall back to what a plain ImageView does with the resource.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
