/*
 * Models one answer: a numeric code, then a data object with a start and end time and a list of
 * permission entries. Each entry pairs an int id with a name and a status string. The class only
 * stores values, so code reads 0 and the times and list read null until set, and no link between
 * the times and the entries is kept here.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * Answer of devicePermission/listPermission: one device's permissions and its time window.
 */
public class PermissionListBean {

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
         * Start and end are free strings, so ordering them or testing whether now falls inside the
         * window needs the caller to parse both.
         */
        private String startTime;
        private String endTime;
        private List<PartnerPermissionInfoBean> partnerPermissionInfo;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public List<PartnerPermissionInfoBean> getPartnerPermissionInfo() {
            return partnerPermissionInfo;
        }

        public void setPartnerPermissionInfo(List<PartnerPermissionInfoBean> partnerPermissionInfo) {
            this.partnerPermissionInfo = partnerPermissionInfo;
        }

        public static class PartnerPermissionInfoBean {

            /**
             * An int, so a missing id reads as 0 and can't be told apart from a real id 0.
             */
            private int permissionId;
            private String permissionName;
            /**
             * Status is text, so compare it as a string; no allowed values are enforced here.
             */
            private String status;

            public int getPermissionId() {
                return permissionId;
            }

            public void setPermissionId(int permissionId) {
                this.permissionId = permissionId;
            }

            public String getPermissionName() {
                return permissionName;
            }

            public void setPermissionName(String permissionName) {
                this.permissionName = permissionName;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
