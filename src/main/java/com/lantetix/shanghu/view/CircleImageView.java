package com.lantetix.shanghu.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round picture, as de.hdodenhof's CircleImageView draws it.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    /**
     * For creating the view in code.
     */
    public CircleImageView(Context context) {
        super(context);
    }

    /**
     * Lets layout XML inflate this view.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
