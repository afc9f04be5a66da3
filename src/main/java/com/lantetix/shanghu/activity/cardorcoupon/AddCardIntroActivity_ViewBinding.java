/*
 * Looks up AddCardIntroActivity's six view fields by id under a root view and sends taps on the
 * back button and the title-bar text view through debouncing listeners to target.onclick. Those
 * two views are kept in view1 and view2 so unbind can detach their listeners; unbind clears all
 * six fields and may run only once.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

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

public class AddCardIntroActivity_ViewBinding implements Unbinder {
    private AddCardIntroActivity target;

    private View view1;
    private View view2;

    @UiThread
    public AddCardIntroActivity_ViewBinding(AddCardIntroActivity target) {
        // Using the decor view as root means the layout must already be on the window when this
        // runs, or the first lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCardIntroActivity_ViewBinding(final AddCardIntroActivity target, View source) {
        this.target = target;

        View view;
        // Both clickable views share onclick, which switches on the view id; a missing id throws
        // with the field and method names quoted here.
        view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'back' and method 'onclick'");
        target.back = Utils.castView(view, R.id.bar_left_back, "field 'back'", RadioButton.class);
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_text, "field 'tv_text' and method 'onclick'");
        target.tv_text = Utils.castView(view, R.id.tv_text, "field 'tv_text'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.et_addcardintro1 = Utils.findRequiredViewAsType(source, R.id.et_addcardintro1, "field 'et_addcardintro1'", EditText.class);
        target.et_addcardintro2 = Utils.findRequiredViewAsType(source, R.id.et_addcardintro2, "field 'et_addcardintro2'", EditText.class);
        target.txSt2 = Utils.findRequiredViewAsType(source, R.id.tx_st2, "field 'txSt2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCardIntroActivity target = this.target;
        // A second call throws here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tv_title = null;
        target.tv_text = null;
        target.et_addcardintro1 = null;
        target.et_addcardintro2 = null;
        target.txSt2 = null;

        // Removing each listener drops its captured reference to the activity; the field
        // references were cleared just above.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
