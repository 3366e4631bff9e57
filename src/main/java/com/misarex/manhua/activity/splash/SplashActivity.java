/*
 * Shows an animated drawable with Glide on a splash screen, then opens MainAcivity and finishes
 * after three seconds. The delay runs on a separate thread started in onInitView. onDestroy
 * interrupts that thread, so onInitView must have run before onDestroy.
 */
package com.misarex.manhua.activity.splash;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.misarex.manhua.R;
import com.misarex.manhua.activity.main.MainAcivity;
import com.misarex.manhua.base.BaseActivity;

public class SplashActivity extends BaseActivity {
    @BindView(R.id.img_gif)
    ImageView imgGif;
    /**
     * Assigned in onInitView and interrupted in onDestroy, which reads it without a null check.
     */
    private Thread mDelayThread;

    @Override
    protected void onInitView() {
        super.onInitView();
        // Both listener methods return false, so Glide still puts the loaded drawable, or its
        // error handling, into imgGif itself; returning true would mean the listener had handled
        // it.
        Glide.with(SplashActivity.this).load(R.drawable.yaw).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imgGif);

        // Show the splash for three seconds, then open the main screen
        mDelayThread = new Thread() {
            public void run() {
                super.run();
                try {
                    Thread.sleep(3000);
                    // startActivity and finish are called from this worker thread, not from the UI
                    // thread.
                    startActivity(new Intent(SplashActivity.this, MainAcivity.class));
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        };
        mDelayThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before its three seconds opens no main screen.
        mDelayThread.interrupt();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }
}
