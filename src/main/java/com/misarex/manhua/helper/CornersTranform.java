/*
 * Rounds a bitmap's corners for Glide. equals, hashCode and the disk cache key all come from the
 * class ID plus the radius, so Glide's caches keep pictures of different radii apart and reuse
 * results for equal radii.
 */
package com.misarex.manhua.helper;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the picture's corners; the radius is in pixels.
 */
public class CornersTranform extends BitmapTransformation {

    private static final String ID = "com.misarex.manhua.helper.CornersTranform";
    private final float mRadius;

    public CornersTranform(float radius) {
        mRadius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The float radius is truncated here: 7.9 draws as 7 pixels, yet 7.9 and 7.0 still get
        // different cache keys.
        return TransformationUtils.roundedCorners(pool, toTransform, (int) mRadius);
    }

    @Override
    public boolean equals(Object o) {
        // This must agree with hashCode and the disk key. Two instances with radius 8f are equal,
        // so their cached results are shared.
        return o instanceof CornersTranform && ((CornersTranform) o).mRadius == mRadius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + Float.floatToIntBits(mRadius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // Adds the float's four big-endian bytes, so the radius, and not only the class, changes
        // the disk key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(mRadius).array());
    }
}
