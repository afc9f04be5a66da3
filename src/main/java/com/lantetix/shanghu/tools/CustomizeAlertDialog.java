/*
 * Builds its dialog in code and is used as a chain, with each setter returning this. builder()
 * must be called first, since it creates every view that the setters and show() touch. The message
 * view and the text field share one slot, switched by setEtEnable. The negative button stays
 * hidden until setNegativeButton gives it a text. Every button listener goes through closing, so a
 * caller's listener never has to dismiss the dialog itself.
 */
package com.lantetix.shanghu.tools;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's alert: a title, a message or a text field (setEtEnable), and a positive and a negative
 * button; each button closes the alert and then runs its listener, so an alert that the listener
 * shows stays open. getMsg() reads the text field.
 */
public class CustomizeAlertDialog {
    private final Context context;
    /**
     * Null until builder() runs; show, dismiss and the closing listeners all use it.
     */
    private Dialog dialog;
    private TextView title;
    private TextView msg;
    private EditText editText;
    private Button positive;
    private Button negative;

    public CustomizeAlertDialog(Context context) {
        this.context = context;
    }

    public CustomizeAlertDialog builder() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp in pixels, e.g. 32 px on a density-2 screen.
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(p, p, p, p);
        title = new TextView(context);
        title.setTextSize(18);
        msg = new TextView(context);
        editText = new EditText(context);
        editText.setVisibility(View.GONE);
        LinearLayout buttons = new LinearLayout(context);
        negative = new Button(context);
        negative.setText("取消");
        negative.setVisibility(View.GONE);
        positive = new Button(context);
        positive.setText("确定");
        // Width 0 with weight 1 shares the row equally between the two buttons, and -2 is
        // WRAP_CONTENT height. While the negative button is GONE, the positive one fills the row.
        buttons.addView(negative, new LinearLayout.LayoutParams(0, -2, 1));
        buttons.addView(positive, new LinearLayout.LayoutParams(0, -2, 1));
        layout.addView(title);
        layout.addView(msg);
        layout.addView(editText);
        layout.addView(buttons);
        dialog = new Dialog(context);
        dialog.setContentView(layout);
        // Hidden until setTitle gives a non-empty text.
        title.setVisibility(View.GONE);
        // Gives the default positive button a closing action with no callback, so an alert shown
        // without setPositiveButton can still be closed.
        positive.setOnClickListener(closing(null));
        return this;
    }

    private View.OnClickListener closing(final View.OnClickListener listener) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, and the text field keeps its text, so the
                // listener can still read getMsg.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        };
    }

    public CustomizeAlertDialog setTitle(String text) {
        // An empty or null text hides the title row entirely.
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        title.setText(text);
        return this;
    }

    public CustomizeAlertDialog setMsg(String text) {
        msg.setText(text);
        return this;
    }

    /** true shows the text field in place of the message. */
    public CustomizeAlertDialog setEtEnable(boolean enable) {
        editText.setVisibility(enable ? View.VISIBLE : View.GONE);
        msg.setVisibility(enable ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomizeAlertDialog setHint(String hint) {
        editText.setHint(hint);
        return this;
    }

    public CustomizeAlertDialog setEDInputType(int type) {
        editText.setInputType(type);
        return this;
    }

    /**
     * Reads the text field even while it is hidden, so it returns an empty string unless text was
     * put in the field.
     */
    public String getMsg() {
        return editText.getText().toString();
    }

    public CustomizeAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        positive.setText(text);
        // Replaces the default closing action; a null listener only closes.
        positive.setOnClickListener(closing(listener));
        return this;
    }

    public CustomizeAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        negative.setText(text);
        negative.setVisibility(View.VISIBLE);
        negative.setOnClickListener(closing(listener));
        return this;
    }

    /** Hides the negative button again. */
    public CustomizeAlertDialog setNegativeButtonVisibility() {
        // Leaves the text and listener in place, so a later setNegativeButton call shows the
        // button again with new ones.
        negative.setVisibility(View.GONE);
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
