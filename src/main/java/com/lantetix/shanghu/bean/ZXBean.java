/*
 * Nests a code around a data object holding a total and a list of promotion rows; each row keeps
 * id, title, summary, rule, list image, begin and end times and a show flag, all as Strings behind
 * get/set pairs. Nothing is parsed, so the times stay text and the show flag is not a boolean.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The shop's promotions (mall/activity/list), one page of rows; a row goes to EditTGActivity as JSON.
 */
public class ZXBean {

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
         * Stored apart from rows; nothing here ties it to rows.size().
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
             * The id is text, and with no equals override two rows carrying the same id are still
             * unequal objects.
             */
            private String activityId;
            private String title;
            private String summary;
            private String rule;
            private String listImg;
            /**
             * Begin and end times are separate Strings; nothing checks that begin comes before
             * end, and ordering them requires parsing in a format this class does not fix.
             */
            private String beginTime;
            private String endTime;
            /**
             * A String, not a boolean, so a test on it must compare text with equals; an unset
             * value is null, and calling equals on the field itself would then throw.
             */
            private String isShow;

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getRule() {
                return rule;
            }

            public void setRule(String rule) {
                this.rule = rule;
            }

            public String getListImg() {
                return listImg;
            }

            public void setListImg(String listImg) {
                this.listImg = listImg;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public void setBeginTime(String beginTime) {
                this.beginTime = beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getIsShow() {
                return isShow;
            }

            public void setIsShow(String isShow) {
                this.isShow = isShow;
            }
        }
    }
}
