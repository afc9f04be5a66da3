/*
 * Pull-to-refresh container that also triggers "load more" when the user drags upward at the end
 * of its first child list, which may be a ListView, RecyclerView or SwipeMenuRecyclerView. The
 * first layout pass picks up that child and hooks a scroll listener to it. Touch moves and
 * scroll-state changes both call canLoadMore, which needs an upward drag past the touch slop, the
 * last item visible, and no load already running. loadData then sets the loading flag, which shows
 * a footer, and hands off to the registered OnLoadMoreListener. The caller must call
 * setLoading(false) to remove the footer and allow the next load.
 */
package com.lantetix.shanghu.tools;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class SwipeRefreshView extends SwipeRefreshLayout {
    private static final String TAG = SwipeRefreshLayout.class.getSimpleName();
    private ListView mListView;
    private RecyclerView recyclerView;
    private SwipeMenuRecyclerView swipeMenuRecyclerView;
    private OnLoadMoreListener moreListener;
    private boolean isLoading;
    /**
     * Y of the last ACTION_DOWN and ACTION_UP; their difference decides whether the gesture counts
     * as a pull-up, and both go back to 0 when loading ends.
     */
    private float mDownY, mUpY;
    private View mFooterView;
    /**
     * Minimum drag distance in pixels, from the system ViewConfiguration, before a gesture counts
     * as a pull-up.
     */
    private int mScaledTouchSlop;
    /**
     * Page size set by the caller; 0 or less turns off the "fewer items than a full page" check in
     * canLoadMore.
     */
    private int mItemCount;

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The footer is inflated once and reused, being added and removed on each load.
        mFooterView = View.inflate(context, R.layout.view_footer, null);
        mScaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /*
     *
     * 初始化获得listView对象
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs on layout until a list child has been found and its scroll listener attached.
        if (mListView == null && recyclerView == null && swipeMenuRecyclerView == null) {
            // Only the first child is checked, and only one of the three list fields is ever set,
            // so later checks in canLoadMore never overwrite a result from another list type.
            if (getChildCount() > 0) {
                if (getChildAt(0) instanceof ListView) {
                    mListView = (ListView) getChildAt(0);
                    //实现加载更多功能
                    setListViewOnScroll();
                } else if(getChildAt(0) instanceof RecyclerView) {
                    recyclerView = (RecyclerView) getChildAt(0);
                    setRecyclerViewOnScroll();

                } else if (getChildAt(0) instanceof SwipeMenuRecyclerView) {
                    swipeMenuRecyclerView = (SwipeMenuRecyclerView) getChildAt(0);
                    setSwipeMenuRecyclerViewOnScroll();
                }
            }
        }
    }

    /*
     *
     * 分发触摸事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = e.getY();//获得y坐标
                break;
            // Checks on every move event; isLoading stops repeated loadData calls while a load is
            // running.
            case MotionEvent.ACTION_MOVE:
                //判断是否在加载更多
                if (canLoadMore()) {
                    loadData();
                }
                break;
            case MotionEvent.ACTION_UP:
                // Records the touch point where the finger is lifted.
                mUpY = e.getY();
                break;
        }

        // Always passes the event on, so refresh and scrolling behave as usual whether or not a
        // load started.
        return super.dispatchTouchEvent(e);
    }

    /*
     *
     * 判断是否满足加载更多条件
     */
    private boolean canLoadMore() {
        //是上拉状态
        boolean isPullUpState=(mDownY - mUpY) >= mScaledTouchSlop;
        if (isPullUpState) {
            Log.d(TAG, "------->  是上拉状态");
        }
        boolean isBottom = false;

        if (mListView != null && mListView.getAdapter() != null) {
            // With a page size, a list shorter than one page counts as fully loaded, e.g.
            // mItemCount 10 and 7 items gives false; with 20 items and last visible position 19 it
            // gives true.
            if (mItemCount > 0) {
                if (mListView.getAdapter().getCount() < mItemCount) {
                    isBottom = false;
                } else if (mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1) {
                    isBottom = true;
                }
            } else {
                if (mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1) {
                    isBottom = true;
                }
            }
        }
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            if (mItemCount > 0) {

                if (recyclerView.getAdapter().getItemCount() < mItemCount) {
                    isBottom = false;
                } else if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == (recyclerView.getAdapter().getItemCount() - 1)) {
                    isBottom = true;
                } else {
                    isBottom = false;
                }
            } else {
                if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() == (recyclerView.getAdapter().getItemCount() - 1)) {
                    isBottom = true;
                } else {
                    isBottom = false;
                }
            }
        }

        if (swipeMenuRecyclerView != null && swipeMenuRecyclerView.getAdapter() != null) {
            if (mItemCount > 0) {

                if (swipeMenuRecyclerView.getAdapter().getItemCount() < mItemCount) {
                    isBottom = false;
                } else if (((LinearLayoutManager) swipeMenuRecyclerView.getLayoutManager()).findLastVisibleItemPosition() == (swipeMenuRecyclerView.getAdapter().getItemCount() - 1)) {
                    isBottom = true;
                } else {
                    isBottom = false;
                }
            } else {
                if (((LinearLayoutManager) swipeMenuRecyclerView.getLayoutManager()).findLastVisibleItemPosition() == (swipeMenuRecyclerView.getAdapter().getItemCount() - 1)) {
                    isBottom = true;
                } else {
                    isBottom = false;
                }
            }
        }

        // Reaching the bottom is only logged here; the caller decides whether to load.
        if (isBottom) {
            Log.d(TAG, "------->  是最后一个条目");
        }
        // Load more only while no load is in progress.
        boolean isLoad = !isLoading;
        if (isLoad) {
            Log.d(TAG, "------->  不是正在加载状态");
        }

        return isPullUpState && isBottom && isLoad;
    }

    /**
     * Sets the page size that canLoadMore compares against the adapter's item count.
     */
    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    /*
     *
     * 加载更多数据,交给用户去实现
     */
    private void loadData() {
        System.out.println("加载数据...");
        // With no listener, nothing happens and isLoading stays false, so the next move event may
        // try again.
        if (moreListener != null) {
            //设置状态
            setLoading(true);
            moreListener.onLoadMore();
        }
    }

    /*
     *
     * 暴露一个方法用來改变加载更多的状态
     */
    public void setLoading(boolean loading) {
        // Turning loading on twice is ignored, so the footer is never added a second time.
        if (loading && isLoading) {
            return;
        }
        isLoading = loading;
        if (isLoading) {
            if (mListView != null) {
                mListView.addFooterView(mFooterView);
            } else if (recyclerView != null) {
                // For RecyclerView the footer is added as a direct child view, not as an adapter
                // item.
                recyclerView.addView(mFooterView);
            } else if (swipeMenuRecyclerView != null) {
                swipeMenuRecyclerView.addView(mFooterView);
            }
        } else {
            // Removal is tried on every list that is set, unlike adding, which picks the first
            // one.
            if (mListView != null) {
                mListView.removeFooterView(mFooterView);
            }
            if (recyclerView != null) {
                recyclerView.removeView(mFooterView);
            }
            if (swipeMenuRecyclerView != null) {
                swipeMenuRecyclerView.removeView(mFooterView);
            }
            // Clearing both Ys means a new drag must go past the slop from scratch before the next
            // load.
            mDownY = 0;
            mUpY = 0;
        }
    }

    private void setListViewOnScroll() {
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Runs on every scroll-state change, including when the list comes to rest at the
                // bottom.
                if (canLoadMore()) {
                    loadData();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    private void setRecyclerViewOnScroll() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断是否在加载更多
                if (canLoadMore()) {
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    private void setSwipeMenuRecyclerViewOnScroll() {
        swipeMenuRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断是否在加载更多
                if (canLoadMore()) {
                    loadData();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Without a listener, loadData does nothing and the footer is never shown.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        moreListener = listener;
    }

    /*
     *
     * 自定义一个上拉加载更多的接口
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
