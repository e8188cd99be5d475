/*
 * Measures and empties the app's internal cache directory, plus the external one when external
 * storage is mounted. getFolderSize walks the tree recursively and sums file lengths.
 * getFormatSize turns the byte total into text with at most two decimals in kB, MB or GB.
 * deleteDir removes every entry below a directory, depth-first, and keeps the directory itself.
 */
package com.galneza.water.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存(内部与外部 cache 目录)的大小与清理
 */
public class CacheUtils {

    /**
     * 缓存大小，如 "0kB"、"12.5kB"、"3.21MB"
     */
    public static String getCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can return null; getFolderSize counts null as 0 bytes.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * 清除内部与外部缓存
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * 删除目录下的内容(目录本身保留)
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Children are emptied first because File.delete fails on a directory that is not
            // empty.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // Delete results are not checked; a file that cannot be removed stays and still counts
            // toward the next size reading.
            child.delete();
        }
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 512 bytes is 0.5 kB, under 1, so it shows "0kB"; 1,536 bytes is 1.5 kB and shows "1.5kB";
     * 5,505,024 bytes is 5.25 MB and shows "5.25MB".
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0kB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives BigDecimal the printed decimal digits to round rather than the
            // binary expansion; stripTrailingZeros turns 12.50 into 12.5, and toPlainString prints
            // 10.00 as "10" instead of "1E+1".
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "kB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "MB";
        }
        return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString() + "GB";
    }
}
