/*
 * Creating an instance launches the Boxing image picker at once; the host must forward its
 * onActivityResult here to receive the selection. For a single pick, the first image is compressed
 * with Luban on an IO thread, decoded to a Bitmap and passed to onSingle on the main thread. For
 * several picks, the result list goes unchanged to onMult. The mode and the listener are static,
 * so the most recently constructed picker decides how any instance handles a result. Each
 * construction also installs the Glide loader and the uCrop step into Boxing's shared singletons.
 */
package com.example.x.picker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.BoxingMediaLoader;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.config.BoxingCropOption;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;
import com.bilibili.boxing_impl.ui.BoxingActivity;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import top.zibin.luban.Luban;

public class ImagerPicker {

    public interface onSelectListener {
        void onSingle(Bitmap bitmap, BaseMedia media);

        void onMult(List<BaseMedia> imgs);
    }


    /**
     * Selects how a result is delivered; the single-pick branch sets CROP whether or not cropping
     * is on, and results treat Single and CROP alike.
     */
    enum TYPE {
        Single, CROP, MULT
    }

    private static final int REQUEST_CODE = 1024;
    private static final int COMPRESS_REQUEST_CODE = 2048;


    private int pickNum = 1;//数量
    /**
     * Static but assigned per construction, so a new picker replaces the listener for every
     * existing instance.
     */
    private static onSelectListener onSelectListener;
    private static TYPE type = TYPE.Single;
    private Activity activity;
    private Fragment fragment;
    private boolean crop;


    public ImagerPicker(@Nullable Activity activity, @Nullable Fragment fragment, int num, boolean crop, int aspectRatioX, int aspectRatioY, onSelectListener listener) {
        this.activity = activity;
        this.fragment = fragment;
        this.pickNum = num;
        this.crop = crop;
        this.onSelectListener = listener;

        BoxingGlideLoader boxingGlideLoader = new BoxingGlideLoader();
        BoxingMediaLoader.getInstance().init(boxingGlideLoader);
        BoxingCrop.getInstance().init(new BoxingUcrop());

        // A count of zero or less shows a toast and opens nothing, and the previous mode stays in
        // effect.
        if (num <= 0) {
            ToastUtils.showLong("图片选取数量不正确!");
        } else if (num == 1) {//单选
            BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.SINGLE_IMG)
                    .needCamera(com.example.x.R.mipmap.ic_cream);
            if (this.crop) {
                // Either activity or fragment must be non-null; if both are null, this dereference
                // throws.
                Context ctx = activity != null ? activity : fragment.getActivity();
                String cacheDir = BoxingFileHelper.getCacheDir(ctx);
                Uri destUri = new Uri.Builder()
                        .scheme("file")
                        .appendPath(cacheDir)
                        .appendPath(String.format(Locale.US, "%s.jpg", System.currentTimeMillis()))
                        .build();
                BoxingCropOption option = new BoxingCropOption(destUri);
                // A zero in either ratio skips the aspect setting and leaves the crop option's
                // default.
                if (aspectRatioX != 0 && aspectRatioY != 0) {
                    option.aspectRatio(aspectRatioX, aspectRatioY);
                }
                config = config.withCropOption(option);
            }

            type = TYPE.CROP;
            if (activity != null) {
                Boxing.of(config).withIntent(activity, BoxingActivity.class).start(activity, REQUEST_CODE);
            } else {
                Boxing.of(config).withIntent(fragment.getActivity(), BoxingActivity.class).start(fragment, REQUEST_CODE);
            }
        } else {//多选
            type = TYPE.MULT;
            BoxingConfig config = new BoxingConfig(BoxingConfig.Mode.MULTI_IMG)
                    .withMaxCount(num);
            if (activity != null) {
                Boxing.of(config).withIntent(activity, BoxingActivity.class).start(activity, REQUEST_CODE);
            } else {
                Boxing.of(config).withIntent(fragment.getActivity(), BoxingActivity.class).start(fragment, REQUEST_CODE);
            }

        }

    }

    /**
     * Passing 0 for both ratios means no aspect ratio is imposed on the crop.
     */
    public ImagerPicker(@Nullable Activity activity, @Nullable Fragment fragment, int num, boolean crop, onSelectListener listener) {
        this(activity, fragment, num, crop, 0, 0, listener);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any result code other than RESULT_OK is ignored without feedback.
        if (resultCode == Activity.RESULT_OK) {

            final ArrayList<BaseMedia> result = Boxing.getResult(data);

            // No result (another request, or a null intent) or an empty selection shows a toast
            // and calls no listener.
            if (result == null || result.size() == 0) {
                ToastUtils.showShort("未选取任何图片!");
                return;
            }

            if (type == TYPE.Single || type == TYPE.CROP) {
                final BaseMedia media = result.get(0);
                String path;
                if (media instanceof ImageMedia) {
                    // For ImageMedia the thumbnail path is compressed; other media use their plain
                    // path.
                    path = ((ImageMedia) media).getThumbnailPath();
                } else {
                    path = media.getPath();
                }


                //压缩图片
                Flowable.just(new File(path)).observeOn(Schedulers.io())
                        .map(new Function<File, File>() {
                            @Override
                            public File apply(@NonNull File file) throws Exception {

                                LogUtils.e("压缩前==   " + file + "   大小=" + FileUtils.getFileSize(file));

                                Context ctx = activity != null ? activity : fragment.getContext();
                                return Luban.with(ctx).load(file).get();
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                LogUtils.e("压缩后==   " + file + "   大小=" + FileUtils.getFileSize(file));
                                Bitmap bitmap = ImageUtils.getBitmap(file);
                                // If decoding fails, onSingle is not called and the selection is
                                // dropped silently.
                                if (bitmap != null) {
                                    onSelectListener.onSingle(bitmap, media);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e(throwable);
                            }
                        });

            } else if (type == TYPE.MULT) {
                // The Boxing result list is passed as is, without compression or decoding.
                onSelectListener.onMult(result);
            }

        }

    }


}
