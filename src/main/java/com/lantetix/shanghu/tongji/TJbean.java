/*
 * Holds one parsed statistics answer: a status code and a list of date and sum pairs, both kept as
 * the strings the server sent.
 */
package com.lantetix.shanghu.tongji;

import java.util.List;

/**
 * One statistics series: a sum for each date (yyyy-MM-dd, or the year alone by year).
 */
public class TJbean {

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

    public static class DataBean {

        private String date;
        /**
         * A string, so callers must parse it before using it as a number.
         */
        private String sum;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
    }
}
