package com.lantetix.shanghu.tools;

/**
 * Checks a mobile number before it is sent: eleven digits starting with 1 and 3 to 9.
 */
public class IsMoile {

    public static boolean isMoile(String mobile) {
        // matches needs the whole string, so spaces or a leading +86 fail.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
