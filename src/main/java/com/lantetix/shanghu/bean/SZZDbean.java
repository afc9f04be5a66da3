/*
 * Models a code and one flat list that mixes both kinds of entry. Each entry holds ten strings:
 * names and contact details, three ids and an online flag. The class stores values only, with no
 * grouping, so the list has to be split or nested by the caller. Code reads 0 and every field
 * reads null until set.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * Answer of ptPartnerDevice/group/list: the groups (分主端) and terminals (分端) of the account.
 */
public class SZZDbean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        private String userName;
        /**
         * Type is the only field that differs by kind of entry and is text, so compare exact
         * strings and allow for null.
         */
        private String type;
        private String contactPhone;
        private String qq;
        private String contactAddress;
        /**
         * Three separate ids are kept per entry. Requests about a device use the one they need,
         * and nothing here ties the three together.
         */
        private String accountId;
        private String partnerId;
        private String partnerDeviceId;
        /**
         * Online is a string, not a boolean, so test its text and treat null as unknown.
         */
        private String online;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getContactAddress() {
            return contactAddress;
        }

        public void setContactAddress(String contactAddress) {
            this.contactAddress = contactAddress;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPartnerDeviceId() {
            return partnerDeviceId;
        }

        public void setPartnerDeviceId(String partnerDeviceId) {
            this.partnerDeviceId = partnerDeviceId;
        }

        public String getOnline() {
            return online;
        }

        public void setOnline(String online) {
            this.online = online;
        }
    }
}
