package com.misarex.manhua.helper;

import android.app.Activity;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.Set;

/**
 * Opens the photo picker. The picked pictures come back to the activity's onActivityResult under
 * requestCode.
 */
public class MatissePhotoHelper {

    private static final int MAX_SELECTABLE = 9;

    public static void selectPhoto(Activity activity, int requestCode, Set<MimeType> mimeTypes) {
        Matisse.from(activity)
                .choose(mimeTypes)
                .countable(true)
                .maxSelectable(MAX_SELECTABLE)
                .forResult(requestCode);
    }
}
