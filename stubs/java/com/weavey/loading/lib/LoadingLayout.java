/*
 * Stand-in for com.weavey.loading.lib.LoadingLayout, which no registry serves: a frame around the
 * content that shows the content, a loading text, an empty text or an error text with a reload tap,
 * as setStatus says.
 */
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int Loading = 4;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final TextView state;
    private OnReloadListener listener;
    private int status = Success;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // One centred TextView stands in for every non-content state, where the library inflates
        // its own separate empty, error and loading pages.
        state = new TextView(context);
        state.setGravity(Gravity.CENTER);
        state.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == Error && listener != null) {
                    listener.onReload(v);
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(state, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setStatus(status);
    }

    public void setOnReloadListener(OnReloadListener listener) {
        this.listener = listener;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility((child == state) == (status != Success) ? VISIBLE : GONE);
        }
        state.setText(status == Loading ? "加载中…" : status == Empty ? "暂无数据" : status == Error ? "加载失败，点击重试" : "");
    }
}
