/*
 * Draws a money amount as prefix, integer part, decimal point, fractional part and suffix on one
 * shared baseline, with its own size and colour for each part. init reads texts, sizes, colours
 * and gaps from layout attributes, falling back to the field defaults. onMeasure splits the amount
 * at the first point, optionally groups the integer digits, and measures every part with the one
 * shared Paint. It caches the bounds, total text width, text height and largest descent. onDraw
 * depends on that cache, so it must follow a measure pass; the text setters request layout before
 * a redraw so the cache is rebuilt first.
 */
package com.lantetix.shanghu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.lantetix.shanghu.R;

import java.text.NumberFormat;

/**
 * 用来展示经过格式/美化之后的货币
 *
 *
 * 让 MoneyView 支持对金额所有部分单独设置 颜色，字号 等
 */
public class MoneyView1 extends View
{

    // 小数点
    private final String POINT = ".";
    /**
     * When false, onMeasure skips measuring the point and cents, and onDraw skips drawing them and
     * places the suffix right after the integer part.
     */
    private boolean mIsPointUsed = true;

    // 原始的未经处理过的余额数据
    private String mMoneyText = "0.0";

    // 金额数字的颜色、前缀文字、后缀文字的颜色（默认全部一样）、整数、小数
    private int mMoneyColor = Color.parseColor("#ffff8800");



    /**
     * Integer part cut from mMoneyText in onMeasure, grouped when grouping is on; onDraw draws it.
     */
    private String mYuan;


    // 各间隔大小（数字前缀 与 数字之间、数字与数字后缀、小数点左、小数点右）
    private int mPointPaddingLeft = dp2px(3);
    /**
     * Gap after the point; onDraw advances x by this value alone before drawing the cents.
     */
    private int mPointPaddingRight = dp2px(6);

    // 是否使用组合符
    private boolean mIsGroupingUsed;

    // 文字绘制画笔
    private Paint mPaint;

    // 绘制主要使用的变量
    private Rect mYuanBound, mPointBound, mCentBound;
    /**
     * Text after the first point, or "0" when the amount has no point.
     */
    private String mCent;

    /**
     * Sum of all part widths and gaps; wrap-size measuring uses it, and onDraw uses it to centre
     * the text.
     */
    private int mTextWidth;
    /**
     * Tallest part bound plus the rounded largest descent; onDraw places the baseline from it.
     */
    private int mTextHeight;


    /**
     * Unrounded descent of the font at the largest of the four text sizes.
     */
    float maxDescent;

    public MoneyView1(Context context)
    {
        this(context, null);
    }

