/*
 * Connects MyEWMActivity's three image fields and its back button to views found under a source
 * view, and undoes that in unbind. The one-argument constructor uses the activity window's decor
 * view as the source. The back button's view is kept in a field so unbind can remove its debounced
 * click listener. A second unbind call throws IllegalStateException.
 */
package com.lantetix.shanghu.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class MyEWMActivity_ViewBinding implements Unbinder {
  private MyEWMActivity target;

  private View view2131296682;

  @UiThread
  public MyEWMActivity_ViewBinding(MyEWMActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEWMActivity_ViewBinding(final MyEWMActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so the layout has to
    // contain all three image views.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.imgParLogo = Utils.findRequiredViewAsType(source, R.id.img_parLogo, "field 'imgParLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imgBt_back, "method 'back'");
    view2131296682 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEWMActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.logo = null;
    target.imgParLogo = null;

    view2131296682.setOnClickListener(null);
    view2131296682 = null;
  }
}
