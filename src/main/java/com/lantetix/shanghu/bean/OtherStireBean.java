/*
 * Models one response in three nested levels: an outer object with a numeric code and a data
 * object, a data object holding a list of rows, and rows that each carry an id, a name and a
 * website as text. Nothing is checked or converted here. Code starts at 0 and the objects start at
 * null until set, so a caller should test code, data and rows before walking the list.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The shop's stores on other platforms (PtPartnerUrls/list).
 */
public class OtherStireBean {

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

            /**
             * All three row values are plain strings; a row whose website is null or empty gets no
             * check here.
             */
            private String urlId;
            private String name;
            private String website;

            public String getUrlId() {
                return urlId;
            }

            public void setUrlId(String urlId) {
                this.urlId = urlId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getWebsite() {
                return website;
            }

            public void setWebsite(String website) {
                this.website = website;
            }
        }
    }
}
