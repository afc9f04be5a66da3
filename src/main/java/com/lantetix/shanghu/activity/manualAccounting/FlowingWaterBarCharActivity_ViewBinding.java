/*
 * Binds the flowing-water chart screen: a back button, a title, a ColumnChartView, a LoadingLayout
 * and eleven radio buttons. The back button and all eleven radio buttons get click listeners that
 * pass the tapped view to the activity's single onViewClicked. The activity must work out from
 * that view which button was chosen. Each clickable view is also kept in a numbered field so that
 * unbind can detach its listener. unbind nulls every bound field once and throws if it is called
 * again.
 */
package com.lantetix.shanghu.activity.manualAccounting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.weavey.loading.lib.LoadingLayout;

import lecho.lib.hellocharts.view.ColumnChartView;

public class FlowingWaterBarCharActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to refuse a second call.
   */
  private FlowingWaterBarCharActivity target;

  /**
   * These twelve fields pair with views in constructor order: view2131296325 back, view2131296906
   * rbKc, view2131296901 rbAll, view2131296902 rbBd, view2131296908 rbMt, view2131296903 rbDay,
   * view2131296910 rbWeek, view2131296907 rbMonth, view2131296911 rbYear, view2131296905 rbGt,
   * view2131296909 rbQt, view2131296904 rbElm.
   */
  private View view2131296325;

  private View view2131296906;

  private View view2131296901;

  private View view2131296902;

  private View view2131296908;

  private View view2131296903;

  private View view2131296910;

  private View view2131296907;

  private View view2131296911;

  private View view2131296905;

  private View view2131296909;

  private View view2131296904;

  @UiThread
  public FlowingWaterBarCharActivity_ViewBinding(FlowingWaterBarCharActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlowingWaterBarCharActivity_ViewBinding(final FlowingWaterBarCharActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then checks that the view is a
    // RadioButton.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131296325 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The chart view gets no listener; findRequiredViewAsType only finds it and checks that it is
    // a ColumnChartView.
    target.charts = Utils.findRequiredViewAsType(source, R.id.charts, "field 'charts'", ColumnChartView.class);
    // From here on, each radio button is bound the same way: find it, cast it, store it in its
    // numbered field, and attach a listener that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.rb_kc, "field 'rbKc' and method 'onViewClicked'");
    target.rbKc = Utils.castView(view, R.id.rb_kc, "field 'rbKc'", RadioButton.class);
    view2131296906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_all, "field 'rbAll' and method 'onViewClicked'");
    target.rbAll = Utils.castView(view, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    view2131296901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_bd, "field 'rbBd' and method 'onViewClicked'");
    target.rbBd = Utils.castView(view, R.id.rb_bd, "field 'rbBd'", RadioButton.class);
    view2131296902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_mt, "field 'rbMt' and method 'onViewClicked'");
    target.rbMt = Utils.castView(view, R.id.rb_mt, "field 'rbMt'", RadioButton.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Adding another clickable button needs the same four steps here plus two lines in unbind.
    // Without those lines, its listener is never cleared.
    view = Utils.findRequiredView(source, R.id.rb_day, "field 'rbDay' and method 'onViewClicked'");
    target.rbDay = Utils.castView(view, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_week, "field 'rbWeek' and method 'onViewClicked'");
    target.rbWeek = Utils.castView(view, R.id.rb_week, "field 'rbWeek'", RadioButton.class);
    view2131296910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_month, "field 'rbMonth' and method 'onViewClicked'");
    target.rbMonth = Utils.castView(view, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_year, "field 'rbYear' and method 'onViewClicked'");
    target.rbYear = Utils.castView(view, R.id.rb_year, "field 'rbYear'", RadioButton.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_gt, "field 'rbGt' and method 'onViewClicked'");
    target.rbGt = Utils.castView(view, R.id.rb_gt, "field 'rbGt'", RadioButton.class);
    view2131296905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_qt, "field 'rbQt' and method 'onViewClicked'");
    target.rbQt = Utils.castView(view, R.id.rb_qt, "field 'rbQt'", RadioButton.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_elm, "field 'rbElm' and method 'onViewClicked'");
    target.rbElm = Utils.castView(view, R.id.rb_elm, "field 'rbElm'", RadioButton.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The LoadingLayout is bound last and gets no listener.
    target.load = Utils.findRequiredViewAsType(source, R.id.load, "field 'load'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlowingWaterBarCharActivity target = this.target;
    // target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity no longer holds these views.
    target.barLeftBack = null;
    target.tvTitle = null;
    target.charts = null;
    target.rbKc = null;
    target.rbAll = null;
    target.rbBd = null;
    target.rbMt = null;
    target.rbDay = null;
    target.rbWeek = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.rbGt = null;
    target.rbQt = null;
    target.rbElm = null;
    target.load = null;

    // Each stored view loses its listener and its field is cleared. A view left out here would
    // keep a listener that refers to the activity.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296906.setOnClickListener(null);
    view2131296906 = null;
    view2131296901.setOnClickListener(null);
    view2131296901 = null;
    view2131296902.setOnClickListener(null);
    view2131296902 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131296910.setOnClickListener(null);
    view2131296910 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296905.setOnClickListener(null);
    view2131296905 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
  }
}
