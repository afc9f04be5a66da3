/*
 * Binds ReviewCardActivity's fifteen view fields to views found under a source view, wires seven
 * of them to the activity's single onClick method, and releases everything in unbind. Plain fields
 * are looked up by type. Clickable ones are first found as a View, then cast into their field,
 * kept in a private field, and given a debounced listener that forwards the clicked view. Because
 * every click reaches the same onClick, that method has to tell the buttons apart from the view it
 * receives. unbind clears target first, so a second call throws IllegalStateException instead of
 * touching the fields again.
 */
package com.lantetix.shanghu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.weavey.loading.lib.LoadingLayout;

public class ReviewCardActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value here marks the bindings as already
   * released.
   */
  private ReviewCardActivity target;

  /**
   * Each of the seven view fields holds one clickable view, so unbind can detach its listener
   * without looking it up again.
   */
  private View view2131296325;

  private View view2131297292;

  private View view2131296316;

  private View view2131296880;

  private View view2131296890;

  private View view2131296358;

  private View view2131296359;

  @UiThread
  public ReviewCardActivity_ViewBinding(ReviewCardActivity target) {
    // Without an explicit source view, lookups search the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewCardActivity_ViewBinding(final ReviewCardActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id is reported together
    // with the binding that needs it.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onClick'");
    // castView throws if the found view is not a RadioButton, even though the lookup itself
    // succeeded.
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    view2131296325 = view;
    // DebouncingOnClickListener ignores clicks that arrive too close together, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.rbAdd = Utils.findRequiredViewAsType(source, R.id.rb_add, "field 'rbAdd'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onClick'");
    target.tv_text = Utils.castView(view, R.id.tv_text, "field 'tv_text'", TextView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.allhy, "field 'allhy' and method 'onClick'");
    target.allhy = Utils.castView(view, R.id.allhy, "field 'allhy'", TextView.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.newhy, "field 'newhy' and method 'onClick'");
    target.newhy = Utils.castView(view, R.id.newhy, "field 'newhy'", TextView.class);
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oldhy, "field 'oldhy' and method 'onClick'");
    target.oldhy = Utils.castView(view, R.id.oldhy, "field 'oldhy'", TextView.class);
    view2131296890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // recy, load and swip are only looked up and get no listener, so they need no view field for
    // unbind.
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_sk_no, "field 'btSkNo' and method 'onClick'");
    target.btSkNo = Utils.castView(view, R.id.bt_sk_no, "field 'btSkNo'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sk_yes, "field 'btSkYes' and method 'onClick'");
    target.btSkYes = Utils.castView(view, R.id.bt_sk_yes, "field 'btSkYes'", Button.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    // A failed lookup anywhere above throws before this line, leaving every later field unset.
    target.activitySk = Utils.findRequiredViewAsType(source, R.id.activity_sk, "field 'activitySk'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewCardActivity target = this.target;
    // Guards against a second unbind, since target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views.
    target.back = null;
    target.title = null;
    target.rbAdd = null;
    target.tv_text = null;
    target.ivRight = null;
    target.allhy = null;
    target.newhy = null;
    target.oldhy = null;
    target.recy = null;
    target.load = null;
    target.swip = null;
    target.btSkNo = null;
    target.btSkYes = null;
    target.bottom = null;
    target.activitySk = null;

    // The view fields are this object's only handle on the clickable views, so each listener is
    // removed before its field is nulled.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131296890.setOnClickListener(null);
    view2131296890 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
  }
}
