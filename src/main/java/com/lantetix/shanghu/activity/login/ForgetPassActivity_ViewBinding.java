/*
 * Connects ForgetPassActivity to its layout for ButterKnife. The constructor finds each required
 * view under a source root, casts it into the activity's fields and attaches debounced click
 * listeners that forward to onViewClicked. The three clickable views are kept here so that unbind
 * can detach their listeners and clear every field it set; unbind may run only once.
 */
package com.lantetix.shanghu.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class ForgetPassActivity_ViewBinding implements Unbinder {
  private ForgetPassActivity target;

  /**
   * Held only so unbind can remove the back button's listener; the next two fields do the same for
   * tx_random and bt_submit.
   */
  private View view2131296325;

  private View view2131297392;

  private View view2131296360;

  @UiThread
  public ForgetPassActivity_ViewBinding(ForgetPassActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPassActivity_ViewBinding(final ForgetPassActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, and
    // castView then checks the view's type before it is assigned.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    view2131296325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tx_random, "field 'txRandom' and method 'onViewClicked'");
    target.txRandom = Utils.castView(view, R.id.tx_random, "field 'txRandom'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRandom = Utils.findRequiredViewAsType(source, R.id.et_random, "field 'etRandom'", EditText.class);
    target.etNewpass = Utils.findRequiredViewAsType(source, R.id.et_newpass, "field 'etNewpass'", EditText.class);
    target.etNewpasstwo = Utils.findRequiredViewAsType(source, R.id.et_newpasstwo, "field 'etNewpasstwo'", EditText.class);
    // The submit button is looked up only to attach its listener; the activity has no field for
    // it.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPassActivity target = this.target;
    // A second call throws, because target is cleared at the start of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.etPhone = null;
    target.txRandom = null;
    target.etRandom = null;
    target.etNewpass = null;
    target.etNewpasstwo = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep a path to it.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
