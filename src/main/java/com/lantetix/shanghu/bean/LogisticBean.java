/*
 * Holds an envelope of code and message plus a list of tracking rows, each a place text and a time
 * text, with no logic.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * An order's tracking steps (order/logistic), oldest first: code 1 is success.
 */
public class LogisticBean {

    private int code;
    private String message;
    /**
     * Reads null when the answer has no steps, so readers check before iterating.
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

        /**
         * acceptStation and acceptTime are plain text; the time is not parsed here, so any
         * ordering comes from the list order as received.
         */
        private String acceptStation;
        private String acceptTime;

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }
    }
}
