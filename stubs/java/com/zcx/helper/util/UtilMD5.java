// Stand-in for com.zcx.helper.util.UtilMD5 (zcx helper library, not served).
package com.zcx.helper.util;

import java.security.MessageDigest;

public class UtilMD5 {
    /** The MD5 of the text's bytes in that charset, as lower-case hex. */
    public static String MD5Encode(String text, String charset) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(charset))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
