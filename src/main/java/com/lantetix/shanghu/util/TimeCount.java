/*
 * Countdown that shows the remaining whole seconds on a TextView, such as a "send code" button,
 * and keeps it unclickable until the time runs out. The caller must call start() for ticks to
 * begin.
 */
package com.lantetix.shanghu.util;

import android.os.CountDownTimer;
import android.widget.TextView;

public class TimeCount extends CountDownTimer {
    private final TextView tv;

    public TimeCount(TextView tv, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        this.tv=tv;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        tv.setText("发送");
        tv.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        // Integer division cuts off the fraction, e.g. 59500 ms shows "59s".
        tv.setText(millisUntilFinished / 1000 + "s");
        tv.setClickable(false);
    }
}
