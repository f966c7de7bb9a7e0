/*
 * Stand-in for the picture selector library (com.luck.picture.lib), which no registry serves for
 * the Support Library. It hands the pick to the system's picker (ACTION_PICK for image/* or
 * video/*) for the caller's result, and reads the picked file back from that result.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;
    private int chooseMode;
    private int maxSelectNum = 1;
    private int selectionMode = PictureConfig.SINGLE;

    /**
     * Reads content:// results back to file paths.
     */
    private static Context sContext;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        sContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelector openGallery(int chooseMode) {
        this.chooseMode = chooseMode;
        return this;
    }

    public PictureSelector maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelector selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /**
     * The system's picker lays out its own grid: no effect.
     */
    public PictureSelector imageSpanCount(int imageSpanCount) {
        return this;
    }

    /**
     * The system's picker has no preview step: no effect.
     */
    public PictureSelector previewVideo(boolean enable) {
        return this;
    }

    /**
     * The system's picker has no preview step: no effect.
     */
    public PictureSelector previewImage(boolean enable) {
        return this;
    }

    /**
     * The system's picker offers no camera: no effect.
     */
    public PictureSelector isCamera(boolean isCamera) {
        return this;
    }

    /**
     * The system's picker animates itself: no effect.
     */
    public PictureSelector isZoomAnim(boolean zoomAnim) {
        return this;
    }

    /**
     * Opens the system's picker; the pick comes back to onActivityResult under requestCode.
     */
    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(chooseMode == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE,
                selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The picked files of a picker result, each with its file path; empty when nothing was picked.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null || data.getData() == null) {
            return result;
        }
        Uri uri = data.getData();
        String path = null;
        if ("file".equals(uri.getScheme())) {
            path = uri.getPath();
        } else if (sContext != null) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            try (Cursor cursor = sContext.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            }
        }
        if (path != null) {
            result.add(new LocalMedia(path));
        }
        return result;
    }

    /**
     * Opens the audio file in the system's player.
     */
    public void externalPictureAudio(String path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), "audio/*");
        activity.startActivity(intent);
    }
}
