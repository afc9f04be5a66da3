/*
 * Connects DYMSActivity's bound fields to views in its layout, sends clicks on six views to
 * onViewClicked, and undoes both in unbind. The constructor needs the layout already set, because
 * every lookup is a required one and fails when the id is absent. unbind may run once, and
 * afterwards the activity's view fields are null.
 */
package com.lantetix.shanghu.activity.terminal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class DYMSActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbind has run.
   */
  private DYMSActivity target;

  /**
   * These six fields keep the views that get click listeners, so unbind can detach the listeners
   * later. barLeftBack, rbSd, rbZd and btSubmit are also stored on the activity, while the two
   * time rows are held only here.
   */
  private View view2131296325;

  private View view2131297007;

  private View view2131297022;

  private View view2131296777;

  private View view2131296804;

  private View view2131296360;

  @UiThread
  public DYMSActivity_ViewBinding(DYMSActivity target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DYMSActivity_ViewBinding(final DYMSActivity target, View source) {
    this.target = target;

    View view;
    // Each description string names the field and method involved and appears in the error raised
    // when the view is missing or of another type.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131296325 = view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one another, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_sd, "field 'rbSd' and method 'onViewClicked'");
    target.rbSd = Utils.castView(view, R.id.rb_sd, "field 'rbSd'", RadioButton.class);
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_zd, "field 'rbZd' and method 'onViewClicked'");
    target.rbZd = Utils.castView(view, R.id.rb_zd, "field 'rbZd'", RadioButton.class);
    view2131297022 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txStartime = Utils.findRequiredViewAsType(source, R.id.tx_startime, "field 'txStartime'", TextView.class);
    target.txEndtime = Utils.findRequiredViewAsType(source, R.id.tx_endtime, "field 'txEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.activityDyms = Utils.findRequiredViewAsType(source, R.id.activity_dyms, "field 'activityDyms'", RelativeLayout.class);
    target.linearTime = Utils.findRequiredViewAsType(source, R.id.linear_time, "field 'linearTime'", LinearLayout.class);
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
    target.linearPermission = Utils.findRequiredViewAsType(source, R.id.linear_permission, "field 'linearPermission'", LinearLayout.class);
    // The two time rows have no activity field; only their click listener is bound.
    view = Utils.findRequiredView(source, R.id.liear_startime, "method 'onViewClicked'");
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_endtime, "method 'onViewClicked'");
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DYMSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind fails at the check above instead of
    // touching the activity again.
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.rbSd = null;
    target.rbZd = null;
    target.txStartime = null;
    target.txEndtime = null;
    target.btSubmit = null;
    target.activityDyms = null;
    target.linearTime = null;
    target.recy = null;
    target.linearPermission = null;

    // Detaching the listeners stops these views from calling back into the activity after unbind.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131297022.setOnClickListener(null);
    view2131297022 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
  }
}
