/*
 * Wraps one page of notices in an int code and a data object. Unlike InvoiceOrderListBean, total
 * and rows sit one level down, inside data. rows holds only this page, so total can be larger than
 * rows.size().
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * One page of the notices (ptNotice).
 */
public class MsgBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * An int, so it reads 0 when the answer omits it.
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
             * title and detail are text kept as received.
             */
            private String title;
            private String detail;
            /**
             * noticeTime is not parsed, so any date handling is up to the reader.
             */
            private String noticeTime;
            /**
             * type is a String, so any check on it compares text.
             */
            private String type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public String getNoticeTime() {
                return noticeTime;
            }

            public void setNoticeTime(String noticeTime) {
                this.noticeTime = noticeTime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
