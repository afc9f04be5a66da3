/*
 * Binds GHSJSBActivity's fields to the views of its layout and routes clicks on the back, send and
 * bt views to onViewClicked. The constructor finds each view by id and assigns it to the activity,
 * and unbind reverses this by clearing every field and the three click listeners. unbind may run
 * only once after a binding.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

/**
 * 更换手机设备
 */
public class GHSJSBActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a second call.
     */
    private GHSJSBActivity target;

    /**
     * The three views that get click listeners are kept here, so unbind can remove the listeners
     * after the activity's fields are already cleared.
     */
    private View view2131296325;
    private View view2131297126;
    private View view2131296332;

    @UiThread
    public GHSJSBActivity_ViewBinding(GHSJSBActivity target) {
        // With no explicit root, views are looked up from the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GHSJSBActivity_ViewBinding(final GHSJSBActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method if the id is
        // absent, so a layout that lacks a bound id fails here and not later through a null field.
        view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
        // castView checks that the found view is a RadioButton and throws with the field name if
        // it is not.
        target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
        view2131296325 = view;
        // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, and
        // that flag is shared by all such listeners, so a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are found and type-checked in one call.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rbAdd = Utils.findRequiredViewAsType(source, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
        target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CardView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed_1, "field 'ed1'", EditText.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed_2, "field 'ed2'", EditText.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed_3, "field 'ed3'", EditText.class);
        target.edP = Utils.findRequiredViewAsType(source, R.id.ed_p, "field 'edP'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
        target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
        view2131297126 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edRc = Utils.findRequiredViewAsType(source, R.id.ed_rc, "field 'edRc'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
        target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
        view2131296332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.activityAqbd = Utils.findRequiredViewAsType(source, R.id.activity_aqbd, "field 'activityAqbd'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GHSJSBActivity target = this.target;
        // target was set to null by the first unbind, so any second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding no longer refers to the activity.
        this.target = null;

        target.barLeftBack = null;
        target.tvTitle = null;
        target.rbAdd = null;
        target.tvText = null;
        target.ivRight = null;
        target.titleBar = null;
        target.tv1 = null;
        target.ed1 = null;
        target.tv2 = null;
        target.ed2 = null;
        target.tv3 = null;
        target.ed3 = null;
        target.edP = null;
        target.send = null;
        target.edRc = null;
        target.bt = null;
        target.activityAqbd = null;

        // Listeners are removed through the kept views rather than through the activity fields,
        // which are already null at this point.
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131297126.setOnClickListener(null);
        view2131297126 = null;
        view2131296332.setOnClickListener(null);
        view2131296332 = null;
    }
}
