package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * What saving the specs of a goods item sends as JSON (partner/goods/skuSave/<id>): the goods id and its spec rows.
 */
public class GoodsSkuUpdInfo {

    private String goodsId;
    /**
     * This is the same row type as in FoodsSkuUpdInfo; only the id and list names differ, goodsId
     * and goodsSkuList.
     */
    private List<SkuBean.DataBean.SkuListBean> goodsSkuList;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<SkuBean.DataBean.SkuListBean> getGoodsSkuList() {
        return goodsSkuList;
    }

    public void setGoodsSkuList(List<SkuBean.DataBean.SkuListBean> goodsSkuList) {
        this.goodsSkuList = goodsSkuList;
    }
}
