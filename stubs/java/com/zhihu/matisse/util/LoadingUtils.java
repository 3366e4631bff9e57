/*
 * Stand-in for the LoadingUtils helper the app imports from com.zhihu.matisse.util: small
 * working replacement, not the vendor's code, written from the app's calls. loading shows the
 * given image and spins it; endLoading stops it and hides it.
 */
package com.zhihu.matisse.util;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class LoadingUtils {

    public static void loading(ImageView image, Activity activity) {
        RotateAnimation spin = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        spin.setDuration(1000);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(activity, android.R.anim.linear_interpolator);
        image.setVisibility(View.VISIBLE);
        image.startAnimation(spin);
    }

    public static void endLoading(ImageView image) {
        image.clearAnimation();
        image.setVisibility(View.GONE);
    }
}
