package com.misarex.manhua.weigets.ClipViewPage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * ViewPager narrower than its parent that lets the neighbouring pages show beside it (its parent
 * must not clip children either). A tap on a side page, even outside the pager's bounds when the
 * parent forwards the touch, selects that page.
 */
public class ClipViewPager extends ViewPager {

    private float mDownX;
    private float mDownY;

    public ClipViewPager(Context context) {
        this(context, null);
    }

    public ClipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(ev.getRawX() - mDownX) < slop && Math.abs(ev.getRawY() - mDownY) < slop) {
                int page = pageAt(ev.getRawX(), ev.getRawY());
                if (page >= 0 && page != getCurrentItem()) {
                    setCurrentItem(page);
                }
            }
        }
        return handled;
    }

    /**
     * The adapter position of the page drawn under the screen point, or -1.
     */
    private int pageAt(float rawX, float rawY) {
        int[] location = new int[2];
        int pageWidth = getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getLocationOnScreen(location);
            if (pageWidth > 0 && rawX >= location[0] && rawX < location[0] + child.getWidth() * child.getScaleX()
                    && rawY >= location[1] && rawY < location[1] + child.getHeight() * child.getScaleY()) {
                return Math.round((float) (child.getLeft() - getPaddingLeft()) / pageWidth);
            }
        }
        return -1;
    }
}
