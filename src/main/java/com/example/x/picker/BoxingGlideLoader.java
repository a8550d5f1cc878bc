package com.example.x.picker;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.bilibili.boxing.loader.IBoxingCallback;
import com.bilibili.boxing.loader.IBoxingMediaLoader;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class BoxingGlideLoader implements IBoxingMediaLoader {
    @Override
    public void displayThumbnail(@NonNull ImageView img, @NonNull String absPath, int width, int height) {

        // Glide loads local files here through a file-scheme URI string built from the absolute
        // path.
        String imagePath = "file://" + absPath;
        try {

            Glide.with(img.getContext())
                    .load(imagePath)
                    .placeholder(com.example.x.R.drawable.ic_boxing_broken_image)
                    .crossFade()
                    .centerCrop()
                    .override(width, height)
                    .into(img);
        } catch (IllegalArgumentException e) {
            // no-op
        }
    }

    @Override
    public void displayRaw(@NonNull final ImageView img, @NonNull String absPath, int width, int height, final IBoxingCallback callback) {
        String imagePath = "file://" + absPath;
        BitmapTypeRequest<String> request = Glide.with(img.getContext())
                .load(imagePath)
                .asBitmap();
        // The image is resized only when both dimensions are positive; otherwise it loads at its
        // own size.
        if (width > 0 && height > 0) {
            request.override(width, height);
        }
        request.listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String model, Target<Bitmap> target, boolean isFirstResource) {
                // Returning true tells Glide the failure has been handled; with no callback, false
                // lets Glide apply its own error handling.
                if (callback != null) {
                    callback.onFail(e);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                // Returning true means Glide does not set the bitmap itself, which is why the view
                // is set here before success is reported. With no callback, Glide's default
                // handling sets the image.
                if (resource != null && callback != null) {
                    img.setImageBitmap(resource);
                    callback.onSuccess();
                    return true;
                }
                return false;
            }
        }).into(img);
    }
}
