/*
 * Connects a CheckActivity to its layout: the constructor looks up each required view by resource
 * id, stores it in the activity's fields and, for twelve of them, installs a click listener that
 * forwards to target.onViewClicked(v). The twelve listener-bearing views are also kept in this
 * object's own fields, so unbind() can detach their listeners and null out all 26 activity fields.
 * The constructor must run after the activity's content view exists. unbind() may be called only
 * once.
 */
package com.lantetix.shanghu.activity.inventory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;
import com.weavey.loading.lib.LoadingLayout;

public class CheckActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null in unbind(), and that null marks the binding as already
   * cleared.
   */
  private CheckActivity target;

  /**
   * One field per view given a click listener, including the four rela_ views that have no field
   * on the activity, so that unbind() can reach them.
   */
  private View barLeftBackView;
  private View tv_textView;
  private View rb_startimeView;
  private View rb_endtimeView;
  private View rb_fkView;
  private View rb_fqView;
  private View rb_lhyfkView;
  private View rb_jyeView;
  private View rela_cardPayView;
  private View rela_wxPayView;
  private View rela_xjPayView;
  private View rela_zfbView;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set, or the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string ends up in
    // that error so it names what needed the view.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    // castView throws if the view at bar_left_back is not a RadioButton, instead of failing later
    // with a ClassCastException.
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    barLeftBackView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, which
    // guards against a double tap firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onViewClicked, so the passed view (its
        // id) is the only way the activity can tell which control was clicked.
        target.onViewClicked(v);
      }
    });
    // A field-only binding: it has no listener, so no View is kept here for unbind() to clean up.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onViewClicked'");
    target.tv_text = Utils.castView(view, R.id.tv_text, "field 'tv_text'", TextView.class);
    tv_textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The start- and end-time radio buttons are bound like barLeftBack: stored on the activity,
    // given a listener and remembered for unbind().
    view = Utils.findRequiredView(source, R.id.rb_startime, "field 'rbStartime' and method 'onViewClicked'");
    target.rbStartime = Utils.castView(view, R.id.rb_startime, "field 'rbStartime'", RadioButton.class);
    rb_startimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_endtime, "field 'rbEndtime' and method 'onViewClicked'");
    target.rbEndtime = Utils.castView(view, R.id.rb_endtime, "field 'rbEndtime'", RadioButton.class);
    rb_endtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four buttons rb_fk, rb_fq, rb_lhyfk and rb_jye follow the same field-plus-listener
    // pattern.
    view = Utils.findRequiredView(source, R.id.rb_fk, "field 'rbFk' and method 'onViewClicked'");
    target.rbFk = Utils.castView(view, R.id.rb_fk, "field 'rbFk'", RadioButton.class);
    rb_fkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_fq, "field 'rbFq' and method 'onViewClicked'");
    target.rbFq = Utils.castView(view, R.id.rb_fq, "field 'rbFq'", RadioButton.class);
    rb_fqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_lhyfk, "field 'rbLhyfk' and method 'onViewClicked'");
    target.rbLhyfk = Utils.castView(view, R.id.rb_lhyfk, "field 'rbLhyfk'", RadioButton.class);
    rb_lhyfkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_jye, "field 'rbJye' and method 'onViewClicked'");
    target.rbJye = Utils.castView(view, R.id.rb_jye, "field 'rbJye'", RadioButton.class);
    rb_jyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Recycler lists, loading layouts, the three linear containers and the text views below are
    // field-only bindings with no click handling.
    target.recy1 = Utils.findRequiredViewAsType(source, R.id.recy1, "field 'recy1'", SwipeMenuRecyclerView.class);
    target.load1 = Utils.findRequiredViewAsType(source, R.id.load1, "field 'load1'", LoadingLayout.class);
    target.recy2 = Utils.findRequiredViewAsType(source, R.id.recy2, "field 'recy2'", SwipeMenuRecyclerView.class);
    target.load2 = Utils.findRequiredViewAsType(source, R.id.load2, "field 'load2'", LoadingLayout.class);
    target.linear1 = Utils.findRequiredViewAsType(source, R.id.linear_1, "field 'linear1'", LinearLayout.class);
    target.linear2 = Utils.findRequiredViewAsType(source, R.id.linear_2, "field 'linear2'", LinearLayout.class);
    target.linear3 = Utils.findRequiredViewAsType(source, R.id.linear_3, "field 'linear3'", LinearLayout.class);
    target.txKcxj = Utils.findRequiredViewAsType(source, R.id.tx_kcxj, "field 'txKcxj'", TextView.class);
    target.txWx = Utils.findRequiredViewAsType(source, R.id.tx_wx, "field 'txWx'", TextView.class);
    target.txZfb = Utils.findRequiredViewAsType(source, R.id.tx_zfb, "field 'txZfb'", TextView.class);
    target.txYl = Utils.findRequiredViewAsType(source, R.id.tx_yl, "field 'txYl'", TextView.class);
    target.txKckn = Utils.findRequiredViewAsType(source, R.id.tx_kckn, "field 'txKckn'", TextView.class);
    target.tx1 = Utils.findRequiredViewAsType(source, R.id.tx_1, "field 'tx1'", TextView.class);
    target.tx2 = Utils.findRequiredViewAsType(source, R.id.tx_2, "field 'tx2'", TextView.class);
    target.tx3 = Utils.findRequiredViewAsType(source, R.id.tx_3, "field 'tx3'", TextView.class);
    target.tx4 = Utils.findRequiredViewAsType(source, R.id.tx_4, "field 'tx4'", TextView.class);
    target.load3 = Utils.findRequiredViewAsType(source, R.id.load3, "field 'load3'", LoadingLayout.class);
    // The four rela_ views are bound only for clicks: the activity gets no field for them, so the
    // reference kept in this class is the only one unbind() can use.
    view = Utils.findRequiredView(source, R.id.rela_cardPay, "method 'onViewClicked'");
    rela_cardPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_wxPay, "method 'onViewClicked'");
    rela_wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_xjPay, "method 'onViewClicked'");
    rela_xjPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_zfb, "method 'onViewClicked'");
    rela_zfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the activity reachable for the clearing below after this.target has been
    // set to null.
    CheckActivity target = this.target;
    // A second unbind() fails here instead of calling setOnClickListener on listener fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even if a later step throws, a repeated call still stops
    // at the check above.
    this.target = null;

    // All 26 view fields on the activity are nulled so it holds no references into the released
    // layout.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.tv_text = null;
    target.rbStartime = null;
    target.rbEndtime = null;
    target.rbFk = null;
    target.rbFq = null;
    target.rbLhyfk = null;
    target.rbJye = null;
    target.recy1 = null;
    target.load1 = null;
    target.recy2 = null;
    target.load2 = null;
    target.linear1 = null;
    target.linear2 = null;
    target.linear3 = null;
    target.txKcxj = null;
    target.txWx = null;
    target.txZfb = null;
    target.txYl = null;
    target.txKckn = null;
    target.tx1 = null;
    target.tx2 = null;
    target.tx3 = null;
    target.tx4 = null;
    target.load3 = null;

    // Each anonymous listener captures the final target, so a view that outlived the activity
    // would keep it alive; removing the listeners breaks that link.
    barLeftBackView.setOnClickListener(null);
    // Each listener View field is nulled right after its listener is removed, so this object keeps
    // no reference to the layout.
    barLeftBackView = null;
    tv_textView.setOnClickListener(null);
    tv_textView = null;
    rb_startimeView.setOnClickListener(null);
    rb_startimeView = null;
    rb_endtimeView.setOnClickListener(null);
    rb_endtimeView = null;
    rb_fkView.setOnClickListener(null);
    rb_fkView = null;
    rb_fqView.setOnClickListener(null);
    rb_fqView = null;
    rb_lhyfkView.setOnClickListener(null);
    rb_lhyfkView = null;
    rb_jyeView.setOnClickListener(null);
    rb_jyeView = null;
    rela_cardPayView.setOnClickListener(null);
    rela_cardPayView = null;
    rela_wxPayView.setOnClickListener(null);
    rela_wxPayView = null;
    rela_xjPayView.setOnClickListener(null);
    rela_xjPayView = null;
    // The last of the twelve listener views; after it, this binding holds no references to the
    // layout or the activity.
    rela_zfbView.setOnClickListener(null);
    rela_zfbView = null;
  }
}
