/*
 * Collects the item texts and the listener through chained setters. Each call to showPopupWindow
 * builds a new dialog with one button per item plus a closing cancel button, placed at the bottom
 * of the window. Item taps only report their position, so closing the dialog after a choice is
 * left to the caller through dismiss.
 */
package com.lantetix.shanghu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A choice of items shown at the bottom of the screen, with a cancel button; a tapped item's
 * position reaches the listener.
 */
public class BottomPopupOption {
    private final Context context;
    /**
     * Empty by default, so a popup shown without setItemText has only the cancel button.
     */
    private String[] items = new String[0];
    private onPopupWindowItemClickListener listener;
    private Dialog dialog;

    public interface onPopupWindowItemClickListener {
        void onItemClick(int position);
    }

    public BottomPopupOption(Context context) {
        this.context = context;
    }

    public BottomPopupOption setItemText(String... items) {
        this.items = items;
        return this;
    }

    public BottomPopupOption setItemClickListener(onPopupWindowItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    public BottomPopupOption showPopupWindow() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < items.length; i++) {
            // Copied to a final local so each button's listener can capture its own index.
            final int position = i;
            Button item = new Button(context);
            item.setText(items[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            layout.addView(item);
        }
        Button cancel = new Button(context);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(cancel);
        // Replaces any earlier dialog reference, so dismiss only closes the most recent one.
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
        return this;
    }

    public void dismiss() {
        // Does nothing before the first showPopupWindow call.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
