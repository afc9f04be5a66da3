/*
 * Holds a code and message around a list of DataBean entries, one per courier. Each entry keeps
 * two independent strings: expressName, which is shown, and expressValue, which is what gets
 * submitted. A picker must therefore keep the entry itself, or its value, and never send the shown
 * name in its place.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The couriers of logistic/expresslist: the name shown and the value that order/ship sends as expressCompany.
 */
public class ExpressBean {

    private int code;
    private String message;
    /**
     * Null until set; an empty list and a missing list are different states.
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

        private String expressName;
        /**
         * Independent of expressName; changing one never updates the other.
         */
        private String expressValue;

        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getExpressValue() {
            return expressValue;
        }

        public void setExpressValue(String expressValue) {
            this.expressValue = expressValue;
        }
    }
}
