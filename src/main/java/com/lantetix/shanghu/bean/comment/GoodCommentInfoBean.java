/*
 * Nests a code around a data object with a total and a list of comment rows; each row carries an
 * id, a display name, an int grade, a reply marker as text and its own list of comment items, and
 * each item keeps type, content, time and a small picture address as Strings. Reading an item
 * means walking getData(), getRows(), a row's getCommentItems() and then the item, each step null
 * until set.
 */
package com.lantetix.shanghu.bean.comment;

import java.util.List;

/**
 * One page of a goods item's comments (partner/goods/getUserEval): the total and the rows, each with its grade, whether it has a reply, and its comment items.
 */
public class GoodCommentInfoBean {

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

        private int total;
        /**
         * Rows and total are independent, and the list is null until setRows runs.
         */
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

            private String commentId;
            private String userDisName;
            /**
             * An int here but a float in OrderCommentInfoBean's goods items, so a grade like 4.5
             * can be held only by that other type, and code shared between them needs a
             * conversion.
             */
            private int evalGrade;
            /**
             * Held as text rather than a boolean; no parsing happens here, so a check must compare
             * it with equals against the expected text.
             */
            private String replied;
            private List<CommentItemsBean> commentItems;

            public String getCommentId() {
                return commentId;
            }

            public void setCommentId(String commentId) {
                this.commentId = commentId;
            }

            public String getUserDisName() {
                return userDisName;
            }

            public void setUserDisName(String userDisName) {
                this.userDisName = userDisName;
            }

            public int getEvalGrade() {
                return evalGrade;
            }

            public void setEvalGrade(int evalGrade) {
                this.evalGrade = evalGrade;
            }

            public String getReplied() {
                return replied;
            }

            public void setReplied(String replied) {
                this.replied = replied;
            }

            public List<CommentItemsBean> getCommentItems() {
                return commentItems;
            }

            public void setCommentItems(List<CommentItemsBean> commentItems) {
                this.commentItems = commentItems;
            }

            /**
             * Same four fields as OrderCommentInfoBean's CommentItemsBean but a distinct type, so
             * a list of one cannot be passed where a list of the other is expected.
             */
            public static class CommentItemsBean {

                private String commentType;
                private String commentContent;
                private String commentTime;
                /**
                 * One picture address per item; nothing here holds a list of images.
                 */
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
