/*
 * A text watcher toggles the right compound drawable on each change, and onTouchEvent reads a
 * finger release in the right padding strip as a tap on it. Clearing goes through setText, so the
 * watcher then hides the icon again.
 */
package com.lantetix.shanghu.location;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * A text field with a clear button at its right end, shown while it holds text; tapping it empties
 * the field.
 */
public class ClearEditText extends EditText {

    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(0xFF9E9E9E);
        // 20 dp converted to pixels and truncated: at density 2.625 this gives 52, at 2.0 it gives
        // 40.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        // setCompoundDrawables uses the drawable's bounds as they are, so without this line the
        // circle would have no size and would not show.
        round.setBounds(0, 0, size, size);
        clear = round;
        showClear(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // Indices 0, 1 and 3 are left, top and bottom; they are passed back unchanged so only the
        // right slot changes.
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only on release, only while the icon shows, and only right of the icon's left edge;
        // for example, width 600 and total right padding 60 react to x above 540.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()) {
            setText("");
            // Returning true consumes the release so the base class does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
