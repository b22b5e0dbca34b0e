/*
 * Null returns false, and matches must cover the whole string, not a substring.
 */
package com.belrivel.mdcxlift.util;

public class MyStringUtils {

    /**
     * 密码须为6-16位字母或数字
     */
    public static boolean checkPwd(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{6,16}");
    }
}
