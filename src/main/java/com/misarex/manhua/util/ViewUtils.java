/*
 * Screen size, dp and sp conversion, and bitmap helpers: decoding a picture from a web or local
 * Uri, and stacking bitmaps into one JPEG in the cache directory.
 */
package com.misarex.manhua.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

public class ViewUtils {

    public static int getPhoneHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * Decodes the picture behind an http(s) URL or a local (content, file) Uri; null when it is
     * not a picture.
     */
    public static Bitmap getLocalOrNetBitmap(Context context, Uri uri) throws IOException {
        String scheme = uri.getScheme();
        // Only http and https go through URL; any other scheme, such as content or file, goes to
        // the content resolver.
        InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(uri.toString()).openStream()
                : context.getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Joins the pictures top to bottom into one long JPEG in the cache dir, each scaled to the
     * widest one's width, and returns its path. Null entries are left out.
     */
    public static String combineImage(List<Bitmap> bitmaps, Context context) throws IOException {
        // Starting at 1 keeps the width positive when the list is empty or holds only nulls.
        int width = 1;
        for (Bitmap b : bitmaps) {
            if (b != null) width = Math.max(width, b.getWidth());
        }
        int height = 0;
        for (Bitmap b : bitmaps) {
            // Multiplying before dividing keeps integer precision: 300x200 scaled to width 600
            // gives 200 * 600 / 300 = 400.
            if (b != null) height += b.getHeight() * width / b.getWidth();
        }
        // createBitmap rejects a zero height, so at least one row is made.
        Bitmap result = Bitmap.createBitmap(width, Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap b : bitmaps) {
            if (b == null) continue;
            int h = b.getHeight() * width / b.getWidth();
            // A null source rect draws the whole bitmap, stretched into its slot; top grows by the
            // same h summed above, so the slots meet without gaps.
            canvas.drawBitmap(b, null, new Rect(0, top, width, top + h), null);
            top += h;
        }
        File file = new File(context.getCacheDir(), "combine_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        result.recycle();
        return file.getAbsolutePath();
    }
}
