/*
 * Models a paged transaction list: a code and message around a DataBean that holds an int total
 * and the rows of one page. Each row carries an amount, a time, a payType and a user name, all as
 * text. Each row keeps its own payType, so a caller can compare it with the type it asked for;
 * nothing here filters the rows.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * A page of the transactions of one payType (statistic/Consume/detail).
 */
public class ChcekConsumeListBean {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Reads 0 when unset and is independent of rows.size().
         */
        private int total;
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            /**
             * Amount as text; summing rows means parsing each value and skipping or handling any
             * null.
             */
            private String money;
            /**
             * Raw time string; no date parsing happens here, so its format is whatever was set.
             */
            private String consumeTime;
            private String payType;
            private String userName;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getConsumeTime() {
                return consumeTime;
            }

            public void setConsumeTime(String consumeTime) {
                this.consumeTime = consumeTime;
            }

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
