/*
 * Holds the login answer as plain fields with getters and setters: an int code and one DataBean of
 * strings plus a list of permission names. Nothing is checked or converted, so each getter returns
 * what its setter last stored. A field that is never set keeps its default: 0 for code and null
 * for the rest.
 */
package com.lantetix.shanghu.base;

import java.util.List;

/**
 * The login's answer (partnerlogin): the code, and the logged-in merchant that Base.userState keeps.
 */
public class UserState {

    /**
     * An int, so an answer without a code reads as 0. LoadState in SwipBaseActivity accepts only
     * 100 or 1 as success, so 0 goes to LoadError.
     */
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
         * A String, which is Serializable, so it can be passed alone to BaseBiz.fileCardBean and
         * read back from readObjFromSDCard with a cast. Neither UserState nor DataBean implements
         * Serializable.
         */
        private String random;
        private String businessNum;
        private String businessType;
        private String categoryId;
        /**
         * Kept as text rather than a boolean, so callers must compare its string value.
         */
        private String isVip;
        private String logoUrl;
        private String partnerID;
        /**
         * Null until set, so a caller checking for a permission has to handle a null list as well
         * as an empty one.
         */
        private List<String> permission;
        private String title;
        private String type;
        private String username;
        private String virtualCardAuth;

        public String getRandom() {
            return random;
        }

        public void setRandom(String random) {
            this.random = random;
        }

        public String getBusinessNum() {
            return businessNum;
        }

        public void setBusinessNum(String businessNum) {
            this.businessNum = businessNum;
        }

        public String getBusinessType() {
            return businessType;
        }

        public void setBusinessType(String businessType) {
            this.businessType = businessType;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getIsVip() {
            return isVip;
        }

        public void setIsVip(String isVip) {
            this.isVip = isVip;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getPartnerID() {
            return partnerID;
        }

        public void setPartnerID(String partnerID) {
            this.partnerID = partnerID;
        }

        public List<String> getPermission() {
            return permission;
        }

        public void setPermission(List<String> permission) {
            this.permission = permission;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getVirtualCardAuth() {
            return virtualCardAuth;
        }

        public void setVirtualCardAuth(String virtualCardAuth) {
            this.virtualCardAuth = virtualCardAuth;
        }
    }
}
