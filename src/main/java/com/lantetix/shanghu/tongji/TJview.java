/*
 * Declares what the statistics screen supplies to TJbiz, namely a date type and a range, along
 * with its per-series result callbacks and the shared constants.
 */
package com.lantetix.shanghu.tongji;

public interface TJview {
    String M = "month";
    String Y = "year";
    String W = "week";
    String D = "day";

    String getDatetype();
    String getStartTime();
    String getEndTime();

    /**
     * Series ids passed to TJbiz.getData; DSS selects the orderCount request.
     */
    int JYE = 0;
    int XZHYS = 1;
    int DSS = 2;
    int CZB = 3;


    void onGetJYE(TJbean tJbean);
    void onGetXZHYS(TJbean tJbean);
    void onGetDDS(TJbean tJbean);
    void onGetCZB(TJbean tJbean);

    void onError(String s);
}
