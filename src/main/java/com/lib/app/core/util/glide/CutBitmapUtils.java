/*
 * Glide target that trims each delivered bitmap to the shape of its ImageView before handing it to
 * BitmapImageViewTarget. The crop keeps the full extent along the limiting side and trims equal
 * amounts from both ends of the other side, producing a sub-bitmap. A null resource passes through
 * unchanged, which clears the view.
 */
package com.lib.app.core.util.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Glide target that cuts the loaded bitmap to the ImageView's aspect ratio, keeping its centre,
 * before showing it; until the view is measured the bitmap is shown whole.
 */
public class CutBitmapUtils extends BitmapImageViewTarget {

    public CutBitmapUtils(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        super.setResource(resource == null ? null : cut(resource, view.getWidth(), view.getHeight()));
    }

    private static Bitmap cut(Bitmap bitmap, int viewWidth, int viewHeight) {
        if (viewWidth <= 0 || viewHeight <= 0) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Compares width/height ratios without division: wider than the view cuts the sides,
        // taller cuts top and bottom.
        if ((long) width * viewHeight > (long) height * viewWidth) {
            // Example: a 400x200 bitmap in a 100x100 view is wider (400*100 > 200*100), so
            // cutWidth = 200*100/100 = 200 and the crop starts at x = (400-200)/2 = 100.
            int cutWidth = (int) ((long) height * viewWidth / viewHeight);
            // A very thin source can round cutWidth down to 0, which createBitmap rejects, so the
            // bitmap is kept whole in that case.
            return cutWidth > 0 ? Bitmap.createBitmap(bitmap, (width - cutWidth) / 2, 0, cutWidth, height) : bitmap;
        } else if ((long) width * viewHeight < (long) height * viewWidth) {
            int cutHeight = (int) ((long) width * viewHeight / viewWidth);
            return cutHeight > 0 ? Bitmap.createBitmap(bitmap, 0, (height - cutHeight) / 2, width, cutHeight) : bitmap;
        }
        return bitmap;
    }
}
