/*
 * Stand-in for com.tbruyelle.rxpermissions.RxPermissions (RxJava 1): small working replacement,
 * not the vendor's code, written from the app's call (MainAcivity). request(...) emits one
 * Boolean, true when every permission is granted: at once when all already are, otherwise after
 * asking through a headless support fragment (so the answer reaches it through the activity's
 * onRequestPermissionsResult).
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.functions.Func0;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissions";

    private final FragmentActivity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = (FragmentActivity) activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                if (allGranted(permissions)) {
                    return Observable.just(true);
                }
                PublishSubject<Boolean> result = PublishSubject.create();
                requestFragment().ask(permissions, result);
                return result;
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private PermissionsFragment requestFragment() {
        FragmentManager fm = mActivity.getSupportFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /** Headless fragment that asks and hands the answer to the waiting subject. */
    public static class PermissionsFragment extends Fragment {
        private static final int REQUEST_CODE = 42;
        private PublishSubject<Boolean> mResult;

        void ask(String[] permissions, PublishSubject<Boolean> result) {
            mResult = result;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mResult == null) {
                return;
            }
            boolean granted = true;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            PublishSubject<Boolean> subject = mResult;
            mResult = null;
            subject.onNext(granted && grantResults.length == permissions.length);
            subject.onCompleted();
        }
    }
}
