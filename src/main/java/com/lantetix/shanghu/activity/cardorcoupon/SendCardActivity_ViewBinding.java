/*
 * Connects SendCardActivity's annotated fields to views under a source view. Taps on back, the
 * right-hand text and ok go through debounced listeners into the activity's single onClick(View).
 * Those three clickable views are kept in private fields so that unbind can remove their listeners
 * after nulling every bound field, and a second unbind throws. The remaining views (tv_title,
 * recy, zklin, ed_zk, title, left, center, right, sjh) are only looked up and cast.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class SendCardActivity_ViewBinding implements Unbinder {
  private SendCardActivity target;

  private View view7f0900e7;

  private View view7f000059;

  private View view7f0902ba;

  @UiThread
  public SendCardActivity_ViewBinding(SendCardActivity target) {
    // Lookups start at the decor view, so the activity's content view must already be set. A
    // missing required id makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SendCardActivity_ViewBinding(final SendCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
    view7f0900e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_text, "field 'right_tv' and method 'onClick'");
    target.right_tv = Utils.castView(view, R.id.tv_text, "field 'right_tv'", TextView.class);
    view7f000059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", RecyclerView.class);
    // ok is fetched as a plain View so that one object serves as both the Button field and the
    // listener source kept for unbind.
    view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = Utils.castView(view, R.id.ok, "field 'ok'", Button.class);
    view7f0902ba = view;
    // The debouncing listener collapses rapid repeat taps. The activity's setEnabled(false) then
    // blocks further sends until the request completes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zklin is declared as a plain View, so it is bound without a type cast.
    target.zklin = Utils.findRequiredView(source, R.id.zk_lin, "field 'zklin'");
    target.ed_zk = Utils.findRequiredViewAsType(source, R.id.center_zk, "field 'ed_zk'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.fk_title, "field 'title'", TextView.class);
    target.left = Utils.findRequiredViewAsType(source, R.id.left, "field 'left'", TextView.class);
    target.center = Utils.findRequiredViewAsType(source, R.id.fk_center, "field 'center'", EditText.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.right, "field 'right'", TextView.class);
    target.sjh = Utils.findRequiredViewAsType(source, R.id.fk_sjh, "field 'sjh'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendCardActivity target = this.target;
    // target is nulled first, so calling unbind again throws here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_title = null;
    target.right_tv = null;
    target.recy = null;
    target.ok = null;
    target.zklin = null;
    target.ed_zk = null;
    target.title = null;
    target.left = null;
    target.center = null;
    target.right = null;
    target.sjh = null;

    // Listeners are detached because the anonymous classes hold the activity. Clearing them lets
    // the views stop referencing it once bindings are released.
    view7f0900e7.setOnClickListener(null);
    view7f0900e7 = null;
    view7f000059.setOnClickListener(null);
    view7f000059 = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
  }
}
