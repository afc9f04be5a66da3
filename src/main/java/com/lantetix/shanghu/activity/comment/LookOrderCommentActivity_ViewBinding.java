/*
 * Binds the annotated fields of LookOrderCommentActivity to views found by id under a source view,
 * which defaults to the window's decor view. Clicks on the back button go to onViewClicked through
 * a listener that ignores rapid repeat taps. Each lookup is required and type-checked, so a layout
 * that lacks an id or uses a different view class fails at bind time. unbind may run only once: it
 * clears every bound field, detaches the click listener and drops the activity reference.
 */
package com.lantetix.shanghu.activity.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cb.ratingbar.CBRatingBar;
import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class LookOrderCommentActivity_ViewBinding implements Unbinder {
    private LookOrderCommentActivity target;

    /**
     * Kept so that unbind can remove the click listener set on this view.
     */
    private View view2131296325;

    @UiThread
    public LookOrderCommentActivity_ViewBinding(LookOrderCommentActivity target) {
        // The decor view is the search root, so the ids are looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LookOrderCommentActivity_ViewBinding(final LookOrderCommentActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler, so the error description names
        // both.
        view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
        target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
        target.rbLogisticsServices = Utils.findRequiredViewAsType(source, R.id.rb_logistics_services, "field 'rbLogisticsServices'", CBRatingBar.class);
        target.linearLogisticsServices = Utils.findRequiredViewAsType(source, R.id.linear_logistics_services, "field 'linearLogisticsServices'", LinearLayout.class);
        target.rbDeliverSpeed = Utils.findRequiredViewAsType(source, R.id.rb_deliver_speed, "field 'rbDeliverSpeed'", CBRatingBar.class);
        target.linearDeliverSpeed = Utils.findRequiredViewAsType(source, R.id.linear_deliver_speed, "field 'linearDeliverSpeed'", LinearLayout.class);
        target.rbServiceAttitude = Utils.findRequiredViewAsType(source, R.id.rb_service_attitude, "field 'rbServiceAttitude'", CBRatingBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LookOrderCommentActivity target = this.target;
        // A second call throws, because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barLeftBack = null;
        target.tvTitle = null;
        target.recy = null;
        target.rbLogisticsServices = null;
        target.linearLogisticsServices = null;
        target.rbDeliverSpeed = null;
        target.linearDeliverSpeed = null;
        target.rbServiceAttitude = null;

        // Detaching the listener releases the anonymous listener's hold on the activity after
        // unbinding.
        view2131296325.setOnClickListener(null);
        view2131296325 = null;

    }
}
