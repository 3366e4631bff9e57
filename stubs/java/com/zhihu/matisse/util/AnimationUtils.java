/*
 * Stand-in for the AnimationUtils helper the app imports from com.zhihu.matisse.util: small
 * working replacement, not the vendor's code, written from the app's calls. intoAnmation slides
 * a screen's left part in from the left edge and its right part in from the right edge.
 */
package com.zhihu.matisse.util;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimationUtils {
    private static final long DURATION = 500;

    public static void intoAnmation(View left, View right) {
        left.startAnimation(slideFrom(-1f));
        right.startAnimation(slideFrom(1f));
    }

    /** fromX: start offset as a fraction of the view's own width (negative: from the left). */
    private static Animation slideFrom(float fromX) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(DURATION);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }
}
