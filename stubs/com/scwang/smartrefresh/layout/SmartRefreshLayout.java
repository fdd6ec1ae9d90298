// Stand-in for SmartRefreshLayout: pull down at the top to refresh, reach the bottom of a RecyclerView to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Draws no header or footer and moves no content while pulling, unlike the library. A refresh
 * starts when the finger lifts more than 60 dp below where the content reached its top, e.g. 150
 * px on a density-2.5 screen; load more fires only for a RecyclerView added as a direct child,
 * once it cannot scroll further down.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mEnableLoadMore = true;
    private boolean mEnableRefresh = true;
    private float mPullStartY;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (!recyclerView.canScrollVertically(1) && mEnableLoadMore && !mRefreshing && !mLoading
                            && mLoadMoreListener != null) {
                        mLoading = true;
                        mLoadMoreListener.onLoadMore(SmartRefreshLayout.this);
                    }
                }
            });
        }
    }

    // Watches the gesture without taking it: the pull counts from where the content reached its top.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        boolean atTop = content == null || !content.canScrollVertically(-1);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && !atTop)) {
            mPullStartY = ev.getY();
        } else if (action == MotionEvent.ACTION_UP && atTop && mEnableRefresh && !mRefreshing && !mLoading
                && ev.getY() - mPullStartY > 60 * getResources().getDisplayMetrics().density) {
            mRefreshing = true;
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        }
        return super.dispatchTouchEvent(ev);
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
    public boolean autoRefresh() {
        return autoRefresh(0);
    }

    /**
     * Only posts the listener call after the delay, where the library also opens its header with
     * an animation.
     */
    public boolean autoRefresh(int delayed) {
        if (mRefreshing || !mEnableRefresh) {
            return false;
        }
        mRefreshing = true;
        postDelayed(mAutoRefresh, delayed);
        return true;
    }

    private final Runnable mAutoRefresh = () -> {
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    };

    /** A pending auto refresh goes with the view. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mAutoRefresh);
        mRefreshing = false;
    }

    @Override
    public RefreshLayout finishRefresh() {
        mRefreshing = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }
}
