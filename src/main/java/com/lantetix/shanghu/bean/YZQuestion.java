/*
 * Holds exactly three question texts in fixed named fields with get/set pairs; there is no list,
 * so a fourth question would need a new field and accessor pair.
 */
package com.lantetix.shanghu.bean;

/**
 * The three security questions of a partner, to be answered (usercontroller/getQuestion, MBYZActivity).
 */
public class YZQuestion {

    /**
     * Each question is null until its setter runs.
     */
    private String question1;
    private String question2;
    private String question3;

    public String getQuestion1() {
        return question1;
    }

    public void setQuestion1(String question1) {
        this.question1 = question1;
    }

    public String getQuestion2() {
        return question2;
    }

    public void setQuestion2(String question2) {
        this.question2 = question2;
    }

    public String getQuestion3() {
        return question3;
    }

    public void setQuestion3(String question3) {
        this.question3 = question3;
    }
}
