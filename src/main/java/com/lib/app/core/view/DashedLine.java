/*
 * View that paints its whole area as a single dashed stroke. The paint and its density-scaled dash
 * pattern are set up once in the constructor. onDraw rebuilds a one-segment path from the current
 * size on every draw, so a resize needs no extra handling.
 */
package com.lib.app.core.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lib.app.core.R;

/**
 * 虚线
 * <p>
 * Draws one dashed line through the middle of the view: vertical when the view is taller than
 * wide, horizontal otherwise. The line is as thick as the narrow side of the view.
 */
public class DashedLine extends View {

    /**
     * Kept as a field and reused, so onDraw allocates nothing per frame.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DashedLine(Context context) {
        this(context, null);
    }

    public DashedLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        // The colour is fixed at construction; this class reads no XML attributes of its own.
        paint.setColor(ContextCompat.getColor(context, R.color.gray_5));
        // 4dp dash, 3dp gap.
        paint.setPathEffect(new DashPathEffect(new float[]{4 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // A path is drawn rather than drawLine, as hardware-accelerated lines may ignore the dash.
        path.reset();
        if (height > width) {
            // The stroke width is set on each draw because the narrow side can change whenever the
            // view is resized.
            paint.setStrokeWidth(width);
            path.moveTo(width / 2f, 0);
            path.lineTo(width / 2f, height);
        } else {
            paint.setStrokeWidth(height);
            path.moveTo(0, height / 2f);
            path.lineTo(width, height / 2f);
        }
        canvas.drawPath(path, paint);
    }
}
