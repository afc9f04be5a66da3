/*
 * Binds the views of an UpTakeAwayActivity layout to that activity's fields and sends clicks on
 * seventeen of those views to the activity's single onViewClicked method. The two-argument
 * constructor looks up each required view under a root view and casts it to the widget type of its
 * field. It stores the result on the target, and for clickable views it also keeps its own
 * reference and attaches a debouncing click listener. unbind undoes all of this: it nulls every
 * bound field on the target, detaches each listener and drops its own references. Construct once
 * and call unbind at most once, because a second unbind throws.
 */
package com.lantetix.shanghu.activity.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantetix.shanghu.R;

public class UpTakeAwayActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this object fills in. unbind sets it to null, and that null is how a
     * repeated unbind call is detected.
     */
    private UpTakeAwayActivity target;

    /**
     * Each view field below holds one clickable view, so unbind can still reach it and remove its
     * listener after the target's own fields have been cleared. Views with no click handler get no
     * such field.
     */
    private View view2131296325;
    private View view2131296344;
    private View view2131296345;
    private View view2131296689;
    private View view2131297053;
    private View view2131296691;
    private View view2131297062;
    private View view2131297017;
    private View view2131296994;
    private View view2131296965;
    private View view2131296964;
    private View view2131296946;
    private View view2131296945;
    private View view2131296959;
    private View view2131296958;
    private View view2131296517;
    private View view2131296354;

    /**
     * Uses the window's decor view as the search root, so the activity's whole window hierarchy is
     * searched. The activity's layout must already be in place, or the required lookups fail.
     */
    @UiThread
    public UpTakeAwayActivity_ViewBinding(UpTakeAwayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpTakeAwayActivity_ViewBinding(final UpTakeAwayActivity target, View source) {
        this.target = target;

        // Reused as a temporary for each clickable lookup, so one found view can be both cast into
        // the target's field and saved in this object's own field.
        View view;
        // The description string names both the field and the method, and it appears in the error
        // raised when the view is missing from source.
        view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
        target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
        view2131296325 = view;
        // Each listener is a DebouncingOnClickListener, which filters rapid repeated clicks before
        // calling doClick. A quick double tap therefore does not normally run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener in this constructor forwards to the same onViewClicked method
                // with the view that was clicked. The activity has to tell the views apart by that
                // argument, for example by its id.
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one step. They are only stored on the
        // target, so unbind clears them there and has no listener to remove.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        // The two food-type buttons get separate listeners, but both reach the same handler, which
        // gets the specific Button that was tapped.
        view = Utils.findRequiredView(source, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc' and method 'onViewClicked'");
        target.btFoodTypeForKc = Utils.castView(view, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc'", Button.class);
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt' and method 'onViewClicked'");
        target.btFoodTypeForPt = Utils.castView(view, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt'", Button.class);
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The price, old price and unit inputs are plain EditText fields with no listener. The
        // activity reads them directly.
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
        target.etOldPrice = Utils.findRequiredViewAsType(source, R.id.et_oldPrice, "field 'etOldPrice'", EditText.class);
        target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgBt_mainImageUrl, "field 'imgBtMainImageUrl' and method 'onViewClicked'");
        target.imgBtMainImageUrl = Utils.castView(view, R.id.imgBt_mainImageUrl, "field 'imgBtMainImageUrl'", ImageButton.class);
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Both the image button and the layout bound for the main image forward to onViewClicked,
        // so a tap on either one reaches the handler, each with its own view as the argument.
        view = Utils.findRequiredView(source, R.id.rela_mainImageUrl, "field 'relaMainImageUrl' and method 'onViewClicked'");
        target.relaMainImageUrl = Utils.castView(view, R.id.rela_mainImageUrl, "field 'relaMainImageUrl'", RelativeLayout.class);
        view2131297053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBt_smallImageUrl, "field 'imgBtSmallImageUrl' and method 'onViewClicked'");
        target.imgBtSmallImageUrl = Utils.castView(view, R.id.imgBt_smallImageUrl, "field 'imgBtSmallImageUrl'", ImageButton.class);
        view2131296691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The small-image button and layout are bound in the same paired way as the main-image
        // ones above.
        view = Utils.findRequiredView(source, R.id.rela_smallImageUrl, "field 'relaSmallImageUrl' and method 'onViewClicked'");
        target.relaSmallImageUrl = Utils.castView(view, R.id.rela_smallImageUrl, "field 'relaSmallImageUrl'", RelativeLayout.class);
        view2131297062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The yes/no radio buttons are bound in pairs (plain, fact, card, discount). Each button
        // has its own listener, so the handler sees exactly which choice was tapped.
        view = Utils.findRequiredView(source, R.id.rb_yes, "field 'rbYes' and method 'onViewClicked'");
        target.rbYes = Utils.castView(view, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
        view2131297017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_no, "field 'rbNo' and method 'onViewClicked'");
        target.rbNo = Utils.castView(view, R.id.rb_no, "field 'rbNo'", RadioButton.class);
        view2131296994 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_fact_yes, "field 'rbFactYes' and method 'onViewClicked'");
        target.rbFactYes = Utils.castView(view, R.id.rb_fact_yes, "field 'rbFactYes'", RadioButton.class);
        view2131296965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_fact_no, "field 'rbFactNo' and method 'onViewClicked'");
        target.rbFactNo = Utils.castView(view, R.id.rb_fact_no, "field 'rbFactNo'", RadioButton.class);
        view2131296964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_card_yes, "field 'rbCardYes' and method 'onViewClicked'");
        target.rbCardYes = Utils.castView(view, R.id.rb_card_yes, "field 'rbCardYes'", RadioButton.class);
        view2131296946 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_card_no, "field 'rbCardNo' and method 'onViewClicked'");
        target.rbCardNo = Utils.castView(view, R.id.rb_card_no, "field 'rbCardNo'", RadioButton.class);
        view2131296945 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_discount_yes, "field 'rbDiscountYes' and method 'onViewClicked'");
        target.rbDiscountYes = Utils.castView(view, R.id.rb_discount_yes, "field 'rbDiscountYes'", RadioButton.class);
        view2131296959 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_discount_no, "field 'rbDiscountNo' and method 'onViewClicked'");
        target.rbDiscountNo = Utils.castView(view, R.id.rb_discount_no, "field 'rbDiscountNo'", RadioButton.class);
        view2131296958 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Unlike the other text inputs, etDescription also gets a click listener, so a tap on this
        // EditText reaches onViewClicked too.
        view = Utils.findRequiredView(source, R.id.et_description, "field 'etDescription' and method 'onViewClicked'");
        target.etDescription = Utils.castView(view, R.id.et_description, "field 'etDescription'", EditText.class);
        view2131296517 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // btSave goes through the same shared handler as every other clickable view here.
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        view2131296354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound last. If this or any earlier required lookup fails, the constructor stops there,
        // and the fields and listeners set before that point stay in place.
        target.etPackPrice = Utils.findRequiredViewAsType(source, R.id.et_packPrice, "field 'etPackPrice'", EditText.class);
    }

    /**
     * Clears every binding made by the constructor. It must run on an object whose constructor
     * completed, because each saved view field is dereferenced without a null check.
     */
    @Override
    @CallSuper
    public void unbind() {
        UpTakeAwayActivity target = this.target;
        // A second call finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The instance field is cleared before the rest of the work, so even a call made partway
        // through this method would hit the guard above.
        this.target = null;

        // Nulls all twenty-three bound fields on the activity, including the ones with no
        // listener, so the activity no longer holds these widgets.
        target.barLeftBack = null;
        target.tvTitle = null;
        target.etTitle = null;
        target.btFoodTypeForKc = null;
        target.btFoodTypeForPt = null;
        target.etPrice = null;
        target.etOldPrice = null;
        target.etUnit = null;
        target.imgBtMainImageUrl = null;
        target.relaMainImageUrl = null;
        target.imgBtSmallImageUrl = null;
        target.relaSmallImageUrl = null;
        target.rbYes = null;
        target.rbNo = null;
        target.rbFactYes = null;
        target.rbFactNo = null;
        target.rbCardYes = null;
        target.rbCardNo = null;
        target.rbDiscountYes = null;
        target.rbDiscountNo = null;
        target.etDescription = null;
        target.btSave = null;
        target.etPackPrice = null;

        // Each listener is an anonymous class that captures target. Leaving it on the view would
        // keep the activity reachable from its views, so each listener is removed before the saved
        // reference is dropped.
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
        view2131297053.setOnClickListener(null);
        view2131297053 = null;
        view2131296691.setOnClickListener(null);
        view2131296691 = null;
        view2131297062.setOnClickListener(null);
        view2131297062 = null;
        view2131297017.setOnClickListener(null);
        view2131297017 = null;
        view2131296994.setOnClickListener(null);
        view2131296994 = null;
        view2131296965.setOnClickListener(null);
        view2131296965 = null;
        view2131296964.setOnClickListener(null);
        view2131296964 = null;
        view2131296946.setOnClickListener(null);
        view2131296946 = null;
        view2131296945.setOnClickListener(null);
        view2131296945 = null;
        view2131296959.setOnClickListener(null);
        view2131296959 = null;
        view2131296958.setOnClickListener(null);
        view2131296958 = null;
        view2131296517.setOnClickListener(null);
        view2131296517 = null;
        // Last of the seventeen clickable views. After this, the object holds no views and no
        // target.
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
    }
}
