/*
 * Hands the bitmap to Glide's roundedCorners with the radius cut to whole pixels, so 7.9 rounds
 * the corners by 7. The cache key, equals and hashCode all include the radius. Glide therefore
 * caches results separately per radius and treats two instances with an equal radius as the same
 * transformation.
 */
package com.zalvedor.common.widgets;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds a picture's corners by the given radius (pixels).
 */
public class RoundTransformation extends BitmapTransformation {
    public final float radius;

    public RoundTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used, so the bitmap keeps its own size.
        return TransformationUtils.roundedCorners(pool, toTransform, (int) radius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("RoundTransformation" + radius).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundTransformation && ((RoundTransformation) other).radius == radius;
    }

    @Override
    public int hashCode() {
        return ("RoundTransformation" + radius).hashCode();
    }
}
