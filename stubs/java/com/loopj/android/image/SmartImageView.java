/*
 * Stand-in for SmartImageView (android-smart-image-view), which no registry here serves: an
 * ImageView that loads its picture from a URL, written from the calls this app makes. The
 * loading is done by Glide.
 */
package com.loopj.android.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/**
 * An ImageView whose picture comes from a URL.
 */
public class SmartImageView extends ImageView {

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Loads the picture at this URL into the view.
     */
    public void setImageUrl(String url) {
        Glide.with(this).load(url).into(this);
    }

    /**
     * Loads the picture at this URL into the view; when the URL is empty or the picture cannot
     * be loaded, the view shows the fallback image instead.
     */
    public void setImageUrl(String url, @DrawableRes int fallbackResource) {
        Glide.with(this).load(url).error(fallbackResource).into(this);
    }
}
