/*
 * Finds the add-address form's widgets under a root view and stores them in the fields of
 * AddAddressActivity. Clicks on the back button and the submit button are sent to the activity's
 * onViewClicked. unbind may run only once; it nulls every field, detaches both listeners, and
 * throws IllegalStateException on a second call.
 */
package com.lantetix.shanghu.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; a null value marks the binding as already cleared.
   */
  private AddAddressActivity target;

  /**
   * Back button view, kept so its listener can be removed after the field is nulled.
   */
  private View view2131296325;

  private View view2131296360;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The decor view holds the whole content layout, so every required id can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Throws if bar_left_back is missing; the text names the field and handler for the error
    // message.
    view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
    target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
    view2131296325 = view;
    // Debounced, so a rapid double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.dzName = Utils.findRequiredViewAsType(source, R.id.dz_name, "field 'dzName'", EditText.class);
    target.dzPhone = Utils.findRequiredViewAsType(source, R.id.dz_phone, "field 'dzPhone'", EditText.class);
    target.dzPostalCode = Utils.findRequiredViewAsType(source, R.id.dz_postal_code, "field 'dzPostalCode'", EditText.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.text_address, "field 'textAddress'", TextView.class);
    target.adress = Utils.findRequiredViewAsType(source, R.id.adress, "field 'adress'", EditText.class);
    // The region text view is bound as a plain field with no listener here; its clicks are handled
    // by the activity itself.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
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
    AddAddressActivity target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barLeftBack = null;
    target.tvTitle = null;
    target.dzName = null;
    target.dzPhone = null;
    target.dzPostalCode = null;
    target.textAddress = null;
    target.adress = null;
    target.btSubmit = null;

    // The stored views are used here because the activity's fields were already nulled above.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
