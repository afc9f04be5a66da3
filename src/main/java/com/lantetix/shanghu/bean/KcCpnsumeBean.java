/*
 * Holds an int code and a list of pairs, each a payment channel and the summed amount for it, both
 * as text.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * Answer of statistic/KCConsume: the turnover in a date range by payment channel.
 */
public class KcCpnsumeBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One channel row. sum is a String, so a grand total over all rows needs each value parsed and
     * added by the caller.
     */
    public static class DataBean {

        private String payType;
        private String sum;

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
