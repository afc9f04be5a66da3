/*
 * Holds a code and a DataBean that describes a base step and an increment step. Each step pairs a
 * weight in grams, stored as an int, with a freight amount stored as text. Showing a weight in kg
 * means dividing by 1000 as a floating value. For example, baseValue 1500 gives 1500 / 1000.0 =
 * 1.5 kg, whereas the int division 1500 / 1000 gives 1 and loses the half.
 */
package com.lantetix.shanghu.bean;

/**
 * The freight rule (logistic/getFreightTmplate): code 1 with data, no data when the shop has none. The weights are in grams (shown in kg).
 */
public class FreightTmplateBean {

    private int code;
    /**
     * Callers check for null before reading the rule, since an absent rule leaves this unset.
     */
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
         * Primitive int in grams that reads 0 when unset; convert it as described above to avoid
         * truncation.
         */
        private int baseValue;
        /**
         * Freight for the base weight, kept as text; parse it before adding the increment charges.
         */
        private String baseFreight;
        /**
         * Also grams as an int, reading 0 when unset; it is paired with perPlusFreight for each
         * further step.
         */
        private int perPlusValue;
        private String perPlusFreight;

        public int getBaseValue() {
            return baseValue;
        }

        public void setBaseValue(int baseValue) {
            this.baseValue = baseValue;
        }

        public String getBaseFreight() {
            return baseFreight;
        }

        public void setBaseFreight(String baseFreight) {
            this.baseFreight = baseFreight;
        }

        public int getPerPlusValue() {
            return perPlusValue;
        }

        public void setPerPlusValue(int perPlusValue) {
            this.perPlusValue = perPlusValue;
        }

        public String getPerPlusFreight() {
            return perPlusFreight;
        }

        public void setPerPlusFreight(String perPlusFreight) {
            this.perPlusFreight = perPlusFreight;
        }
    }
}
