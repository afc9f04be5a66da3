/*
 * Lays out items in one vertical column in normal, non-reversed order, and reports vertical
 * scrolling as unavailable.
 */
package com.lantetix.shanghu.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class NSVLinearLayoutManager extends LinearLayoutManager {

    public NSVLinearLayoutManager(Context context) {
        super(context, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public boolean canScrollVertically() {
        //禁止RecyclerView滚动
        return false;
    }
}
