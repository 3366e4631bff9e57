package com.misarex.manhua;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.misarex.manhua.activity.up_grade.UpgradeActivity;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;

/**
 * The application. Keeps the application context for classes that have none (getContext) and
 * hooks the update service so that a reported upgrade opens UpgradeActivity.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Beta.init(this);
        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
                if (strategy != null) {
                    Intent intent = new Intent(context, UpgradeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        };
    }

    public static Context getContext() {
        return context;
    }
}
