/*
 * Connects SZMBActivity's annotated fields to views in its layout by id and routes clicks on six
 * of them (back, the three question views, send and bt) to onViewClicked. The one-argument
 * constructor searches the activity's window decor view, so the activity's layout must already be
 * set when binding happens. unbind reverses the work: it nulls every bound field, removes the six
 * click listeners, and can run only once.
 */
package com.lantetix.shanghu.activity.personalSettings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class SZMBActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  private SZMBActivity target;

  /**
   * References to the clickable views are kept only so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewBarLeftBack;

  private View viewTv1;

  private View viewTv2;

  private View viewTv3;

  private View viewSend;

  private View viewBt;

  @UiThread
  public SZMBActivity_ViewBinding(SZMBActivity target) {
    // Uses the decor view as the search root, so the lookup covers the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SZMBActivity_ViewBinding(final SZMBActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the id is absent from the layout. The description names
    // both the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    viewBarLeftBack = view;
    // Clicks go through a debouncing listener, so rapid repeated taps are filtered before reaching
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling are found and cast to their field type in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rbAdd = Utils.findRequiredViewAsType(source, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    viewTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed1 = Utils.findRequiredViewAsType(source, R.id.ed_1, "field 'ed1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    viewTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed2 = Utils.findRequiredViewAsType(source, R.id.ed_2, "field 'ed2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    viewTv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ed3 = Utils.findRequiredViewAsType(source, R.id.ed_3, "field 'ed3'", EditText.class);
    target.tvP = Utils.findRequiredViewAsType(source, R.id.tv_p, "field 'tvP'", TextView.class);
    target.edP = Utils.findRequiredViewAsType(source, R.id.ed_p, "field 'edP'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onViewClicked'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edRc = Utils.findRequiredViewAsType(source, R.id.ed_rc, "field 'edRc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt, "field 'bt' and method 'onViewClicked'");
    target.bt = Utils.castView(view, R.id.bt, "field 'bt'", Button.class);
    viewBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityAqbd = Utils.findRequiredViewAsType(source, R.id.activity_aqbd, "field 'activityAqbd'", LinearLayout.class);
    target.linearSj = Utils.findRequiredViewAsType(source, R.id.linear_sj, "field 'linearSj'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SZMBActivity target = this.target;
    // A second unbind call throws instead of failing on already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding counts as released from this point
    // on.
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.rbAdd = null;
    target.tvText = null;
    target.tv1 = null;
    target.ed1 = null;
    target.tv2 = null;
    target.ed2 = null;
    target.tv3 = null;
    target.ed3 = null;
    target.tvP = null;
    target.edP = null;
    target.send = null;
    target.edRc = null;
    target.bt = null;
    target.activityAqbd = null;
    target.linearSj = null;

    // Removing the listeners stops the views from calling back into an activity whose fields are
    // now null.
    viewBarLeftBack.setOnClickListener(null);
    viewBarLeftBack = null;
    viewTv1.setOnClickListener(null);
    viewTv1 = null;
    viewTv2.setOnClickListener(null);
    viewTv2 = null;
    viewTv3.setOnClickListener(null);
    viewTv3 = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewBt.setOnClickListener(null);
    viewBt = null;
  }
}
