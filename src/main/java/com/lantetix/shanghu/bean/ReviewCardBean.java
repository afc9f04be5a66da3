/*
 * Models a paged-looking answer: a code, a message and a data object that holds an int total
 * beside the list of rows. Each row holds one application as six strings. The class only stores
 * what it is given, so code and total start at 0 and every object starts at null.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The card applications waiting for review (audit/waitCardlist).
 */
public class ReviewCardBean {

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
         * Total is its own field and is not computed from rows, so rows.size() and total need not
         * agree. Check the list, not this count, before indexing.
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
             * Kept as a string, so pass it back unchanged when acting on the row.
             */
            private String id;
            private String userName;
            private String mobile;
            private String cardTitle;
            /**
             * The apply time is text with no format enforced, so any sorting or display change
             * needs parsing first.
             */
            private String applyTime;
            /**
             * A string flag, not a boolean; compare the exact text and allow for null.
             */
            private String newUser;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getCardTitle() {
                return cardTitle;
            }

            public void setCardTitle(String cardTitle) {
                this.cardTitle = cardTitle;
            }

            public String getApplyTime() {
                return applyTime;
            }

            public void setApplyTime(String applyTime) {
                this.applyTime = applyTime;
            }

            public String getNewUser() {
                return newUser;
            }

            public void setNewUser(String newUser) {
                this.newUser = newUser;
            }
        }
    }
}
