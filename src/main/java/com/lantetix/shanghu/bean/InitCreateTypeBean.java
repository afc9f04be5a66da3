/*
 * Wraps the add-goods start answer as code and message around a nested data object whose only
 * member is a list of label and value pairs. Each level is a plain field with a getter and a
 * setter, and nothing is computed or checked. Any level may be absent, which leaves data or the
 * list null, so a caller checks before indexing into it.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * What adding a goods item starts from (partner/goods/initCreate): code 1 with the shop's own categories.
 */
public class InitCreateTypeBean {

    /**
     * An int, so an answer without a code leaves 0 here, which is not the success value 1.
     */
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
         * Category choices as label and value pairs. This is its own nested type, separate from
         * the same-shaped one in InitEditDetailBean, so a list of one cannot be assigned to a
         * field of the other.
         */
        private List<PartnerGoodsTypeBean> partnerGoodsType;

        public List<PartnerGoodsTypeBean> getPartnerGoodsType() {
            return partnerGoodsType;
        }

        public void setPartnerGoodsType(List<PartnerGoodsTypeBean> partnerGoodsType) {
            this.partnerGoodsType = partnerGoodsType;
        }

        public static class PartnerGoodsTypeBean {

            private String label;
            private String value;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
