/*
 * Groups video helpers: a lazily created singleton opens a single-video picker from an Activity,
 * and static methods read height, width, rotation and audio presence from a file's metadata with
 * MediaMetadataRetriever. Each reader opens the file, extracts one key, releases the retriever and
 * logs any exception instead of throwing it, so callers get 0 or null on failure. The picker's
 * choice comes back to the Activity under the request code passed in.
 */
package com.dalrotra.huawei.utils;

import android.app.Activity;
import android.media.MediaMetadataRetriever;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class VideoHelper {


    /**
     * volatile ensures other threads see a fully constructed instance after the double-checked
     * locking in getInstance.
     */
    private static volatile VideoHelper instance = null;

    private VideoHelper() {

    }

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static VideoHelper getInstance() {
        if (instance == null) {
            synchronized (VideoHelper.class) {
                if (instance == null) {
                    instance = new VideoHelper();
                }
            }
        }
        return instance;
    }


    public void goToVideoPlayerDisplay(Activity context, String filePath) {
    }


    public void chooseVideo(Fragment fragment, int REQUEST) {
    }

    /**
     * 选择视频
     * @param activity
     * @param REQUEST
     */
    public void chooseVideo(Activity activity, int REQUEST) {
        // Limits the picker to videos, with one item in single mode, three per row, no camera and
        // no video preview, and returns the choice to the Activity as a result under REQUEST.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.SINGLE)
                .previewVideo(false)
                .isCamera(false)
                .isZoomAnim(true)
                .forResult(REQUEST);

    }


    /**
     * 获取视频的高度
     *
     * @param path
     * @return
     */
    public static long getVideoHeight(String path) {
        long heightVideo = 0;
        try {
            android.media.MediaMetadataRetriever retr = new android.media.MediaMetadataRetriever();
            // If setDataSource throws, release() is skipped and the method returns 0.
            retr.setDataSource(path);
            String heightString = retr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            retr.release();
            // Metadata comes back as a string that may be null; text that is not an integer yields
            // 0 rather than a parse exception.
            if (DigitUtils.isInteger(heightString))
                heightVideo = Integer.parseInt(heightString);
            else {
                heightVideo = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return heightVideo;

    }


    /**
     * 获取视频的旋转角度
     *
     * @return
     */

    public static String getVideoRotation(String videoPath) {
        // Like the other readers here, failures are logged rather than thrown, and it returns null
        // when no rotation tag exists or reading fails.
        String rotation = null;
        try {
            MediaMetadataRetriever retr = new MediaMetadataRetriever();
            retr.setDataSource(videoPath);
            // 视频旋转方向
            rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            retr.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rotation;
    }

    /**
     * 获取视频的宽度
     *
     * @param path
     * @return
     */
    public static long getVideoWidth(String path) {
        // Works like getVideoHeight with the width key and returns 0 when the tag is missing or
        // cannot be read.
        long widthVideo = 0;
        try {
            android.media.MediaMetadataRetriever retr = new android.media.MediaMetadataRetriever();
            retr.setDataSource(path);
            String widthString = retr.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            retr.release();
            if (DigitUtils.isInteger(widthString))
                widthVideo = Integer.parseInt(widthString);
            else {
                widthVideo = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return widthVideo;

    }




    /**
     * 是否存在音频
     *
     * @param videoPath 视频路径
     */
    public static String hasContainAudio(String videoPath) {
        // Null means the tag was absent or reading failed; otherwise it holds the metadata string,
        // so callers compare text rather than test a boolean.
        String hasAudio = null;
        try {
            // retriever实例化
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();

            // 设置多媒体数据来源
            retriever.setDataSource(videoPath);

            // 读取是否包含音频
            hasAudio = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
            retriever.release();

        } catch (Exception e) {
            e.printStackTrace();

        }
        return hasAudio;
    }


}
