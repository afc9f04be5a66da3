/*
 * Draws a column of 27 index labels spread evenly over the view's height and maps a finger's y
 * position to one of them. The touched index is kept in choose, which onDraw paints in a highlight
 * colour. Each change of index is pushed to the listener and to the optional dialog text view, and
 * lifting or cancelling the touch clears both.
 */
package com.lantetix.shanghu.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index bar beside the region list: touching a letter reports it to the listener and shows
 * it large in the text view given by setTextView until the finger lifts.
 */
public class SideBar extends View {

    /**
     * Order matters: a label's index both places it vertically and is what a touch maps to.
     */
    public static final String[] b = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
            "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    /**
     * -1 means no label is touched, so no label gets the highlight colour.
     */
    private int choose = -1;
    private final Paint paint = new Paint();
    private TextView mTextDialog;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView mTextDialog) {
        this.mTextDialog = mTextDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each label gets an equal band. With a 540 px tall view each of the 27 bands is 20 px,
        // and the baseline sits 80% down its band, e.g. at 16 px for A.
        float single = getHeight() / (float) b.length;
        for (int i = 0; i < b.length; i++) {
            paint.setColor(i == choose ? Color.rgb(0x3F, 0x51, 0xB5) : Color.DKGRAY);
            float x = getWidth() / 2f - paint.measureText(b[i]) / 2;
            canvas.drawText(b[i], x, single * i + single * 0.8f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps the touch to a band index: y 250 in a 540 px view gives 250/540*27 = 12.5, cast to
        // 12, which is M. A touch far enough below the view gives 27 or more, which the range
        // check below ignores.
        int c = (int) (event.getY() / getHeight() * b.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
        } else if (c != choose && c >= 0 && c < b.length) {
            choose = c;
            if (listener != null) {
                listener.onTouchingLetterChanged(b[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(b[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
        }
        // Redraws on every event so the highlight follows choose. Returning true keeps the view
        // receiving the rest of the gesture.
        invalidate();
        return true;
    }
}
