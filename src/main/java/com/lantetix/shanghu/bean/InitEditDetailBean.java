/*
 * Mirrors the edit-goods answer as a tree: an envelope of code and message, then data holding one
 * base-values object and three lists, for pictures, spec groups and category choices. Nothing here
 * computes or validates. Each getter hands back the stored reference, so a caller that edits a
 * returned list or object changes this bean itself. code is the only int and reads 0 when absent;
 * every other value, prices and weights included, is a String or object that reads null when
 * absent.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * A goods item to edit (partner/goods/initEdit/<id>): code 1 with its base values, pictures, specs and the shop's categories.
 */
public class InitEditDetailBean {

    /**
     * Absent code reads 0, which differs from the success value 1, so a missing code counts as
     * failure.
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
         * A single object, not a list: the scalar values of the one goods item being edited.
         */
        private BaseInfoBean baseInfo;
        /**
         * Picture rows in the order received; each row keeps a full URL and a small URL side by
         * side, with no check that either is set.
         */
        private List<GoodsImagesListBean> goodsImagesList;
        /**
         * Two-level spec data: each entry is one spec name owning its own list of values, so the
         * number of values can differ per spec. For example, a spec with three values has a
         * specValList of size 3, while another spec in the same list may have one.
         */
        private List<SpecInfoListBean> specInfoList;
        /**
         * Category choices as label and value pairs. BaseInfoBean has a String field with the same
         * name; the two are different types, and neither is filled from the other here.
         */
        private List<PartnerGoodsTypeBean> partnerGoodsType;

        public BaseInfoBean getBaseInfo() {
            return baseInfo;
        }

        public void setBaseInfo(BaseInfoBean baseInfo) {
            this.baseInfo = baseInfo;
        }

        public List<GoodsImagesListBean> getGoodsImagesList() {
            return goodsImagesList;
        }

        public void setGoodsImagesList(List<GoodsImagesListBean> goodsImagesList) {
            this.goodsImagesList = goodsImagesList;
        }

        public List<SpecInfoListBean> getSpecInfoList() {
            return specInfoList;
        }

        public void setSpecInfoList(List<SpecInfoListBean> specInfoList) {
            this.specInfoList = specInfoList;
        }

        public List<PartnerGoodsTypeBean> getPartnerGoodsType() {
            return partnerGoodsType;
        }

        public void setPartnerGoodsType(List<PartnerGoodsTypeBean> partnerGoodsType) {
            this.partnerGoodsType = partnerGoodsType;
        }

        /**
         * Flat holder of the item's scalar values, all Strings, with no parsing, trimming or
         * defaults.
         */
        public static class BaseInfoBean {

            private String goodsName;
            /**
             * typeId and typeName are two separate strings; nothing here keeps them in step, so
             * setting one leaves the other unchanged.
             */
            private String typeId;
            private String typeName;
            /**
             * A single String, unlike the list of label and value pairs with the same name in
             * DataBean.
             */
            private String partnerGoodsType;
            private String introduce;
            /**
             * Cover picture URLs, kept apart from the rows in goodsImagesList.
             */
            private String mainImageUrl;
            private String smallImageUrl;
            private String unit;
            /**
             * weight, price and oldPrice are text, so a caller that compares or sums them must
             * parse first; an empty or non-numeric string passes through this bean untouched.
             */
            private String weight;
            private String price;
            private String oldPrice;
            /**
             * jian, cu, you and zhe are four independent text values; this bean gives them no
             * format and does not relate them to each other or to price.
             */
            private String jian;
            private String cu;
            private String you;
            private String zhe;
            /**
             * freeFreight is a String rather than a boolean, so any check on it compares text.
             */
            private String freeFreight;

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getTypeId() {
                return typeId;
            }

            public void setTypeId(String typeId) {
                this.typeId = typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getPartnerGoodsType() {
                return partnerGoodsType;
            }

            public void setPartnerGoodsType(String partnerGoodsType) {
                this.partnerGoodsType = partnerGoodsType;
            }

            public String getIntroduce() {
                return introduce;
            }

            public void setIntroduce(String introduce) {
                this.introduce = introduce;
            }

            public String getMainImageUrl() {
                return mainImageUrl;
            }

            public void setMainImageUrl(String mainImageUrl) {
                this.mainImageUrl = mainImageUrl;
            }

            public String getSmallImageUrl() {
                return smallImageUrl;
            }

            public void setSmallImageUrl(String smallImageUrl) {
                this.smallImageUrl = smallImageUrl;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getOldPrice() {
                return oldPrice;
            }

            public void setOldPrice(String oldPrice) {
                this.oldPrice = oldPrice;
            }

            public String getJian() {
                return jian;
            }

            public void setJian(String jian) {
                this.jian = jian;
            }

            public String getCu() {
                return cu;
            }

            public void setCu(String cu) {
                this.cu = cu;
            }

            public String getYou() {
                return you;
            }

            public void setYou(String you) {
                this.you = you;
            }

            public String getZhe() {
                return zhe;
            }

            public void setZhe(String zhe) {
                this.zhe = zhe;
            }

            public String getFreeFreight() {
                return freeFreight;
            }

            public void setFreeFreight(String freeFreight) {
                this.freeFreight = freeFreight;
            }
        }

        /**
         * One picture row of goodsImagesList.
         */
        public static class GoodsImagesListBean {

            private String imageUrl;
            private String smallImageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getSmallImageUrl() {
                return smallImageUrl;
            }

            public void setSmallImageUrl(String smallImageUrl) {
                this.smallImageUrl = smallImageUrl;
            }
        }

        /**
         * One spec group: specName together with its own list of values.
         */
        public static class SpecInfoListBean {

            private String specName;
            private List<SpecValListBean> specValList;

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public List<SpecValListBean> getSpecValList() {
                return specValList;
            }

            public void setSpecValList(List<SpecValListBean> specValList) {
                this.specValList = specValList;
            }

            /**
             * A spec value wrapped in a one-field object rather than a bare String, so reading the
             * values means calling getSpecVal on each entry.
             */
            public static class SpecValListBean {

                private String specVal;

                public String getSpecVal() {
                    return specVal;
                }

                public void setSpecVal(String specVal) {
                    this.specVal = specVal;
                }
            }
        }

        /**
         * Same two fields as the PartnerGoodsTypeBean in InitCreateTypeBean but a separate class,
         * so objects of one cannot be placed in a list typed for the other.
         */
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
