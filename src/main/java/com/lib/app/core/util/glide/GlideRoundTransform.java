/*
 * Glide bitmap transformation that centre-crops the source to the requested output size. It then
 * paints the result through a clamped BitmapShader as a rounded rectangle onto a bitmap taken from
 * Glide's pool. The intermediate crop is returned to the pool. equals, hashCode and
 * updateDiskCacheKey all depend on the radius, so Glide's memory and disk caches keep results with
 * different radii apart.
 */
package com.lib.app.core.util.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the image to the target size and rounds its corners.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.lib.app.core.util.glide.GlideRoundTransform";
    /**
     * Encoded once, because updateDiskCacheKey runs for every request that uses this
     * transformation.
     */
    private static final byte[] ID_BYTES = ID.getBytes(StandardCharsets.UTF_8);

    private final int radius;

    /**
     * @param radius corner radius in pixels
     */
    public GlideRoundTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = com.bumptech.glide.load.resource.bitmap.TransformationUtils
                .centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        // Needed so the pixels outside the rounded rectangle stay transparent rather than being
        // treated as opaque.
        result.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), radius, radius, paint);
        // Detaches the canvas from the result before the result is handed back to Glide.
        canvas.setBitmap(null);
        // centerCrop can return the source itself when no crop is needed. Only a newly made
        // intermediate goes back to the pool; the source is left to Glide.
        if (cropped != toTransform) {
            pool.put(cropped);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The radius is added as four big-endian bytes after the id, so radius 8 and radius 16
        // give different disk cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
