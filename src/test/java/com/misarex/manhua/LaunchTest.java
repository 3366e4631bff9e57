/*
 * Starts whatever activity the manifest names as launcher and checks that Glide was asked to load
 * R.drawable.yaw into its gif view. It then polls until that screen has started MainAcivity and is
 * finishing, and checks that no less than 2900 ms passed.
 */
package com.misarex.manhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.misarex.manhua.activity.main.MainAcivity;

import java.util.concurrent.Callable;

import org.junit.Test;

public class LaunchTest extends JobTest {

    /**
     * Kept across polls because getNextStartedActivity consumes the intent, so a second call would
     * return null.
     */
    private Intent next;

    @Test
    public void launcherShowsSplashThenOpensMainScreen() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long started = System.currentTimeMillis();
        final Activity splash = launch(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch);
        assertTrue(app instanceof MyApplication);
        assertEquals(R.drawable.yaw, glideModel(splash.findViewById(R.id.img_gif)));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                if (next == null) {
                    next = nextStarted();
                }
                return next != null && splash.isFinishing();
            }
        });
        // Measured from just before the launch, so this counts the whole time until the splash
        // finishes.
        assertTrue(System.currentTimeMillis() - started >= 2900);
        assertEquals(MainAcivity.class.getName(), next.getComponent().getClassName());
    }
}
