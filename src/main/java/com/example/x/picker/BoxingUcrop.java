/*
 * Crop step for the Boxing picker, carried out by uCrop. onStartCrop turns the Boxing crop option
 * into uCrop settings and launches the crop screen for a result with the given request code.
 * onCropFinish reads the cropped image's Uri from the result intent, returning null when there is
 * no intent or uCrop reports an error.
 */
package com.example.x.picker;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.yalantis.ucrop.UCrop;

public class BoxingUcrop implements IBoxingCrop {
    @Override
    public void onStartCrop(Context context, Fragment fragment,
                            @NonNull BoxingCropOption cropConfig,
                            @NonNull String sourcePath, int requestCode) {
        // Wraps the source path in a file-scheme Uri, which uCrop takes as input.
        Uri sourceUri = new Uri.Builder()
                .scheme("file")
                .appendPath(sourcePath)
                .build();
        UCrop.Options options = new UCrop.Options();
        // Output is always PNG, whatever the destination's file name says.
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.withMaxResultSize(cropConfig.getMaxWidth(), cropConfig.getMaxHeight());
        options.withAspectRatio(cropConfig.getAspectRatioX(), cropConfig.getAspectRatioY());
        // The destination Uri comes from the crop option, so the caller chooses where the result
        // is written.
        UCrop.of(sourceUri, cropConfig.getDestination())
                .withOptions(options)
                .start(context, fragment, requestCode);
    }

    @Override
    public Uri onCropFinish(int resultCode, Intent data) {
        // resultCode is not checked; only a missing intent or a reported error yields null.
        if (data == null) {
            return null;
        }
        final Throwable cropError = UCrop.getError(data);
        if (cropError != null) {
            return null;
        }
        return UCrop.getOutput(data);
    }
}
