/*
 * Common setup for every screen. Before the parent onCreate runs, it drops the title bar, keeps
 * the screen on and sets the fullscreen window flag; after it, it applies the layout, pins the
 * font scale, binds views and styles the status bar through ImmersionBar. Private flags decide
 * which status bar style initStatusBar applies, and subclasses change fullScreen and splashFull
 * through setters before the call that ends onCreate. Lifecycle overrides report sessions to Umeng
 * analytics, hide the navigation bar again on restart, record at each stop whether the app is
 * still in front, and release ImmersionBar and the bindings on destroy.
 */
package com.misarex.manhua.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.barlibrary.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.misarex.manhua.R;
import com.misarex.manhua.util.CommonUtil;

import java.util.List;

/**
 * Base screen. onCreate is final, so subclasses plug in through preInit, getLayoutId, onInitData
 * and onInitView, which are called in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private boolean fullScreen;
    private boolean splashFull;//开屏页全屏显示
    private boolean topHasColor;//顶部状态栏已设置颜色
    private boolean noTitleBar;
    private Unbinder unbinder;
    private boolean mSystemFontDark = true;

    protected ImmersionBar immersionBar;
    protected boolean inForeground = true;

    @Override
    protected final void onCreate(@Nullable Bundle savedInstanceState) {

        //全屏显示并保持屏幕常亮
        Window window = getWindow();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Hides the status bar for the whole window, independent of the ImmersionBar styling
        // applied later.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);

        // Runs before setContentView and binding, so no bound view exists yet, but a subclass can
        // already set flags here.
        preInit(savedInstanceState);
        setContentView(getLayoutId());
        initFontScale();
        // Binding happens after setContentView so the fields exist before onInitData and onInitView
        // run.
        unbinder = ButterKnife.bind(this);

        // Base ImmersionBar setup with a fully transparent (alpha 0) status bar color, which
        // initStatusBar later builds on or resets.
        immersionBar = ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false);
        immersionBar.statusBarColor(R.color.color_109)
                .statusBarAlpha(0f)
                .flymeOSStatusBarFontColor(R.color.list_split_item_color);
        Log.e("currentView", getLocalClassName());
        // If onInitData throws, onInitView is skipped and the error is reported to analytics instead
        // of crashing the screen.
        try {
            onInitData(savedInstanceState);
            onInitView();
        } catch (Exception e) {
            MobclickAgent.reportError(this, getLocalClassName() + "发生异常：" + e.getMessage());
        }

        if (CommonUtil.hasNavBar(this)) {
            hideNavBar();
        }
        // At this point splashFull is whatever preInit or onInitView set. It is forced true
        // afterwards, so any later initStatusBar call takes the splash branch.
        initStatusBar();
        setSplashFull(true);
    }

    /**
     * Does nothing below Lollipop or when CommonUtil.getPhoneModel() equals one excluded model
     * string. Otherwise it checks splashFull first, then noTitleBar. Failing both, and only if
     * fullScreen is false, it fits the layout to the system windows with keyboard handling and
     * uses either the default color or the existing one when topHasColor is set. With fullScreen
     * true and the other two flags false, init is never called here.
     */
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !TextUtils.equals(CommonUtil.getPhoneModel(), "OPPO R7sm")) {
            // Returns at once, so the dark-font fallback below is not applied to the splash style.
            if (splashFull) {
                immersionBar.reset()
                        .navigationBarEnable(false)
                        .fullScreen(true)
                        .flymeOSStatusBarFontColor(R.color.list_split_item_color)
                        .statusBarDarkFont(mSystemFontDark)
                        .init();
                return;
            }

            //不支持状态栏深色字体时，设置状态栏透明度
            if (!ImmersionBar.isSupportStatusBarDarkFont()) {
                // Requests dark font with a 0.2 alpha fallback. The reset() in the noTitleBar
                // branch discards this setting, while the fitted branch keeps it.
                immersionBar.statusBarDarkFont(true, 0.2f);
            }

            if (noTitleBar) {
                immersionBar.reset()
                        .navigationBarEnable(false)
                        .fullScreen(true)
                        //单独指定Activity的状态栏颜色
                        .statusBarColor(R.color.color_109)
                        .statusBarAlpha(0.5f)
                        .statusBarDarkFont(mSystemFontDark)
                        .flymeOSStatusBarFontColor(R.color.list_split_item_color)
                        .init();
            } else {
                if (!fullScreen) {
                    immersionBar.fitsSystemWindows(true)
                            .keyboardEnable(true);
                    if (!topHasColor) {
                        immersionBar.statusBarColor(R.color.color_109)
                                .statusBarAlpha(0.5f)
                                .statusBarDarkFont(mSystemFontDark)
                                .flymeOSStatusBarFontColor(R.color.list_split_item_color)
                                .init();
                    } else {
                        // Inits with the color already on immersionBar, which is color_109 at
                        // alpha 0 from onCreate unless a subclass changed it.
                        immersionBar.init();
                    }
                }
            }


        }
    }

    @Override
    protected void onRestart(){
        super.onRestart();
        // Hides the navigation bar again when the screen returns after being stopped, since
        // onCreate hid it only once.
        if (CommonUtil.hasNavBar(this)) {
            hideNavBar();
        }
    }

    protected void setSplashFull(boolean isSplashFull) {
        splashFull = isSplashFull;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        immersionBar.destroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    protected void setFullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng session tracking; the onPause call below closes the session this opens.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stays true when this app's process is still in the foreground after the screen stops,
        // for example when another of its screens covers it.
        inForeground = isRunningForeground();
    }

    //判断程序是否在前台
    public boolean isRunningForeground() {
        // Scans the running processes for one whose importance is IMPORTANCE_FOREGROUND and whose
        // name equals this app's process name. A null list counts as background.
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcessInfos = am.getRunningAppProcesses();
        if (appProcessInfos == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcessInfo : appProcessInfos) {
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    appProcessInfo.processName.equals(getApplicationInfo().processName)) {
                return true;
            }
        }
        return false;
    }

    protected void hideNavBar() {
        // On API 12 to 18 the bar is only hidden, and the system shows it again on the next touch.
        // API 11 and below are left alone.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // The LAYOUT flags let content extend under the bars, and IMMERSIVE keeps the bars
            // hidden until the user swipes from an edge.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);

            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    private void initFontScale() {
        // Forces fontScale to 1 so the system font-size setting no longer enlarges sp text. For
        // example, at density 3.0 scaledDensity becomes 3.0, so 14sp renders as 42px whatever the
        // user's setting. The configuration from getResources() is changed in place and then
        // pushed to the base context's resources.
        Configuration configuration = getResources().getConfiguration();
        configuration.fontScale = 1f; //1 设置正常字体大小的倍数
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().getResources().updateConfiguration(configuration, metrics);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default handling, so fragment back-stack entries
        // are not popped first.
        finish();
    }

    protected void preInit(@Nullable Bundle savedInstanceState) {
    }


    protected abstract int getLayoutId();


    /**
     * Runs before initStatusBar, so flag setters called here still take effect.
     */
    protected void onInitView() {
    }

    protected void onInitData(@Nullable Bundle savedInstanceState) {
    }

}
