// Stand-in for boxing-impl's BoxingActivity: hands on to the platform's image picker, copies the picks into the cache dir, crops a single pick with the app's IBoxingCrop.
package com.bilibili.boxing_impl.ui;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bilibili.boxing.Boxing;
import com.bilibili.boxing.BoxingCrop;
import com.bilibili.boxing.loader.IBoxingCrop;
import com.bilibili.boxing.model.config.BoxingConfig;
import com.bilibili.boxing.model.entity.BaseMedia;
import com.bilibili.boxing.model.entity.impl.ImageMedia;
import com.bilibili.boxing.utils.BoxingFileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's own gallery screen, this activity opens the system picker, copies at most
 * getMaxCount picks into the cache folder as timestamp_index.jpg, and returns them as ImageMedia
 * with ids "0", "1" and so on. With exactly one copied pick, a crop option and an IBoxingCrop set,
 * it passes that path to the crop through a headless CropFragment and returns only the crop
 * output. No picks, a failed crop or no picker app give RESULT_CANCELED.
 */
public class BoxingActivity extends FragmentActivity {

    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;

    private BoxingConfig config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = Boxing.getConfig();
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (config.getMaxCount() > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<BaseMedia> medias = new ArrayList<>();
        for (Uri uri : uris) {
            if (medias.size() >= config.getMaxCount()) break;
            File file = copyToCache(uri, medias.size());
            if (file != null) medias.add(new ImageMedia(String.valueOf(medias.size()), file.getAbsolutePath()));
        }
        IBoxingCrop crop = BoxingCrop.getInstance().getCrop();
        if (medias.size() == 1 && config.getCropOption() != null && crop != null) {
            // The crop result comes back through this fragment, see onCropResult.
            CropFragment fragment = new CropFragment();
            getSupportFragmentManager().beginTransaction().add(fragment, "boxing_crop").commitNow();
            crop.onStartCrop(this, fragment, config.getCropOption(), medias.get(0).getPath(), REQUEST_CROP);
            return;
        }
        finishWith(medias);
    }

    void onCropResult(int resultCode, Intent data) {
        Uri output = BoxingCrop.getInstance().getCrop().onCropFinish(resultCode, data);
        ArrayList<BaseMedia> medias = new ArrayList<>();
        if (output != null) medias.add(new ImageMedia("0", output.getPath()));
        finishWith(medias);
    }

    private void finishWith(ArrayList<BaseMedia> medias) {
        if (medias.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(Boxing.EXTRA_RESULT, medias));
        }
        finish();
    }

    private File copyToCache(Uri uri, int index) {
        File file = new File(BoxingFileHelper.getCacheDir(this), System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    public static class CropFragment extends Fragment {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST_CROP) ((BoxingActivity) getActivity()).onCropResult(resultCode, data);
        }
    }
}
