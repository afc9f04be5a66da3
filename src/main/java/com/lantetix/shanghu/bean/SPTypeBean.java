/*
 * Holds a code and a data object with a list of category rows, each an id, a name and a boolean.
 * The id and name are strings, while the selector is a plain boolean.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The shop's goods categories (memPartnerGoodsType/list): code 1 with the rows; selector marks the category the goods tab shows.
 */
public class SPTypeBean {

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

        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean {

            private String id;
            private String name;
            /**
             * Defaults to false, so a new list has no row marked until a caller sets one. Nothing
             * here clears the other rows, so keeping exactly one marked is up to the caller.
             */
            private boolean selector;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isSelector() {
                return selector;
            }

            public void setSelector(boolean selector) {
                this.selector = selector;
            }
        }
    }
}
