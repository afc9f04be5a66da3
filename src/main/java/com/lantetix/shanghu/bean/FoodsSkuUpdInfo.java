package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * What saving the specs of a dish sends as JSON (food/skuSave/<id>): the dish id and its spec rows.
 */
public class FoodsSkuUpdInfo {

    private String foodId;
    /**
     * This uses the same row type SkuBean reads, so rows loaded for a dish can be put here and
     * saved back unchanged.
     */
    private List<SkuBean.DataBean.SkuListBean> foodIdSkuList;

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
    }

    public List<SkuBean.DataBean.SkuListBean> getFoodIdSkuList() {
        return foodIdSkuList;
    }

    public void setFoodIdSkuList(List<SkuBean.DataBean.SkuListBean> foodIdSkuList) {
        this.foodIdSkuList = foodIdSkuList;
    }
}
