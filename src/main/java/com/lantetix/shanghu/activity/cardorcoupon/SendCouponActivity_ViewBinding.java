/*
 * Connects a SendCouponActivity to its views. The constructor looks up each required view by id,
 * stores it in the activity's fields, and sets click listeners on back, recy, ok and root that all
 * forward to target.onClick. unbind reverses this by clearing every field and listener, and may
 * run only once. Butter Knife's Utils lookups throw if a required view is missing or of the wrong
 * type, using the description string in the message.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class SendCouponActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private SendCouponActivity target;

    /**
     * These views are kept only so unbind can remove their listeners.
     */
    private View barLeftBackClickView;
    private View recyClickView;
    private View okClickView;
    private View rootClickView;

    @UiThread
    public SendCouponActivity_ViewBinding(SendCouponActivity target) {
        // Searches from the window's decor view, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendCouponActivity_ViewBinding(final SendCouponActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onClick'");
        target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
        barLeftBackClickView = view;
        // DebouncingOnClickListener drops clicks that follow one another too closely, so a quick
        // double tap yields one onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.recy, "field 'recy' and method 'onClick'");
        target.recy = Utils.castView(view, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
        recyClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'cb1'", RadioButton.class);
        target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb2, "field 'cb2'", RadioButton.class);
        target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb3, "field 'cb3'", RadioButton.class);
        target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed_1, "field 'ed1'", EditText.class);
        target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed_2, "field 'ed2'", EditText.class);
        target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed3, "field 'ed3'", EditText.class);
        target.ed4 = Utils.findRequiredViewAsType(source, R.id.ed4, "field 'ed4'", EditText.class);
        // ed5 and ed6 are looked up by the ids ed6 and ed7; these ids must match the activity's
        // annotations.
        target.ed5 = Utils.findRequiredViewAsType(source, R.id.ed6, "field 'ed5'", EditText.class);
        target.ed6 = Utils.findRequiredViewAsType(source, R.id.ed7, "field 'ed6'", EditText.class);
        target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb4, "field 'cb4'", RadioButton.class);
        target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb5, "field 'cb5'", RadioButton.class);
        target.cb6 = Utils.findRequiredViewAsType(source, R.id.cb6, "field 'cb6'", RadioButton.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_userPhone, "field 'etUserPhone'", EditText.class);
        // ok has no field, only a listener.
        view = Utils.findRequiredView(source, R.id.ok, "method 'onClick'");
        okClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
        rootClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendCouponActivity target = this.target;
        // A second unbind fails here instead of clearing fields on an activity that is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.back = null;
        target.recy = null;
        target.cb1 = null;
        target.cb2 = null;
        target.cb3 = null;
        target.ed1 = null;
        target.ed2 = null;
        target.ed3 = null;
        target.ed4 = null;
        target.ed5 = null;
        target.ed6 = null;
        target.cb4 = null;
        target.cb5 = null;
        target.cb6 = null;
        target.etUserPhone = null;

        // Removing the listeners drops their hold on the activity, since each anonymous listener
        // keeps a reference to target.
        barLeftBackClickView.setOnClickListener(null);
        barLeftBackClickView = null;
        recyClickView.setOnClickListener(null);
        recyClickView = null;
        okClickView.setOnClickListener(null);
        okClickView = null;
        rootClickView.setOnClickListener(null);
        rootClickView = null;
    }
}
