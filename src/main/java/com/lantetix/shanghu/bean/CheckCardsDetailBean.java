/*
 * Models a paged list of members: a code and a DataBean with an int total and the rows of one
 * page. Unlike CardList and ChcekConsumeListBean, it has no message field. Each row holds an
 * avatar address, three name fields and a creation time, all as text that starts as null.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * A page of the members who received one issued card or coupon.
 */
public class CheckCardsDetailBean {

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
         * Primitive int, so it reads 0 when unset; it is not derived from the length of rows.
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

            private String avatar;
            /**
             * realName, nickName and userName are independent, and any of them may be null.
             * Display code that picks one must fall back when the preferred one is empty or
             * missing.
             */
            private String realName;
            private String nickName;
            private String userName;
            /**
             * Raw time text with no parsing; the accessor names keep the same spelling, getCreatAt
             * and setCreatAt.
             */
            private String creatAt;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getCreatAt() {
                return creatAt;
            }

            public void setCreatAt(String creatAt) {
                this.creatAt = creatAt;
            }
        }
    }
}
