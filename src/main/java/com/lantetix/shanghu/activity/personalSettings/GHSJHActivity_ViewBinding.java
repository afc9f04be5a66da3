/*
 * Binds GHSJHActivity's seventeen views by id and connects clicks on the back, send and submit
 * views to its onViewClicked. The constructor resolves each view under a source root and keeps the
 * three clickable views in their own fields. unbind nulls every activity field, detaches those
 * three listeners and can run only once.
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

public class GHSJHActivity_ViewBinding implements Unbinder {
    private GHSJHActivity target;
    /**
     * These three view fields hold the back, send and submit views, so unbind can clear their
     * listeners.
     */
    private View view2131296325;
    private View view2131297126;
    private View view2131296332;

    @UiThread

    public GHSJHActivity_ViewBinding(GHSJHActivity target) {
        // Uses the activity's window decor view as the root, so ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GHSJHActivity_ViewBinding(final GHSJHActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once, cast to the type of its activity field and kept for
        // unbinding. castView fails if the view is of another type.
        view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
        target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
        view2131296325 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step. A missing id stops
        // binding with an error that names the field.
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
        // send is both a field and a click target; the activity hands this same view to TimeCount
        // after a code is sent.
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
        // bt leads to replaceSIM through onViewClicked.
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

    @Override
    @CallSuper
    public void unbind() {
        final GHSJHActivity target = this.target;
        // target is cleared first, so a repeated unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views; any use of them after
        // this throws NullPointerException.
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

        // Detaching the listeners releases the click handlers that call back into the activity.
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131297126.setOnClickListener(null);
        view2131297126 = null;
        view2131296332.setOnClickListener(null);
        view2131296332 = null;

    }
}
