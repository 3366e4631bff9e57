/*
 * Stand-in for com.gyf.barlibrary.ImmersionBar: small working replacement, not the vendor's code.
 * Written from the app's calls (BaseActivity): the settings are kept on the builder and init()
 * applies them to the activity's window and status bar.
 */
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private Activity mActivity;
    private Window mWindow;

    private int mStatusBarColor;
    private float mStatusBarAlpha;
    private boolean mDarkFont;
    private float mDarkFontAlpha;
    private boolean mFullScreen;
    private boolean mFitsSystemWindows;
    private boolean mKeyboardEnable;
    private boolean mNavigationBarEnable;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
        mWindow = activity.getWindow();
        reset();
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** A light status bar (dark icons) exists from Android 6.0. */
    public static boolean isSupportStatusBarDarkFont() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public ImmersionBar reset() {
        mStatusBarColor = Color.TRANSPARENT;
        mStatusBarAlpha = 0f;
        mDarkFont = false;
        mDarkFontAlpha = 0f;
        mFullScreen = false;
        mFitsSystemWindows = false;
        mKeyboardEnable = false;
        mNavigationBarEnable = true;
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        mNavigationBarEnable = enable;
        return this;
    }

    /** colorRes: a colour resource id. */
    public ImmersionBar statusBarColor(int colorRes) {
        mStatusBarColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    /** How far the bar colour is darkened toward black, 0 (none) to 1 (black). */
    public ImmersionBar statusBarAlpha(float alpha) {
        mStatusBarAlpha = alpha;
        return this;
    }

    /** Font colour for Flyme's own status bar API; no effect, other systems have no such call. */
    public ImmersionBar flymeOSStatusBarFontColor(int colorRes) {
        return this;
    }

    public ImmersionBar fullScreen(boolean fullScreen) {
        mFullScreen = fullScreen;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return statusBarDarkFont(darkFont, 0f);
    }

    /** darkFontAlpha: darkening applied to the bar where dark icons are not supported. */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float darkFontAlpha) {
        mDarkFont = darkFont;
        mDarkFontAlpha = darkFontAlpha;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        mFitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mKeyboardEnable = enable;
        return this;
    }

    public void init() {
        if (mWindow == null) {
            return;
        }
        float darken = mStatusBarAlpha;
        if (mDarkFont && !isSupportStatusBarDarkFont()) {
            darken = Math.max(darken, mDarkFontAlpha);
        }
        int color = blendToBlack(mStatusBarColor, darken);
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        mWindow.setStatusBarColor(color);
        if (mNavigationBarEnable) {
            mWindow.setNavigationBarColor(color);
        }

        View decor = mWindow.getDecorView();
        int vis = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (mFullScreen) {
            vis |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (mDarkFont && isSupportStatusBarDarkFont()) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);

        ViewGroup content = mWindow.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(mFitsSystemWindows);
            root.requestApplyInsets();
        }
        if (mKeyboardEnable) {
            mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    /** Drops the activity and window so a destroyed screen is not held. */
    public void destroy() {
        mActivity = null;
        mWindow = null;
    }

    private static int blendToBlack(int color, float ratio) {
        float keep = 1f - ratio;
        return Color.argb(Color.alpha(color) + (int) ((255 - Color.alpha(color)) * ratio),
                (int) (Color.red(color) * keep), (int) (Color.green(color) * keep), (int) (Color.blue(color) * keep));
    }
}
