/*
 * Makes a ViewPager take the height of the page at a stored position rather than a fixed or
 * wrap_content height. Page views are registered by position through setObjectForPosition, and
 * onMeasure measures the view at the current position to get its natural height. When the page
 * changes, resetHeight records the new position and writes the last measured height into the
 * layout params. Setting the layout params requests a new layout, so onMeasure runs again and
 * measures the page now selected.
 */
package com.lib.app.core.view.vp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.lib.app.core.util.MyLog;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 主要用于多个子界面layout高度不一样时，ViewPager自适应高度
 */
public class AutoHeightViewPager extends ScrollViewPager {

    /**
     * Maps page position to its view; a position registered twice keeps only the latest view.
     */
    private HashMap<Integer, View> mChildrenViews = new LinkedHashMap<>();
    /**
     * Position whose view decides the height; it starts at 0 and changes only through resetHeight.
     */
    private int current;
    /**
     * Last measured height in pixels; it keeps its old value when no view is stored for the
     * current position.
     */
    private int height = 0;

    public AutoHeightViewPager(Context context) {
        super(context);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //让ViewPager高度自适应，之所以不用wrap_content,高度自适应，是因为这样只是为了测量高度，并不是显示的高度就为这么多
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //如果子view为空，或者小于等于current，就直接跳过
        if (mChildrenViews != null && mChildrenViews.size() > current) {
            //获得当前子View
            View child = mChildrenViews.get(current);
            // A null view (position never stored) leaves the parent's height spec as it was.
            if (child != null) {
                //计算子View的宽高
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                // The UNSPECIFIED height above lets the child report its full natural height, for
                // example 480px.
                height = child.getMeasuredHeight();
                // With EXACTLY, that 480px becomes the pager's height instead of a size taken from
                // the parent.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        MyLog.i("高度=" + height);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * 因为ViewPager有缓存，一般默认limit=1，所以切换界面时，要重置一下高度，不然高度是固定的；可以监听child 状态变更
     * @param currentPos 当前位置
     */
    public void resetHeight(int currentPos) {
        // The position is saved before the guard, so the next onMeasure uses it even when the
        // guard fails.
        this.current = currentPos;
        // The guard passes when more views are stored than the position index, for example three
        // views stored and currentPos 2.
        if (mChildrenViews != null && mChildrenViews.size() > currentPos) {
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                // This height comes from the previous measure, and setLayoutParams then triggers a
                // new measure for the new position.
                layoutParams.height = height;
            }
            setLayoutParams(layoutParams);
        }
    }

    /**
     * 保存position与对应的View
     */
    public void setObjectForPosition(View view, int position) {
        if (mChildrenViews == null) {
            mChildrenViews = new LinkedHashMap<>();
        }
        mChildrenViews.put(position, view);
    }
}
