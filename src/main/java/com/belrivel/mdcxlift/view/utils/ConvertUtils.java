/*
 * Reads a whole byte stream in 4096-byte chunks and decodes it as UTF-8.
 */
package com.belrivel.mdcxlift.view.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ConvertUtils {

    /**
     * 读出整个流（UTF-8）并关闭它
     */
    public static String toString(InputStream is) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            // Runs even when a read or decoding throws, so the stream is closed on every return.
            is.close();
        }
    }
}
