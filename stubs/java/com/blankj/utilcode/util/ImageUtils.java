// Stand-in for blankj utilcode ImageUtils (old API): decodes a picture file.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

public final class ImageUtils {

    private ImageUtils() {
    }

    public static Bitmap getBitmap(File file) {
        if (file == null) return null;
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }
}
