/*
 * Looks up the views of an AddServiceGoodActivity layout by id, stores them in the activity's
 * fields, and routes clicks on six of them to the activity's single onViewClicked method, which
 * has to tell them apart by view id. The constructor fills everything in one pass. unbind later
 * clears the same fields and detaches the listeners, and it can run only once per instance. The
 * view fields here keep their own references to the clickable views, so the listeners can still be
 * removed after the activity's fields have been set to null.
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
import com.tubb.smrv.SwipeMenuRecyclerView;

public class AddServiceGoodActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private AddServiceGoodActivity target;

    /**
     * Clickable views kept apart from the activity's fields so unbind can remove their listeners.
     * Each pairs with one setOnClickListener call in the constructor.
     */
    private View view2131296325;
    private View view2131296344;
    private View view2131296345;
    private View view2131296689;
    private View view2131296354;
    private View view2131296681;

    @UiThread
    public AddServiceGoodActivity_ViewBinding(AddServiceGoodActivity target) {
        // Uses the window's decor view as the search root, so this form only finds the views once
        // the activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddServiceGoodActivity_ViewBinding(final AddServiceGoodActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting the given field and method text,
        // when the id is missing under source. castView likewise throws when the view found is not
        // a RadioButton.
        view = Utils.findRequiredView(source, R.id.bar_left_back, "field 'barLeftBack' and method 'onViewClicked'");
        target.barLeftBack = Utils.castView(view, R.id.bar_left_back, "field 'barLeftBack'", RadioButton.class);
        view2131296325 = view;
        // The debouncing listener drops further clicks, on this or any other debounced view, until
        // its re-enable posted to the main thread has run. Every listener here forwards to the
        // same onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are looked up and type-checked in one step and need no
        // separate reference for unbind.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc' and method 'onViewClicked'");
        target.btFoodTypeForKc = Utils.castView(view, R.id.bt_foodTypeForKc, "field 'btFoodTypeForKc'", Button.class);
        view2131296344 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt' and method 'onViewClicked'");
        target.btFoodTypeForPt = Utils.castView(view, R.id.bt_foodTypeForPt, "field 'btFoodTypeForPt'", Button.class);
        view2131296345 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgBt_mainImageUrl, "field 'imgBtMainImageUrl' and method 'onViewClicked'");
        target.imgBtMainImageUrl = Utils.castView(view, R.id.imgBt_mainImageUrl, "field 'imgBtMainImageUrl'", ImageButton.class);
        view2131296689 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.relaMainImageUrl = Utils.findRequiredViewAsType(source, R.id.rela_mainImageUrl, "field 'relaMainImageUrl'", RelativeLayout.class);
        // gridImg and recySku must both be SwipeMenuRecyclerView. A layout with a plain
        // RecyclerView under these ids fails the type check and throws.
        target.gridImg = Utils.findRequiredViewAsType(source, R.id.grid_img, "field 'gridImg'", SwipeMenuRecyclerView.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        view2131296354 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etOldPrice = Utils.findRequiredViewAsType(source, R.id.et_oldPrice, "field 'etOldPrice'", EditText.class);
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_Price, "field 'etPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.imgBt_addSku, "field 'imgBtAddSku' and method 'onViewClicked'");
        target.imgBtAddSku = Utils.castView(view, R.id.imgBt_addSku, "field 'imgBtAddSku'", ImageButton.class);
        view2131296681 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recySku = Utils.findRequiredViewAsType(source, R.id.recy_sku, "field 'recySku'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddServiceGoodActivity target = this.target;
        // Copying target to a local and nulling the field before any clearing makes every later
        // call fail here instead of touching an already cleared activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are cleared first. The listeners are then removed through this binding's
        // own view references, which stay valid after these are nulled.
        target.barLeftBack = null;
        target.tvTitle = null;
        target.etTitle = null;
        target.btFoodTypeForKc = null;
        target.btFoodTypeForPt = null;
        target.imgBtMainImageUrl = null;
        target.relaMainImageUrl = null;
        target.gridImg = null;
        target.etDescription = null;
        target.btSave = null;
        target.etOldPrice = null;
        target.etPrice = null;
        target.imgBtAddSku = null;
        target.recySku = null;

        // Passing null removes the debounced listener, so a click that arrives after unbind never
        // reaches the activity.
        view2131296325.setOnClickListener(null);
        view2131296325 = null;
        view2131296344.setOnClickListener(null);
        view2131296344 = null;
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131296689.setOnClickListener(null);
        view2131296689 = null;
        view2131296354.setOnClickListener(null);
        view2131296354 = null;
        view2131296681.setOnClickListener(null);
        view2131296681 = null;
    }
}
