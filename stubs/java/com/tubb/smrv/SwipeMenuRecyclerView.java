/*
 * Stand-in for com.tubb.smrv.SwipeMenuRecyclerView (a RecyclerView whose items slide open a menu),
 * which no registry serves: a plain RecyclerView; its items' own menu views stay visible.
 */
package com.tubb.smrv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SwipeMenuRecyclerView extends RecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
