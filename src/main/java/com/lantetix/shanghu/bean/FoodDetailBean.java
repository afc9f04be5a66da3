/*
 * Holds a code and a DataBean whose food field is a List even though it carries a single dish.
 * Callers therefore take element 0 only after checking that the list is non-null and non-empty.
 * FoodBean keeps the editable dish attributes as text: name, description, unit, three prices, two
 * image addresses, and two id/name pairs, one for foodType and one for foodList. Nothing here
 * checks or derives one value from another.
 */
package com.lantetix.shanghu.bean;

import java.util.List;

/**
 * A dish to edit (food/<id>): code 1 with the dish in a one-item list.
 */
public class FoodDetailBean {

    /**
     * Reads 0 until set, because it is a primitive int.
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
         * Null until set; calling get(0) on a null list throws a NullPointerException, and on an
         * empty list it throws an IndexOutOfBoundsException.
         */
        private List<FoodBean> food;

        public List<FoodBean> getFood() {
            return food;
        }

        public void setFood(List<FoodBean> food) {
            this.food = food;
        }

        public static class FoodBean {

            private String foodName;
            private String description;
            private String unit;
            /**
             * oldPrice, price and packPrice are independent price texts; setting one does not
             * touch the others, and none is computed here.
             */
            private String oldPrice;
            private String price;
            private String packPrice;
            /**
             * The main and small image addresses are stored separately; neither is derived from
             * the other.
             */
            private String mainImageUrl;
            private String smallImageUrl;
            /**
             * foodTypeId and foodTypeName form a pair that is not kept in sync; changing the id
             * leaves the name as it was, so editors must set both.
             */
            private String foodTypeId;
            private String foodTypeName;
            /**
             * The same applies to this pair: foodListId and foodListName are set independently.
             */
            private String foodListId;
            private String foodListName;

            public String getFoodName() {
                return foodName;
            }

            public void setFoodName(String foodName) {
                this.foodName = foodName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getOldPrice() {
                return oldPrice;
            }

            public void setOldPrice(String oldPrice) {
                this.oldPrice = oldPrice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPackPrice() {
                return packPrice;
            }

            public void setPackPrice(String packPrice) {
                this.packPrice = packPrice;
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

            public String getFoodTypeId() {
                return foodTypeId;
            }

            public void setFoodTypeId(String foodTypeId) {
                this.foodTypeId = foodTypeId;
            }

            public String getFoodTypeName() {
                return foodTypeName;
            }

            public void setFoodTypeName(String foodTypeName) {
                this.foodTypeName = foodTypeName;
            }

            public String getFoodListId() {
                return foodListId;
            }

            public void setFoodListId(String foodListId) {
                this.foodListId = foodListId;
            }

            public String getFoodListName() {
                return foodListName;
            }

            public void setFoodListName(String foodListName) {
                this.foodListName = foodListName;
            }
        }
    }
}
