/*
 * Binds MBYZActivity's nine view fields by id and sends clicks on the back button and the bt
 * button to the activity's onClick. The activity tells the two apart by view id. unbind clears the
 * fields and detaches both listeners, and it may run only once.
 */
package com.lantetix.shanghu.activity.personalSettings;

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

public class MBYZActivity_ViewBinding implements Unbinder {
  private MBYZActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View backButtonView;

  /**
   * The bt button has no field on the activity, so this is its only stored reference.
   */
  private View submitButtonView;

  @UiThread
  public MBYZActivity_ViewBinding(MBYZActivity target) {
    // Searches the window's whole decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MBYZActivity_ViewBinding(final MBYZActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once, with this description, if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, which switches on p0's id.
        target.onClick(p0);
      }
    });
    // Labels and inputs are bound as fields only, with no listeners.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.ed_1 = Utils.findRequiredViewAsType(source, R.id.ed_1, "field 'ed_1'", EditText.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.ed_2 = Utils.findRequiredViewAsType(source, R.id.ed_2, "field 'ed_2'", EditText.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.ed_3 = Utils.findRequiredViewAsType(source, R.id.ed_3, "field 'ed_3'", EditText.class);
    target.ed_p = Utils.findRequiredViewAsType(source, R.id.ed_p, "field 'ed_p'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt, "method 'onClick'");
    submitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MBYZActivity target = this.target;
    // A second unbind throws, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.title = null;
    target.tv_1 = null;
    target.ed_1 = null;
    target.tv_2 = null;
    target.ed_2 = null;
    target.tv_3 = null;
    target.ed_3 = null;
    target.ed_p = null;

    // Detaching the listeners drops their references to the activity before the Views themselves
    // are released.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
