/*
 * Sizes an ImageView to whatever bitmap Glide delivers. The width comes from the measured view,
 * else from its layout params, else from the bitmap itself. The height is then derived from that
 * width and the bitmap's ratio.
 */
package com.lib.app.core.util.glide;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide target that keeps the ImageView's width and sets its height to the bitmap's aspect ratio,
 * so a picture shows whole without empty bands (e.g. chat images).
 */
public class TransformationUtils extends ImageViewTarget<Bitmap> {

    public TransformationUtils(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        // A null or zero-width bitmap leaves the layout alone, which also keeps the division below
        // from dividing by zero.
        if (resource == null || resource.getWidth() <= 0) {
            return;
        }
        int width = view.getWidth();
        if (width <= 0 && view.getLayoutParams() != null) {
            width = view.getLayoutParams().width;
        }
        if (width <= 0) {
            // Not measured and no fixed width: the bitmap keeps its own size.
            width = resource.getWidth();
        }
        // Example: width 300 and a 600x400 bitmap give 300*400/600 = 200. The long product avoids
        // int overflow for large sizes.
        int height = (int) ((long) width * resource.getHeight() / resource.getWidth());
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }
}
