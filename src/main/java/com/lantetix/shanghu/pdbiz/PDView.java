/*
 * Declares what a screen supplies for queries, such as IMSI, pid and a start and end time, and the
 * callbacks that receive each result bean or an error message.
 */
package com.lantetix.shanghu.pdbiz;

import com.lantetix.shanghu.bean.FKbean;

public interface PDView {



    String getIMSI();
    String getPid();
    String getStartTime();
    String getEndTime();
    void onGetKCX(KCXBean bean);
    void onGetKCT(KCTBean bean);

    void onGetFQT(FQBean fkBean);

    void onGetFQX(FQXBean fkxBean);

    void onGetFKT(FKbean fkBean);

    void onGetFKX(FKXBean fkxBean);

    void onGetLHYT(LHYTBean lHYTBean);

    void onGetLHYX(LHYXBean lHYXBean);

    void onGetYDT(YDTBean lHYTBean);

    void onGetYDX(YDXBean lHYXBean);

    void onError(String error);

}
