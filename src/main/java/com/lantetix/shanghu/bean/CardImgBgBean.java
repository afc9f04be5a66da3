/*
 * Wraps a status code and message around a DataBean whose only content is the list of background
 * entries. Each entry pairs a numeric id with an image address. The list is stored and returned as
 * the same reference, so edits made through the getter's result show up in the bean.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * The card background templates (memCardImg/getCardBgImg).
 */
public class CardImgBgBean {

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
         * Null until set, which is a different state from an empty list; callers iterating it must
         * handle both.
         */
        private List<BgImgListBean> bgImgList;

        public List<BgImgListBean> getBgImgList() {
            return bgImgList;
        }

        public void setBgImgList(List<BgImgListBean> bgImgList) {
            this.bgImgList = bgImgList;
        }

        public static class BgImgListBean {

            /**
             * Primitive int, so an entry whose id was never set reads 0.
             */
            private int id;
            private String imgUrl;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
