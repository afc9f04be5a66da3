/*
 * Works out the amount to charge after coupons and a discount: it reads the receivable amount and
 * selected coupons from the IPayView, computes with BigDecimal, and writes the result back to that
 * view.
 */
package com.lantetix.shanghu.pay;

import android.util.Log;

import com.lantetix.shanghu.bean.SKresultBean;

import java.math.BigDecimal;

public class PayBiz {
    private SKresultBean bean;
    private IPayView view;

    public PayBiz(SKresultBean bean, IPayView view) {
        this.bean = bean;
        this.view = view;
    }

    /**
     * Example: a receivable of "100" with one coupon worth 20 gives "80.0"; with the discount
     * ticked and a discount of 8 it becomes 80 × 8 / 10, written as "64.0".
     */
    void getZKHJE() {
        String amount = view.getYSJE();
        if (view.getSelectQ().size() != 0) {
            for (SKresultBean.CardcouponBean data : view.getSelectQ()) {
                amount = getD(amount).subtract(getD("" + data.getTeamPrce())).doubleValue() + "";
            }
        }
        if (view.isSelect()) {
            amount = getD(amount).multiply(getD("" + bean.getDiscount()).divide(getD("10"))).doubleValue() + "";
        }
        Log.e("PAY", "折扣后金额:" + amount);
        view.setZKHJE(amount);
    }


    BigDecimal getD(String s) {
        // Parses the value exactly, so "123.45" stays 123.45
        // and "9.876" stays 9.876; amounts keep their cents through the arithmetic.
        return new BigDecimal(s);
    }

}
