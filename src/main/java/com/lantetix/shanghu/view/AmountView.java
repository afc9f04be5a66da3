/*
 * Builds its minus button, amount text and plus button in code, and handles both buttons itself in
 * onClick. The public amount field is the value to read back. Its text is rewritten whenever a
 * click or setGoods_storage changes it.
 */
package com.lantetix.shanghu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A counter: minus, the amount, plus. The amount stays between 1 and the storage (when one is set).
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    /** The number picked, 1 at the start. */
    public int amount = 1;
    /**
     * MAX_VALUE until a storage is set, so plus has no practical upper limit.
     */
    private int goods_storage = Integer.MAX_VALUE;
    private final TextView tvAmount;
    private final Button btnDecrease;
    private final Button btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        tvAmount = new TextView(context);
        tvAmount.setGravity(Gravity.CENTER);
        tvAmount.setMinWidth((int) (40 * getResources().getDisplayMetrics().density));
        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        addView(btnDecrease);
        addView(tvAmount);
        addView(btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        tvAmount.setText(String.valueOf(amount));
    }

    /** The most that can be picked. */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // Lowers the amount at once to a new, smaller storage: amount 5 with storage 3 gives 3.
        if (amount > goods_storage) {
            amount = goods_storage;
            tvAmount.setText(String.valueOf(amount));
        }
    }

    @Override
    public void onClick(View v) {
        // Each click moves the amount by one and stops at the limits. At 1, minus does nothing,
        // and at the storage, plus does nothing.
        if (v == btnDecrease && amount > 1) {
            amount--;
        } else if (v == btnIncrease && amount < goods_storage) {
            amount++;
        }
        tvAmount.setText(String.valueOf(amount));
    }
}
