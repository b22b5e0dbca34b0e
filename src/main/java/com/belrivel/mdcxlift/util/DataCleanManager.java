/*
 * Empties the app's internal and external cache directories but keeps the directories themselves.
 */
package com.belrivel.mdcxlift.util;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存
 */
public class DataCleanManager {

    /**
     * 清除本应用的缓存目录（/data/data/包名/cache 及外部存储上的应用缓存目录）的内容，目录本身保留。
     */
    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // getExternalCacheDir can return null when external storage is unavailable, and listFiles
        // returns null for a plain file. Either case ends the recursion.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Children go first because File.delete fails on a directory that is not empty.
            deleteContents(file);
            file.delete();
        }
    }
}
