// Stand-in for com.zcx.helper.util.UtilMatches (zcx helper library, not served).
package com.zcx.helper.util;

public class UtilMatches {
    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean checkMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }
}
