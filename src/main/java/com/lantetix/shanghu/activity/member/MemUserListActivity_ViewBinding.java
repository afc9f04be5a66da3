/*
 * Binds MemUserListActivity's annotated view fields to views found under a source view and routes
 * clicks on tx_time, tx_money and tv_text to onViewClicked through DebouncingOnClickListener. The
 * one-argument constructor uses the activity window's decor view as the source. unbind reverses
 * all of it and may run only once.
 */
package com.lantetix.shanghu.activity.member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.weavey.loading.lib.LoadingLayout;

public class MemUserListActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private MemUserListActivity target;
    /**
     * These keep the three clicked views so unbind can remove their listeners.
     */
    private View view2131297417;
    private View view2131297368;
    private View view2131297292;

    @UiThread
    public MemUserListActivity_ViewBinding(MemUserListActivity target) {
        // Searches the whole window for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemUserListActivity_ViewBinding(final MemUserListActivity target, View source) {
        this.target = target;
        // The description strings name the field or method in the error raised when a required
        // view is missing.
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
        target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
        View view;
        // tx_time is both a bound field and a click source, so it is found once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.tx_time, "field 'tx_time' and method 'onViewClicked'");
        target.tx_time = Utils.castView(view, R.id.tx_time, "field 'tx_time'", TextView.class);
        view2131297417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);

            }
        });

        view = Utils.findRequiredView(source, R.id.tx_money, "field 'tx_money' and method 'onViewClicked'");
        target.tx_money = Utils.castView(view, R.id.tx_money, "field 'tx_money'", TextView.class);
        view2131297368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.img_time = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'img_time'", ImageView.class);
        target.img_money = Utils.findRequiredViewAsType(source, R.id.img_money, "field 'img_money'", ImageView.class);

        // tv_text has no field, so only its listener is set and the view kept.
        view = Utils.findRequiredView(source, R.id.tv_text, "method 'onViewClicked'");
        view2131297292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemUserListActivity target = this.target;
        // A second unbind throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recy = null;
        target.swip = null;
        target.progressBar = null;
        target.load = null;
        target.tx_time = null;
        target.tx_money = null;
        target.img_time = null;
        target.img_money = null;

        // Listeners are removed so the views no longer call back into the released activity.
        view2131297417.setOnClickListener(null);
        view2131297417 = null;
        view2131297368.setOnClickListener(null);
        view2131297368 = null;
        view2131297292.setOnClickListener(null);
        view2131297292 = null;
    }
}
