// Stand-in for Boxing's BoxingFileHelper: the picker's cache folder.
package com.bilibili.boxing.utils;

import android.content.Context;

import java.io.File;

public class BoxingFileHelper {

    public static String getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "boxing");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
