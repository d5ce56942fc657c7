/*
 * A ClickableSpan that does its own drawing: it paints its text in textColor without underline,
 * ignoring the TextView's link colour. A tap first sets the TextView's highlight colour and then
 * calls the listener, which may be null.
 */
package com.lib.app.core.util;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Clickable text span: draws its text in textColor without underline, forwards taps to the
 * listener and uses pressColor as the highlight of the TextView while the span is pressed.
 */
public class Clickable extends ClickableSpan {

    private final View.OnClickListener listener;
    private final int textColor;
    private final int pressColor;

    public Clickable(View.OnClickListener listener, int textColor, int pressColor) {
        this.listener = listener;
        this.textColor = textColor;
        this.pressColor = pressColor;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The highlight colour belongs to the whole TextView, so it also affects other selectable
        // or clickable text in that view.
        if (widget instanceof TextView) {
            ((TextView) widget).setHighlightColor(pressColor);
        }
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Setting the colour here overrides the link colour that ClickableSpan would otherwise
        // take from the TextView.
        ds.setColor(textColor);
        ds.setUnderlineText(false);
    }
}
