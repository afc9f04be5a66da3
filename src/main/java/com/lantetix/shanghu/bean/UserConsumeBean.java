/*
 * Holds a response code, a message and a list of type-and-amount rows, each row a mutable pair of
 * Strings with no parsing or checks.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * What one member holds on each card type (userConsume/userCardConsume).
 */
public class UserConsumeBean {

    private int code;
    private String message;
    /**
     * Null until setData runs; getData hands back the same list reference, so changes made to that
     * list show in this bean.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String type;
        /**
         * Kept as text, so any sum of amounts needs parsing first.
         */
        private String money;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