    public MoneyView1(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MoneyView1(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    // 初始化默认样式
    private int mYuanSize = sp2px(24);
    private int mCentSize = sp2px(18);
    private int mPrefixSize = sp2px(12);
    private int mPrefixPadding = dp2px(6);
    private int mSuffixSize = sp2px(12);
    private int mSuffixPadding = dp2px(6);
    private Rect mPrefixBound;
    private String mPrefix;
    private String mSuffix;
    private Rect mSuffixBound;
    private int mPrefixColor = Color.parseColor("#ffff8800");
    private int mSuffixColor = Color.parseColor("#ffff8800");

    /**
     * Each number is a position within R.styleable.MoneyView, and each getter falls back to the
     * current field value, so a missing attribute keeps its default.
     */
    private void init(Context context ,  AttributeSet attrs, int defStyleAttr)
    {
        // 从主题和布局属性中读取样式
        final TypedArray ta = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.MoneyView, defStyleAttr, 0);

        mMoneyText = ta.getString(3);
        if (mMoneyText == null) mMoneyText = "0.0";

        mMoneyColor = ta.getColor(2, mMoneyColor);
        mYuanSize = ta.getDimensionPixelSize(14, mYuanSize);
        mCentSize = ta.getDimensionPixelSize(0, mCentSize);

        mPrefix = ta.getString(9);
        mPrefixSize = ta.getDimensionPixelSize(8, mPrefixSize);
        mPrefixColor = ta.getColor(6, mPrefixColor);
        mPrefixPadding = ta.getDimensionPixelSize(7, mPrefixPadding);

        mSuffix = ta.getString(13);
        mSuffixSize = ta.getDimensionPixelSize(12, mSuffixSize);
        mSuffixColor = ta.getColor(10, mSuffixColor);
        mSuffixPadding = ta.getDimensionPixelSize(11, mSuffixPadding);

        mPointPaddingLeft = ta.getDimensionPixelSize(4, mPointPaddingLeft);
        mPointPaddingRight = ta.getDimensionPixelSize(5, mPointPaddingRight);

        mIsGroupingUsed = ta.getBoolean(1, false);
        // All values are copied out before the TypedArray is recycled.
        ta.recycle();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mYuanBound = new Rect();
        mCentBound = new Rect();
        mPointBound = new Rect();

        mPrefixBound = new Rect();
        mSuffixBound = new Rect();
        // Prefix and suffix must not be null, because onMeasure takes their length and onDraw
        // draws them unconditionally.
        if (TextUtils.isEmpty(mPrefix)) mPrefix = "";
        if (TextUtils.isEmpty(mSuffix)) mSuffix = "";
    }

    /**
     * 求出控件的宽和高
     *
     * @param widthMeasureSpec      宽度
     * @param heightMeasureSpec     高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // 缓存钱的整数部分与小数部分
        int split = mMoneyText.indexOf(POINT);
        // For "12.5", split is 2, giving "12" and "5"; without a point, split becomes the full
        // length and mYuan takes the whole text.
        if (!mMoneyText.contains(POINT))
        {
            split = mMoneyText.length();
        }
        mYuan = mMoneyText.substring(0, split);
        if (mIsGroupingUsed)
        {
            // Grouping parses the integer part as a long, so a sign-only or non-digit
            // integer part throws NumberFormatException here.
            if (!TextUtils.isEmpty(mYuan)) mYuan = NumberFormat.getInstance().format(Long.valueOf(mYuan));
        }
        // With no point, split + 1 is past the end and substring throws, so mCent becomes "0"; for
        // "12." it yields an empty string instead.
        try {
            mCent = mMoneyText.substring(split + 1, mMoneyText.length());
        } catch (Exception e) {
            mCent = "0";
        }




        // 求出各个元素的宽高值缓存
        mPaint.setTextSize(mYuanSize);//设置画笔大小用来获取宽高
        mPaint.getTextBounds(mYuan, 0, mYuan.length(), mYuanBound);//测量文字的宽高存放在mYuanBound
        // The point is measured at the integer size because onDraw draws it with that size still
        // set.
        if (mIsPointUsed) mPaint.getTextBounds(POINT, 0, 1, mPointBound);

        if (mIsPointUsed)
        {
            // When the point is off, mCentBound keeps its earlier value, and the height
            // calculation below still reads it.
            mPaint.setTextSize(mCentSize);
            mPaint.getTextBounds(mCent, 0, mCent.length(), mCentBound);
        }

        // Prefix and suffix are measured at their own sizes.
        mPaint.setTextSize(mPrefixSize);
        mPaint.getTextBounds(mPrefix, 0, mPrefix.length(), mPrefixBound);
        mPaint.setTextSize(mSuffixSize);
        mPaint.getTextBounds(mSuffix, 0, mSuffix.length(), mSuffixBound);







        // 求出实际需要的宽和高
        if (mIsPointUsed)
        {
            // The suffix width is counted twice here.
            mTextWidth = mYuanBound.width()
                    + mCentBound.width()
                    + mPrefixBound.width()
                    + mPointBound.width()
                    + mSuffixBound.width()
                    + mSuffixBound.width()
                    + mPointPaddingLeft
                    + mPointPaddingRight
                    + mPrefixPadding
                    + mSuffixPadding;
        } else
        {
            // Without the point, the cents and point widths are left out, but the left point gap
            // is still added.
            mTextWidth = mYuanBound.width()
                    + mPrefixBound.width()
                    + mSuffixBound.width()
                    + mSuffixBound.width()
                    + mPointPaddingLeft
                    + mPrefixPadding
                    + mSuffixPadding;
        }


        // 测量控件的宽度
        int spec_mode_width = MeasureSpec.getMode(widthMeasureSpec);         // 取出宽度的 mode部分
        int spec_size_width = MeasureSpec.getSize(widthMeasureSpec);         // 取出宽度的 size部分
        int measureWidth;
        if (spec_mode_width == MeasureSpec.EXACTLY)
        {
            // With EXACTLY the given size is used as it is.
            measureWidth = spec_size_width;           // 精确的宽度
        } else
        {
            // For AT_MOST or UNSPECIFIED, the width is the text width plus horizontal padding,
            // even when that exceeds an AT_MOST limit.
            measureWidth = mTextWidth + getPaddingLeft() + getPaddingRight(); // 不精确的宽度
        }


        // 测量控件高度
        int max = Math.max(mYuanSize, mCentSize);
        max = Math.max(max, mPrefixSize);
        max = Math.max(max, mSuffixSize);
        mPaint.setTextSize(max);//设置画笔大小用来获取宽高
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        maxDescent = fm.descent;
        mTextHeight =  Math.max(mYuanBound.height(), mCentBound.height());//取整数和小数部分高度最大的值
        mTextHeight = Math.max(mTextHeight, mPrefixBound.height());
        mTextHeight = Math.max(mTextHeight, mSuffixBound.height()) + (int) (maxDescent+0.5f);//加上最大的下降高度

        int spec_mode_height = MeasureSpec.getMode(heightMeasureSpec);
        int spec_size_height = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeight;
        if (spec_mode_height == MeasureSpec.EXACTLY)
        {
            measureHeight = spec_size_height;
        } else
        {
            // Unlike the width, the height adds no vertical padding.
            measureHeight = mTextHeight;
        }



        // 向 View 报告实际的宽和高
        setMeasuredDimension(measureWidth, measureHeight);

    }

    /**
     * 依次绘制前缀、整数部分、小数点、小数部分和后缀
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas)
    {
        // Centres the text block: a width of 300 with mTextWidth 200 starts at x 50, and integer
        // division drops a half pixel for odd gaps.
        int textStartX = (getMeasuredWidth() - mTextWidth) / 2;//文字draw起始点
        // The baseline sits maxDescent above the bottom of a vertically centred block: height 100,
        // mTextHeight 40 and descent 6 give 140/2 − 6 = 64.
        float outerNumberTextY = (getMeasuredHeight() + mTextHeight) / 2 - maxDescent;

        int currentTextStartX = textStartX;
        float currentTextY = outerNumberTextY;

        // Each part resets colour and size on the shared paint before its drawText, so these calls
        // must stay ahead of each draw.
        mPaint.setColor(mPrefixColor);
        mPaint.setTextSize(mPrefixSize);
        canvas.drawText(mPrefix, currentTextStartX, currentTextY, mPaint);
        // 切换一下起始点
        currentTextStartX = currentTextStartX + mPrefixBound.width() + mPrefixPadding;

        // The integer part, point and cents all use mMoneyColor, and the point keeps mYuanSize.
        mPaint.setColor(mMoneyColor);
        mPaint.setTextSize(mYuanSize);
        canvas.drawText(mYuan, currentTextStartX, currentTextY, mPaint);


        if (mIsPointUsed)
        {
            // If the integer part starts at 50 and is 80 wide with a gap of 6, the point is drawn
            // at x 136.
            currentTextStartX = currentTextStartX + mYuanBound.width() + mPointPaddingLeft;
            // 绘制小数点
            canvas.drawText(POINT, currentTextStartX, currentTextY, mPaint);
            // 切换一下起始点
            currentTextStartX = currentTextStartX + mPointPaddingRight;
            // 绘制小数数字
            mPaint.setTextSize(mCentSize);
            canvas.drawText(mCent, currentTextStartX, currentTextY, mPaint);
        }


        // 切换一下起始点
        currentTextStartX = currentTextStartX + (mIsPointUsed ? mCentBound.width() : mYuanBound.width()) + mSuffixPadding;
        mPaint.setColor(mSuffixColor);
        mPaint.setTextSize(mSuffixSize);
        canvas.drawText(mSuffix, currentTextStartX, currentTextY, mPaint);

    }


    public String getMoneyText() {
        return mMoneyText;
    }

    /**
     * requestLayout makes onMeasure re-split the text and refresh the cached bounds before the
     * redraw.
     */
    public void setMoneyText(String moneyText) {
        mMoneyText = moneyText;
        requestLayout();
        postInvalidate();
    }

    /**
     * Pass an empty string rather than null for no prefix, since onMeasure takes its length.
     */
    public void setPrefix(String prefix) {
        mPrefix = prefix;
        requestLayout();
        postInvalidate();
    }

    public void setSuffix(String suffix) {
        mSuffix = suffix;
        requestLayout();
        postInvalidate();
    }

    /**
     * Only stores the flag; it takes effect on the next measure pass, which this setter does not
     * request.
     */
    public void setGroupingUsed(boolean isGroupingUsed) {
        mIsGroupingUsed = isGroupingUsed;
    }
    /**
     * onDraw overwrites the colour and text size of this paint for every part.
     */
    public Paint getPaint(){return mPaint;}
    /**
     * Scales by the display's scaled density and truncates toward zero.
     */
    private int sp2px(int spValue)
    {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    /**
     * Rounds to the nearest pixel: 3dp at density 1.5 gives (int)(4.5 + 0.5) = 5.
     */
    private int dp2px(float dpValue)
    {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Like setGroupingUsed, this only stores the flag for the next measure and draw.
     */
    public void setPointUsed(boolean pointUsed) {
        mIsPointUsed = pointUsed;
    }
}
