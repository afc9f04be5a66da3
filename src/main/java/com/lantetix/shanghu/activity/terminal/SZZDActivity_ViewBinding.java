/*
 * Binds SZZDActivity's annotated fields to views found in a source view. It wires the back button,
 * both radio buttons, the add-group text and the add text to the activity's onViewClicked. The
 * one-argument constructor uses the window's decor view as the source, so the content view must
 * already be set or the required lookups throw. unbind nulls every field and detaches the five
 * listeners, and it may run only once.
 */
package com.lantetix.shanghu.activity.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class SZZDActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first, and a null here makes any later unbind throw.
   */
  private SZZDActivity target;

  /**
   * These five fields keep the clickable views so unbind can remove their listeners. The other
   * bound views need no cleanup beyond nulling the activity's fields.
   */
  private View view2131296325;

  private View view2131296954;

  private View view2131296960;

  private View view2131297261;

  private View view2131297259;

  @UiThread
  public SZZDActivity_ViewBinding(SZZDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SZZDActivity_ViewBinding(final SZZDActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is looked up untyped, cast separately, and
    // then given its listener. The lookup throws if the id is absent and names the field and
    // method in the message.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131296325 = view;
    // The debouncing listener suppresses a repeat click that arrives before the previous one has
    // finished dispatching.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Plain fields use a typed lookup, which throws when the id is missing or the view is not of
    // the declared class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.txTop = Utils.findRequiredViewAsType(source, R.id.tx_top, "field 'txTop'", TextView.class);
    target.txTop2 = Utils.findRequiredViewAsType(source, R.id.tx_top2, "field 'txTop2'", TextView.class);
    target.txTitle = Utils.findRequiredViewAsType(source, R.id.tx_title, "field 'txTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.txPhone = Utils.findRequiredViewAsType(source, R.id.tx_phone, "field 'txPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    // All five click targets forward to the same onViewClicked, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.rb_danzu, "field 'rbDanzu' and method 'onViewClicked'");
    target.rbDanzu = Utils.castView(view, R.id.rb_danzu, "field 'rbDanzu'", RadioButton.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_duozu, "field 'rbDuozu' and method 'onViewClicked'");
    target.rbDuozu = Utils.castView(view, R.id.rb_duozu, "field 'rbDuozu'", RadioButton.class);
    view2131296960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.relativeFz = Utils.findRequiredViewAsType(source, R.id.relative_fz, "field 'relativeFz'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_addgroup, "field 'tvAddgroup' and method 'onViewClicked'");
    target.tvAddgroup = Utils.castView(view, R.id.tv_addgroup, "field 'tvAddgroup'", TextView.class);
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlGroupinfo = Utils.findRequiredViewAsType(source, R.id.rl_groupinfo, "field 'rlGroupinfo'", RelativeLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view2131297259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.szzdLinear = Utils.findRequiredViewAsType(source, R.id.szzd_linear, "field 'szzdLinear'", LinearLayout.class);
    target.activitySzzd = Utils.findRequiredViewAsType(source, R.id.activity_szzd, "field 'activitySzzd'", LinearLayout.class);
    target.relaTitle = Utils.findRequiredViewAsType(source, R.id.rela_title, "field 'relaTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SZZDActivity target = this.target;
    // The target is read and cleared before anything else, so a second call throws here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the activity must not
    // use them after unbind.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.txTop = null;
    target.txTop2 = null;
    target.txTitle = null;
    target.etTitle = null;
    target.txPhone = null;
    target.etPhone = null;
    target.textView2 = null;
    target.rbDanzu = null;
    target.rbDuozu = null;
    target.relativeFz = null;
    target.tvAddgroup = null;
    target.rlGroupinfo = null;
    target.recy = null;
    target.tvAdd = null;
    target.szzdLinear = null;
    target.activitySzzd = null;
    target.relaTitle = null;

    // Each listener is removed before its stored view is dropped, so the views stop holding the
    // anonymous listeners that capture the activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296960.setOnClickListener(null);
    view2131296960 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297259.setOnClickListener(null);
    view2131297259 = null;
  }
}
