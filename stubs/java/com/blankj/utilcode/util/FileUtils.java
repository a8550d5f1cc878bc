// Stand-in for blankj utilcode FileUtils (old API): a file's size as text such as "12.345KB".
package com.blankj.utilcode.util;

import java.io.File;
import java.util.Locale;

public final class FileUtils {

    private FileUtils() {
    }

    public static String getFileSize(File file) {
        if (file == null || !file.isFile()) return "";
        long len = file.length();
        if (len < 1024) return len + "B";
        if (len < 1048576) return String.format(Locale.getDefault(), "%.3fKB", len / 1024.0);
        if (len < 1073741824) return String.format(Locale.getDefault(), "%.3fMB", len / 1048576.0);
        return String.format(Locale.getDefault(), "%.3fGB", len / 1073741824.0);
    }
}
