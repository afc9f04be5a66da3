package com.lantetix.shanghu.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

/**
 * A dialog that stands at the bottom of the screen.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context) {
        super(context);
        // Only the gravity changes; size and style follow the default dialog theme.
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
