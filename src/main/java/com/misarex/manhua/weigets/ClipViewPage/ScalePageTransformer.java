package com.misarex.manhua.weigets.ClipViewPage;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Shows the current page full size and shrinks the pages beside it, down to MIN_SCALE one page
 * away.
 */
public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(@NonNull View page, float position) {
        float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.min(Math.abs(position), 1f));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
