/*
 * Nests a code around a data object whose only content is a list of rows; each row keeps a title,
 * a login name and an int type, with no total count and no message.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * A page of terminals or branches: title, login name and type of each row.
 */
public class ZDBean {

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
         * Null until setRows runs; an unset list and an empty page are told apart only by null
         * versus size 0.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String title;
            private String userName;
            /**
             * An int, unlike the String type fields of the other beans, so it defaults to 0 when
             * never set and is compared with ==.
             */
            private int type;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
