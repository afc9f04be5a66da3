/*
 * Holds the usual code, message and data envelope around a flat object of seven member fields, all
 * text, with plain accessors and no logic. Unset fields read null and code reads 0.
 */
package com.lantetix.shanghu.bean;

/**
 * One member's details (memUser/detail).
 */
public class MemberInfoBean {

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
         * userName, realName and nickName are three independent strings; nothing here falls back
         * from one to another when one is empty.
         */
        private String userName;
        private String realName;
        private String nickName;
        /**
         * qq and email are kept as received, with no format check.
         */
        private String qq;
        /**
         * age is a String, so a numeric check needs parsing, and an empty value passes through
         * unchanged.
         */
        private String age;
        private String email;
        /**
         * avatar is kept as text exactly as received, with no check that it points anywhere
         * usable.
         */
        private String avatar;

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

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
