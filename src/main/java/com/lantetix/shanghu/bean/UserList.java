/*
 * Nests a response code and message around a data object that carries a total count and the member
 * rows, each row holding an id, names, an avatar and two trade figures as Strings. Callers go
 * through getData() and then getRows(), and each level is null until its setter runs.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * A page of the shop's members (memUser/list).
 */
public class UserList {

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
         * The total is stored on its own, and nothing here keeps it equal to rows.size(), so a
         * page can hold 10 rows of a total of 37.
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
             * The member id is a String, so ids are compared with equals, not ==.
             */
            private String memUserId;
            private String userName;
            private String realName;
            /**
             * The three name fields are kept apart, and this class picks none of them for display.
             */
            private String nickName;
            private String avatar;
            /**
             * Both trade figures are text; summing or sorting them numerically requires parsing
             * first, since a text sort puts "100" before "20".
             */
            private String tradeMoney;
            private String tradeTotal;

            public String getMemUserId() {
                return memUserId;
            }

            public void setMemUserId(String memUserId) {
                this.memUserId = memUserId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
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

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getTradeMoney() {
                return tradeMoney;
            }

            public void setTradeMoney(String tradeMoney) {
                this.tradeMoney = tradeMoney;
            }

            public String getTradeTotal() {
                return tradeTotal;
            }

            public void setTradeTotal(String tradeTotal) {
                this.tradeTotal = tradeTotal;
            }
        }
    }
}
