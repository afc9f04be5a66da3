/*
 * Fills AddServiceSkuActivity's seven view fields from a root view and connects three of them
 * (back, save and add) to its onViewClicked through debounced listeners. unbind, which may run
 * only once, nulls the fields and detaches those listeners through the references kept in this
 * binding's own view fields.
 */
package com.lantetix.shanghu.activity.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;
import com.tubb.smrv.SwipeMenuRecyclerView;

public class AddServiceSkuActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, so a second unbind throws.
     */
    private AddServiceSkuActivity target;

    private View view2131296354;
    private View view2131296325;
    private View view2131296680;

    @UiThread
    public AddServiceSkuActivity_ViewBinding(AddServiceSkuActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddServiceSkuActivity_ViewBinding(final AddServiceSkuActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming barLeftBack when the id is absent. castView throws
        // if the view found is not a RadioButton.
        view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
        target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
        view2131296325 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etSkuName = Utils.findRequiredViewAsType(source, R.id.et_skuName, "field 'etSkuName'", EditText.class);
        // recy must be a SwipeMenuRecyclerView, since the activity sets its layout manager and
        // adapter through this field.
        target.recy = Utils.findRequiredViewAsType(source, R.id.recy, "field 'recy'", SwipeMenuRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        view2131296354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBt_add, "field 'imgBtAdd' and method 'onViewClicked'");
        target.imgBtAdd = Utils.castView(view, R.id.imgBt_add, "field 'imgBtAdd'", ImageButton.class);
        view2131296680 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tx_stock is bound with no click handler. The activity only hides it.
        target.tx_stock = Utils.findRequiredViewAsType(source, R.id.tx_stock, "field 'tx_stock'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddServiceSkuActivity target = this.target;
        // Nulling target before clearing anything makes any repeat call fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.barLeftBack = null;
        target.tvTitle = null;
        target.etSkuName = null;
        target.recy = null;
        target.btSave = null;
        target.imgBtAdd = null;
        target.tx_stock = null;

        // Listeners are removed through these retained references, since the activity's fields
        // have already been nulled.
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
        view2131296680.setOnClickListener(null);
        view2131296680 = null;
    }
}
