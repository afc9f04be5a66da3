/*
 * Binds HYFragment's six annotated views and its two click handlers from the inflated layout, and
 * removes them again on unbind. The erweima view calls HYFragment.onClick() and the zdgl view
 * calls zd(), each through a debouncing listener. Both clickable views are kept in fields so
 * unbind can detach their listeners after clearing the fragment's view fields.
 */
package com.lantetix.shanghu.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.lantetix.shanghu.view.CircleImageView;

public class HYFragment_ViewBinding implements Unbinder {
  private HYFragment target;

  /**
   * Holds the erweima view so unbind can remove its click listener.
   */
  private View view2131296489;

  /**
   * Holds the zdgl view so unbind can remove its click listener.
   */
  private View view2131297478;

  @UiThread
  public HYFragment_ViewBinding(final HYFragment target, View source) {
    this.target = target;

    View view;
    target.mDragView = Utils.findRequiredViewAsType(source, R.id.mDragView, "field 'mDragView'", TextView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", LinearLayout.class);
    target.rele = Utils.findRequiredViewAsType(source, R.id.rele, "field 'rele'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.dm = Utils.findRequiredViewAsType(source, R.id.dm, "field 'dm'", TextView.class);
    view = Utils.findRequiredView(source, R.id.erweima, "method 'onClick'");
    view2131296489 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap starts one QR-code activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.zdgl, "method 'zd'");
    view2131297478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HYFragment target = this.target;
    // A second unbind throws because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDragView = null;
    target.grid = null;
    target.rele = null;
    target.icon = null;
    target.name = null;
    target.dm = null;

    // Detaching the listeners drops their references to the fragment held by the anonymous
    // listener classes.
    view2131296489.setOnClickListener(null);
    view2131296489 = null;
    view2131297478.setOnClickListener(null);
    view2131297478 = null;
  }
}
