/*
 * Nests a code around a data object holding three float ratings and a list of goods items; each
 * item carries an id, a name, an image, its own float grade and a list of comment items, and each
 * comment item keeps type, content, time and a picture address as Strings. Nothing here averages,
 * rounds or range-checks the ratings, so they reach callers exactly as set.
 */
package com.lantetix.shanghu.bean.comment;

import java.util.List;

/**
 * An order's evaluation (order/getEvalDetail): the three ratings (0 to 5) and each goods item's grade and comments; commentType 1 user, 2 merchant reply, 3 follow-up.
 */
public class OrderCommentInfoBean {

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
         * Floats default to 0.0 when never set, which cannot be told apart from a real rating of
         * zero.
         */
        private float deliverSpeed;
        private float deliverService;
        /**
         * The three ratings are independent; no overall score is derived from them here, and a
         * caller wanting one, such as (4 + 5 + 4.5) / 3 = 4.5, computes it itself.
         */
        private float businessService;
        /**
         * Null until setGoodsItems runs, so a caller must check it before iterating.
         */
        private List<GoodsItemsBean> goodsItems;

        public float getDeliverSpeed() {
            return deliverSpeed;
        }

        public void setDeliverSpeed(float deliverSpeed) {
            this.deliverSpeed = deliverSpeed;
        }

        public float getDeliverService() {
            return deliverService;
        }

        public void setDeliverService(float deliverService) {
            this.deliverService = deliverService;
        }

        public float getBusinessService() {
            return businessService;
        }

        public void setBusinessService(float businessService) {
            this.businessService = businessService;
        }

        public List<GoodsItemsBean> getGoodsItems() {
            return goodsItems;
        }

        public void setGoodsItems(List<GoodsItemsBean> goodsItems) {
            this.goodsItems = goodsItems;
        }

        public static class GoodsItemsBean {

            private String commentId;
            private String goodsName;
            private String goodsImage;
            /**
             * A float, so half grades such as 4.5 are stored exactly, since binary floats
             * represent halves without rounding.
             */
            private float evalGrade;
            /**
             * Each goods item owns its own comment list, so an order with two goods items has two
             * separate lists rather than one shared thread.
             */
            private List<CommentItemsBean> commentItems;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public float getEvalGrade() {
                return evalGrade;
            }

            public void setEvalGrade(float evalGrade) {
                this.evalGrade = evalGrade;
            }

            public List<CommentItemsBean> getCommentItems() {
                return commentItems;
            }

            public void setCommentItems(List<CommentItemsBean> commentItems) {
                this.commentItems = commentItems;
            }

            public static class CommentItemsBean {

                /**
                 * The type code is text, so a test against the codes must use equals with "1", "2"
                 * or "3" rather than an int comparison.
                 */
                private String commentType;
                private String commentContent;
                /**
                 * The time is a String; ordering items by it needs parsing unless the list already
                 * arrives in order, which this class does not ensure.
                 */
                private String commentTime;
                private String smallPic;

                public String getCommentType() {
                    return commentType;
                }

                public void setCommentType(String commentType) {
                    this.commentType = commentType;
                }

                public String getCommentContent() {
                    return commentContent;
                }

                public void setCommentContent(String commentContent) {
                    this.commentContent = commentContent;
                }

                public String getCommentTime() {
                    return commentTime;
                }

                public void setCommentTime(String commentTime) {
                    this.commentTime = commentTime;
                }

                public String getSmallPic() {
                    return smallPic;
                }

                public void setSmallPic(String smallPic) {
                    this.smallPic = smallPic;
                }
            }
        }
    }
}
