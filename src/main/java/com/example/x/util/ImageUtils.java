/*
 * Loads images into ImageViews through Glide with Glide's own transition turned off, and fades the
 * view in with AnimUtils.fadeIn once the drawable is ready. The full loadImage sets a default
 * error image, a transparent placeholder and an optional fixed size, and passes results on to a
 * caller listener. The shorter overloads pass 0 or null to mean "use the default". loadBitmap
 * instead decodes a Bitmap and hands it to an onLoadListener callback.
 */
package com.example.x.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.example.x.R;

public class ImageUtils {


    /**
     * 加载用户头像，添加渐显功能
     * @param img 图片
     */
    public static void loadProfileAvatarAndFadeIn(final ImageView img, String url) {
        // No error or placeholder drawable is set here. On failure only a stack trace is printed,
        // and the fade-in never runs.
        Glide.with(img.getContext())
                .load(url)
                .dontAnimate()
                .dontTransform()
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(final Exception e, final String model, final Target<GlideDrawable> target, final boolean isFirstResource) {
                        (e == null ? new NullPointerException() : e).printStackTrace();
                        // Returning false lets Glide go on and put the drawable or error image
                        // into the view itself.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(final GlideDrawable resource, final String model, final Target<GlideDrawable> target, final boolean isFromMemoryCache, final boolean isFirstResource) {
                        // fadeIn only animates when the view is hidden or not fully opaque. If the
                        // ImageView is already visible at alpha 1, the image simply appears
                        // without a fade.
                        AnimUtils.fadeIn(img);
                        return false;
                    }
                })
                .into(img);
    }

    public static void loadImage(final ImageView img, String url, int width, int height, int resErrorDrawable,
                                 final RequestListener<String, GlideDrawable> listener) {
        final DrawableRequestBuilder<String> imgLoadBuilder = Glide.with(img.getContext())
                .load(url)
                .dontAnimate()
                .dontTransform();

        // A value of 0 means the caller chose no error image, so the bundled img_nothing mipmap is
        // used.
        final int erroRes = resErrorDrawable == 0 ? R.mipmap.img_nothing : resErrorDrawable;
        imgLoadBuilder.error(erroRes).placeholder(android.R.color.transparent);

        imgLoadBuilder.listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(final Exception e, final String model, final Target<GlideDrawable> target, final boolean isFirstResource) {
                (e == null ? new NullPointerException() : e).printStackTrace();
                // The caller's listener runs after logging. Its return value is ignored, so Glide
                // still always handles the result.
                if (listener != null) {
                    listener.onException(e, model, target, isFirstResource);
                }
                return false;
            }
            @Override
            public boolean onResourceReady(final GlideDrawable resource, final String model, final Target<GlideDrawable> target, final boolean isFromMemoryCache, final boolean isFirstResource) {
                // fadeIn runs before the caller's listener, so the listener already sees the view
                // set to VISIBLE.
                AnimUtils.fadeIn(img);
                if (listener != null) {
                    listener.onResourceReady(resource, model, target, isFromMemoryCache, isFirstResource);
                }
                return false;
            }
        });

        // Both sizes must be non-zero to resize. For example, 200 by 0 loads at Glide's default
        // size.
        if (width != 0 && height != 0) {
            imgLoadBuilder.override(width, height);
        }

        imgLoadBuilder.into(img);
    }

    public static void loadImage(final ImageView img, String url) {
        loadImage(img, url, 0, 0, 0, null);
    }

    public static void loadImage(final ImageView img, String url, int resErrorDrawable) {
        loadImage(img, url, 0, 0, resErrorDrawable, null);
    }

    public static void loadImage(final ImageView img, String url, int resErrorDrawable, final RequestListener<String, GlideDrawable> listener) {
        loadImage(img, url, 0, 0, resErrorDrawable, listener);
    }

    public static void loadImage(final ImageView img, String url, int width, int height, int resErrorDrawable) {
        loadImage(img, url, width, height, resErrorDrawable, null);
    }
    /**
     * Only onResourceReady is overridden, so onLoadListener is called only when a bitmap arrives
     * and hears nothing on failure. It must not be null.
     */
    public static void loadBitmap(Context context,String url, final onLoadListener onLoadListener){
        Glide.with(context)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        onLoadListener.onLoad(resource);
                    }
                });
    }
    public interface onLoadListener{
        void onLoad(Bitmap resource);
    }
}
