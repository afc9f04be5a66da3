/*
 * Looks up AddCardActivity's 32 view fields by id under one root view, casts each to its declared
 * widget type and stores it on the activity. Taps on eight of these views go through debouncing
 * listeners to the single handler target.onViewClicked. Those eight views are also held in view1
 * to view8 so that unbind can detach their listeners later. Binding happens once, in the
 * constructor, on the UI thread; unbind then clears every field and listener and may run only once
 * per binding.
 */
package com.lantetix.shanghu.activity.cardorcoupon;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class AddCardActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private AddCardActivity target;

    /**
     * Each of view1 to view8 holds one clickable view so unbind can remove its listener; the
     * listeners capture target, so leaving them attached would keep the activity reachable from
     * its views.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;
    private View view7;
    private View view8;

    @UiThread
    public AddCardActivity_ViewBinding(AddCardActivity target) {
        // Uses the window's decor view as the search root, so an id anywhere in the activity's
        // view hierarchy can be found; the content view must already be set or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: the view is found first as a plain View so the same
        // object can be cast into the field, saved in a viewN slot and given a listener.
        View view;
        // Throws an IllegalStateException quoting this description if no view with the id exists
        // under source, so a layout missing any of these ids fails here instead of leaving a null
        // field.
        view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
        target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
        view1 = view;
        // The debouncing listener lets one tap through and ignores further taps until the main
        // thread has run its next posted task, so a double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eight clickable views call this same handler, which has to tell them apart
                // by the id of v.
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one step, with no listener and no
        // viewN slot.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_text, "field 'tvText' and method 'onViewClicked'");
        target.tvText = Utils.castView(view, R.id.tv_text, "field 'tvText'", TextView.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edTitle = Utils.findRequiredViewAsType(source, R.id.ed_title, "field 'edTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rela_detail, "field 'relaDetail' and method 'onViewClicked'");
        target.relaDetail = Utils.castView(view, R.id.rela_detail, "field 'relaDetail'", RelativeLayout.class);
        view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The switch gets a click listener, not a checked-change listener, so onViewClicked sees
        // only taps; a setChecked call made in code does not reach it.
        view = Utils.findRequiredView(source, R.id.sw_isAudit, "field 'swIsAudit' and method 'onViewClicked'");
        target.swIsAudit = Utils.castView(view, R.id.sw_isAudit, "field 'swIsAudit'", Switch.class);
        view4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txDiscount = Utils.findRequiredViewAsType(source, R.id.tx_discount, "field 'txDiscount'", TextView.class);
        target.etDiscount = Utils.findRequiredViewAsType(source, R.id.et_discount, "field 'etDiscount'", EditText.class);
        target.txDiscountLines = Utils.findRequiredViewAsType(source, R.id.tx_discountLines, "field 'txDiscountLines'", TextView.class);
        target.etDiscountLines = Utils.findRequiredViewAsType(source, R.id.et_discountLines, "field 'etDiscountLines'", EditText.class);
        target.etDiscountMinus = Utils.findRequiredViewAsType(source, R.id.et_discountMinus, "field 'etDiscountMinus'", EditText.class);
        target.etCredit = Utils.findRequiredViewAsType(source, R.id.et_credit, "field 'etCredit'", EditText.class);
        // Both radio buttons report their taps to onViewClicked; the RadioGroup bound after them
        // gets no listener here.
        view = Utils.findRequiredView(source, R.id.rb_mb, "field 'rbMb' and method 'onViewClicked'");
        target.rbMb = Utils.castView(view, R.id.rb_mb, "field 'rbMb'", RadioButton.class);
        view5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_yt, "field 'rbYt' and method 'onViewClicked'");
        target.rbYt = Utils.castView(view, R.id.rb_yt, "field 'rbYt'", RadioButton.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", RadioGroup.class);
        target.cardImg = Utils.findRequiredViewAsType(source, R.id.card_img, "field 'cardImg'", RelativeLayout.class);
        // img is bound as an ImageView and fm as a FrameLayout, and both send taps to
        // onViewClicked; card_img above is held only as a field.
        view = Utils.findRequiredView(source, R.id.img, "field 'img' and method 'onViewClicked'");
        target.img = Utils.castView(view, R.id.img, "field 'img'", ImageView.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fm, "field 'fm' and method 'onViewClicked'");
        target.fm = Utils.castView(view, R.id.fm, "field 'fm'", FrameLayout.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txMoney = Utils.findRequiredViewAsType(source, R.id.tx_money, "field 'txMoney'", TextView.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        target.relaMoney = Utils.findRequiredViewAsType(source, R.id.rela_money, "field 'relaMoney'", RelativeLayout.class);
        target.relaDiscount = Utils.findRequiredViewAsType(source, R.id.rela_discount, "field 'relaDiscount'", RelativeLayout.class);
        target.relaDiscountRule = Utils.findRequiredViewAsType(source, R.id.rela_discount_rule, "field 'relaDiscountRule'", RelativeLayout.class);
        target.linearRule = Utils.findRequiredViewAsType(source, R.id.linear_rule, "field 'linearRule'", LinearLayout.class);
        target.linearDiscountRule = Utils.findRequiredViewAsType(source, R.id.linear_discount_rule, "field 'linearDiscountRule'", LinearLayout.class);
        target.txMoneyType = Utils.findRequiredViewAsType(source, R.id.tx_money_type, "field 'txMoneyType'", TextView.class);
        target.txDiscountType = Utils.findRequiredViewAsType(source, R.id.tx_discount_type, "field 'txDiscountType'", TextView.class);
        // The field name relaRealite differs from the id rela_reality, and a failed lookup reports
        // the field name from the description string.
        target.relaRealite = Utils.findRequiredViewAsType(source, R.id.rela_reality, "field 'relaRealite'", RelativeLayout.class);
        target.etReality = Utils.findRequiredViewAsType(source, R.id.et_reality, "field 'etReality'", EditText.class);
        target.tx_4 = Utils.findRequiredViewAsType(source, R.id.tx_4, "field 'tx_4'", TextView.class);
        target.tx_3 = Utils.findRequiredViewAsType(source, R.id.tx_3, "field 'tx_3'", TextView.class);
        target.relaAudit = Utils.findRequiredViewAsType(source, R.id.rela_audit, "field 'relaAudit'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCardActivity target = this.target;
        // A second unbind call throws here instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the activity's references to its views; activity code that
        // reads these fields after unbind gets null.
        target.barLeftBack = null;
        target.tvTitle = null;
        target.tvText = null;
        target.edTitle = null;
        target.relaDetail = null;
        target.swIsAudit = null;
        target.txDiscount = null;
        target.etDiscount = null;
        target.txDiscountLines = null;
        target.etDiscountLines = null;
        target.etDiscountMinus = null;
        target.etCredit = null;
        target.rbMb = null;
        target.rbYt = null;
        target.group = null;
        target.cardImg = null;
        target.img = null;
        target.fm = null;
        target.txMoney = null;
        target.etMoney = null;
        target.relaMoney = null;
        target.relaDiscount = null;
        target.relaDiscountRule = null;
        target.linearRule = null;
        target.linearDiscountRule = null;
        target.txMoneyType = null;
        target.txDiscountType = null;
        target.relaRealite = null;
        target.etReality = null;
        target.tx_4 = null;
        target.tx_3 = null;
        target.relaAudit = null;

        // Listeners are detached through the saved views because the activity fields are already
        // null at this point; each setOnClickListener(null) drops the anonymous listener and its
        // reference to the activity.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
    }
}
