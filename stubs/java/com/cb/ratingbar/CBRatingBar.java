/*
 * Stand-in for com.cb.ratingbar.CBRatingBar (a star rating view), which no registry serves: five
 * stars, filled as far as the progress (0 to 100) says.
 */
package com.cb.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CBRatingBar extends View {
    private static final int STARS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public CBRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0 to 100: 20 a star. */
    public CBRatingBar setStarProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
        return this;
    }

    public float getStarProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws grey circles, not star shapes, each 16 dp wide by default; the orange copy is
        // clipped at progress/100 of the width, so progress 50 fills two and a half circles.
        float size = getWidth() / (float) STARS;
        float filled = getWidth() * progress / 100f;
        for (int i = 0; i < STARS; i++) {
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(size * i + size / 2, getHeight() / 2f, size / 2.5f, paint);
        }
        paint.setColor(Color.rgb(255, 160, 0));
        canvas.save();
        canvas.clipRect(0, 0, filled, getHeight());
        for (int i = 0; i < STARS; i++) {
            canvas.drawCircle(size * i + size / 2, getHeight() / 2f, size / 2.5f, paint);
        }
        canvas.restore();
    }
}
