/*
 * Payment view contract: exposes a selection flag, three string values and the selected coupons,
 * and receives one result string.
 */
package com.lantetix.shanghu.pay;

import com.lantetix.shanghu.bean.SKresultBean;

import java.util.List;

public interface IPayView {

    boolean isSelect();

    String getCZKCZ();

    String getJCKCZ();

    String getYSJE();

    List<SKresultBean.CardcouponBean> getSelectQ();

    void setZKHJE(String s);
}
