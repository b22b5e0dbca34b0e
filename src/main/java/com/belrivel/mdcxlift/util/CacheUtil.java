/*
 * Reports the total size of a directory tree as text. getFolderSize sums file lengths recursively,
 * and getCacheSize divides the sum by 1024 per unit and rounds it to one decimal.
 */
package com.belrivel.mdcxlift.util;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小
 */
public class CacheUtil {

    /**
     * 目录（含子目录）中文件的总大小，如 "0.0Byte"、"12.5KB"、"1.2MB"。目录为 null 时按 0 计。
     */
    public static String getCacheSize(File file) {
        double size = getFolderSize(file);
        if (size < 1024) {
            return size + "Byte";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        // i starts at -1 so that the first division lands on KB. For example, 1,572,864 bytes
        // divides twice to 1.5 with i=1, giving "1.5MB".
        int i = -1;
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new BigDecimal(size).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, so the file's own length is used. A path that
        // does not exist adds 0.
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }
}
