/*
 * Stand-in for SmartRefreshHorizontal: small working replacement, not the vendor's code, written
 * from the app's calls. A FrameLayout around one content view (e.g. a RecyclerView): a
 * horizontal drag past the content's left edge fires OnRefreshListener.onRefresh, past its right
 * edge OnLoadMoreListener.onLoadMore; finishRefresh / finishLoadMore bring the content back.
 * Auto load-more (loading when the content is scrolled to its end) is not done here: its setting
 * has no effect.
 */
package com.scwang.smartrefresh.horizontal;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Follows one drag at a time from IDLE into a left or right pull, then into refreshing or loading,
 * and moves the content with translationX. This stub adds only a text header and no footer view,
 * so a load-more pull just slides the content.
 */
public class SmartRefreshHorizontal extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0, PULL_REFRESH = 1, PULL_LOAD = 2, REFRESHING = 3, LOADING = 4;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private float mHeaderPx;
    private float mFooterPx;
    private float mDragRate = 0.5f;
    private int mReboundDuration = 300;
    private boolean mFooterTranslationContent = true;

    private final ClassicsHeader mHeader;
    private final int mTouchSlop;
    private int mState = IDLE;
    private float mDownX, mDownY;
    private float mOffset;
    private ValueAnimator mAnimator;

    public SmartRefreshHorizontal(Context context) {
        this(context, null);
    }

    public SmartRefreshHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderPx = dp(100);
        mFooterPx = dp(60);
        mHeader = new ClassicsHeader(context);
        mHeader.setVisibility(INVISIBLE);
        addView(mHeader, new LayoutParams((int) mHeaderPx, LayoutParams.MATCH_PARENT));
    }

    private float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    /** The content: the child that is not the header. */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mHeader) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = ev.getY();
                super.dispatchTouchEvent(ev);
                // Keeps the gesture even when no child takes it, so a pull can still start.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mState == PULL_REFRESH) {
                    moveTo(Math.max(0, (x - mDownX) * mDragRate));
                    return true;
                }
                if (mState == PULL_LOAD) {
                    moveTo(Math.min(0, (x - mDownX) * mDragRate));
                    return true;
                }
                if (mState == IDLE && startPull(x, ev.getY())) {
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == PULL_REFRESH || mState == PULL_LOAD) {
                    release();
                    return true;
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean startPull(float x, float y) {
        float dx = x - mDownX;
        View content = content();
        if (content == null || Math.abs(dx) <= mTouchSlop || Math.abs(dx) <= Math.abs(y - mDownY)) {
            return false;
        }
        if (dx > 0 && !content.canScrollHorizontally(-1)) {
            mState = PULL_REFRESH;
        } else if (dx < 0 && !content.canScrollHorizontally(1)) {
            mState = PULL_LOAD;
        } else {
            return false;
        }
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mDownX = x;
        return true;
    }

    private void release() {
        if (mState == PULL_REFRESH && mOffset >= mHeaderPx) {
            mState = REFRESHING;
            mHeader.setText(ClassicsHeader.REFRESH_HEADER_REFRESHING);
            animateTo(mHeaderPx);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        } else if (mState == PULL_LOAD && -mOffset >= mFooterPx) {
            mState = LOADING;
            animateTo(mFooterTranslationContent ? -mFooterPx : 0);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        } else {
            mState = IDLE;
            animateTo(0);
        }
    }

    private void moveTo(float offset) {
        mOffset = offset;
        View content = content();
        if (content != null) {
            content.setTranslationX(offset > 0 || mFooterTranslationContent ? offset : 0);
        }
        if (mState == PULL_REFRESH) {
            mHeader.setText(offset >= mHeaderPx ? ClassicsHeader.REFRESH_HEADER_RELEASE : ClassicsHeader.REFRESH_HEADER_PULLING);
        }
        mHeader.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
    }

    private void animateTo(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(mReboundDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mHeader.setText(ClassicsHeader.REFRESH_HEADER_FINISH);
            mState = IDLE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        mHeaderPx = dp(dp);
        mHeader.getLayoutParams().width = (int) mHeaderPx;
        mHeader.requestLayout();
        return this;
    }

    @Override
    public RefreshLayout setFooterHeight(float dp) {
        // Only the load-more pull threshold changes here, because this stub has no footer view; in
        // SmartRefreshLayout the value also sets the footer's size.
        mFooterPx = dp(dp);
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        // The flag is ignored in this stub, so load-more starts only from a pull past the right
        // edge. In SmartRefreshLayout, enabling it also starts load-more when the content scrolls
        // to its end.
        return this;
    }

    @Override
    public RefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    @Override
    public RefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    @Override
    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) {
        mFooterTranslationContent = enabled;
        return this;
    }
}
