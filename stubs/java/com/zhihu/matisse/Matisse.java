/*
 * Stand-in for com.zhihu.matisse.Matisse: small working replacement, not the vendor's code,
 * written from the app's calls (MatissePhotoHelper): Matisse.from(activity).choose(types)
 * .countable(..).maxSelectable(..).forResult(requestCode).
 */
package com.zhihu.matisse;

import android.app.Activity;

import java.util.Set;

public final class Matisse {
    private final Activity mActivity;

    private Matisse(Activity activity) {
        mActivity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(mActivity, mimeTypes);
    }
}
