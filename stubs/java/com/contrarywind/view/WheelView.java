/*
 * Stand-in for the wheelview part of Android-PickerView, which no registry here serves: a
 * vertical scroll wheel that picks one item, written from the calls this app makes.
 */
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows the items of its {@link WheelAdapter} as a vertical wheel with the current item in the
 * middle band. The user drags or flings the wheel, or taps an item above or below the band;
 * the wheel then comes to rest on one item, which becomes the current item and is reported to
 * the {@link OnItemSelectedListener}. {@link #setCurrentItem(int)} moves the wheel without
 * reporting. A cyclic wheel joins its last item to its first.
 */
public class WheelView extends View {

    /**
     * Rows on screen, the current one in the middle.
     */
    private static final int ITEMS_VISIBLE = 7;
    /**
     * Colors here are fixed, whatever the layout attributes say. The library's wheel takes them
     * from layout attributes and from setters such as setTextColorCenter, setTextColorOut and
     * setDividerColor.
     */
    private static final int TEXT_COLOR_CENTER = 0xFF2A2A2A;
    private static final int TEXT_COLOR_OUT = 0xFFA8A8A8;
    private static final int DIVIDER_COLOR = 0xFFD5D5D5;

    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastTouchY;
    private float downTouchY;
    private boolean dragging;
    private boolean animating;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isLoop = true;
    /**
     * Scroll position in pixels: item i is in the middle band when offset == i * itemHeight.
     */
    private float offset;

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            if (!animating) {
                return;
            }
            if (scroller.computeScrollOffset()) {
                offset = scroller.getCurrY();
                invalidate();
            }
            if (scroller.isFinished()) {
                animating = false;
                onSettled();
            } else {
                postOnAnimation(this);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                context.getResources().getDisplayMetrics());
        paintCenterText.setTextSize(textSize);
        paintCenterText.setColor(TEXT_COLOR_CENTER);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintOuterText.setTextSize(textSize);
        paintOuterText.setColor(TEXT_COLOR_OUT);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(DIVIDER_COLOR);
        paintDivider.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        // Row height is fixed here at 2.4 times the text size. The library's wheel lets the
        // spacing between rows be set with setLineSpacingMultiplier.
        itemHeight = textSize * 2.4f;

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Shows these items, starting at the first one.
     */
    public void setAdapter(WheelAdapter adapter) {
        stopScrolling();
        this.adapter = adapter;
        this.offset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel at once to this item; the listener is not told.
     */
    public void setCurrentItem(int currentItem) {
        stopScrolling();
        this.offset = currentItem * itemHeight;
        invalidate();
    }

    /**
     * Whether the wheel wraps from its last item to its first.
     */
    public void setCyclic(boolean cyclic) {
        this.isLoop = cyclic;
        if (!cyclic) {
            offset = clampOffset(Math.round(offset / itemHeight) * itemHeight);
        }
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Index of the item in (or nearest to) the middle band.
     */
    private int getCurrentIndex() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(offset / itemHeight);
        if (isLoop) {
            return Math.floorMod(index, count);
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private float clampOffset(float value) {
        if (isLoop) {
            return value;
        }
        float max = Math.max(0, getItemsCount() - 1) * itemHeight;
        return Math.max(0, Math.min(max, value));
    }

    // ---- measuring and drawing ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int wantedHeight = (int) (itemHeight * ITEMS_VISIBLE) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wantedHeight, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float bandTop = centerY - itemHeight / 2;
        float bandBottom = centerY + itemHeight / 2;
        canvas.drawLine(0, bandTop, getWidth(), bandTop, paintDivider);
        canvas.drawLine(0, bandBottom, getWidth(), bandBottom, paintDivider);

        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        Paint.FontMetrics metrics = paintCenterText.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int first = (int) Math.floor(offset / itemHeight) - ITEMS_VISIBLE / 2 - 1;
        int last = (int) Math.ceil(offset / itemHeight) + ITEMS_VISIBLE / 2 + 1;
        for (int i = first; i <= last; i++) {
            int index = i;
            if (isLoop) {
                index = Math.floorMod(i, count);
            } else if (i < 0 || i >= count) {
                continue;
            }
            // This stub draws the rows flat and evenly spaced. The library's wheel draws them on a
            // curve and squeezes the rows toward the top and bottom edges.
            float rowCenter = centerY + i * itemHeight - offset;
            Paint paint = Math.abs(rowCenter - centerY) < itemHeight / 2 ? paintCenterText : paintOuterText;
            canvas.drawText(String.valueOf(adapter.getItem(index)), centerX, rowCenter + baselineShift, paint);
        }
    }

    // ---- touch and scrolling ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScrolling();
                downTouchY = event.getY();
                lastTouchY = downTouchY;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downTouchY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Dragging up brings later items into the band.
                    offset = clampOffset(offset + (lastTouchY - event.getY()));
                    invalidate();
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        fling(velocityY);
                    } else {
                        scrollToOffset(Math.round(offset / itemHeight) * itemHeight);
                    }
                } else {
                    // A tap on a row above or below the band brings that row to the middle.
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    scrollToOffset(clampOffset((Math.round(offset / itemHeight) + rows) * itemHeight));
                    performClick();
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                scrollToOffset(Math.round(offset / itemHeight) * itemHeight);
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Flings the wheel and makes it stop exactly on an item.
     */
    private void fling(float velocityY) {
        int minY = isLoop ? Integer.MIN_VALUE / 2 : 0;
        int maxY = isLoop ? Integer.MAX_VALUE / 2 : (int) clampOffset(Integer.MAX_VALUE);
        scroller.fling(0, Math.round(offset), 0, Math.round(-velocityY), 0, 0, minY, maxY);
        scroller.setFinalY(Math.round(clampOffset(Math.round(scroller.getFinalY() / itemHeight) * itemHeight)));
        startAnimation();
    }

    private void scrollToOffset(float target) {
        int start = Math.round(offset);
        int distance = Math.round(target) - start;
        scroller.startScroll(0, start, 0, distance, Math.min(400, 100 + Math.abs(distance)));
        startAnimation();
    }

    private void startAnimation() {
        animating = true;
        removeCallbacks(animationStep);
        postOnAnimation(animationStep);
    }

    private void stopScrolling() {
        animating = false;
        removeCallbacks(animationStep);
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
    }

    /**
     * The wheel came to rest after the user moved it: it stands on an item, which is reported.
     */
    private void onSettled() {
        offset = Math.round(offset / itemHeight) * itemHeight;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentIndex());
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopScrolling();
        super.onDetachedFromWindow();
    }
}
