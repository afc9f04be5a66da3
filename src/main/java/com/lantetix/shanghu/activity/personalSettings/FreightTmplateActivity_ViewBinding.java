/*
 * Binds FreightTmplateActivity's views by id and sends clicks on the back and submit views to its
 * onViewClicked. The constructor looks up every view under a source root and keeps the two
 * clickable views so their listeners can be removed later. unbind clears every field and listener,
 * and it can run only once.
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

public class FreightTmplateActivity_ViewBinding implements Unbinder {
    private FreightTmplateActivity target;
    private View view2131296325;
    private View view2131296360;

    @UiThread
    public FreightTmplateActivity_ViewBinding(FreightTmplateActivity target) {
        // Uses the activity's window decor view as the root, so ids are looked up across the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreightTmplateActivity_ViewBinding(final FreightTmplateActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, so the layout must contain every bound id.
        // The description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
        target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
        view2131296325 = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are only looked up and cast to their field's type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etCalculateType = Utils.findRequiredViewAsType(source, R.id.et_calculateType, "field 'etCalculateType'", EditText.class);
        target.etBaseValue = Utils.findRequiredViewAsType(source, R.id.et_baseValue, "field 'etBaseValue'", EditText.class);
        target.etBaseFreight = Utils.findRequiredViewAsType(source, R.id.et_BaseFreight, "field 'etBaseFreight'", EditText.class);
        target.etPerPlusValue = Utils.findRequiredViewAsType(source, R.id.et_perPlusValue, "field 'etPerPlusValue'", EditText.class);
        target.etPerPlusFreight = Utils.findRequiredViewAsType(source, R.id.et_perPlusFreight, "field 'etPerPlusFreight'", EditText.class);
        // The submit button has no field, so only its view is kept, for unbinding.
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
        FreightTmplateActivity target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barLeftBack = null;
        target.tvTitle = null;
        target.etCalculateType = null;
        target.etBaseValue = null;
        target.etBaseFreight = null;
        target.etPerPlusValue = null;
        target.etPerPlusFreight = null;

        // Listeners are removed before the references are dropped, so these views no longer hold
        // listeners that call into the activity.
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296360.setOnClickListener(null);
        view2131296360 = null;
    }
}
