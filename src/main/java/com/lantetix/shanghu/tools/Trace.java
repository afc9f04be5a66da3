package com.lantetix.shanghu.tools;

/**
 * One tracking step shown by LogisticActivity: type 0 is the latest step, 1 an earlier one.
 */
public class Trace {

    private String acceptTime;
    private String acceptStation;
    /**
     * Defaults to 0, so a step whose type is never set counts as the latest.
     */
    private int type;

    public String getAcceptTime() {
        return acceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        this.acceptTime = acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        this.acceptStation = acceptStation;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
