// Stand-in for com.zcx.helper.util.UtilBase64 (zcx helper library, not served).
package com.zcx.helper.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class UtilBase64 {
    /** The file's bytes as Base64 (NO_WRAP); null when the file can't be read, so a request leaves the field out. */
    public static String encodeBase64File(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return Base64.encodeToString(b.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }
}
