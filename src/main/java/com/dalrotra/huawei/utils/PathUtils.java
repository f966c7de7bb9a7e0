/*
 * Builds output file paths under Constants.TARGET_ROOT_DIR and the directory name stored in
 * SPUtils. When no name is stored, the default name is written to preferences first. Each file
 * name is a prefix plus the current time in milliseconds and a fixed extension, e.g.
 * "bgm_<millis>.mp4". Only strings are built; no directory or file is created.
 */
package com.dalrotra.huawei.utils;

import com.dalrotra.huawei.Constants;

import java.io.File;

public class PathUtils {

    public static String getFinalBGMPath() {
        String output;
        // A missing or empty setting is saved, not just substituted, so later reads see the
        // default too.
        if (SPUtils.getString(Constants.TARGET_DIR_NAME) == null || SPUtils.getString(Constants.TARGET_DIR_NAME).length() == 0)
            SPUtils.putString(Constants.TARGET_DIR_NAME, Constants.DEFAULT_DIR_NAME);

        String time = System.currentTimeMillis() + "";
        String fileName = "bgm_" + time + ".mp4";
        // No separator is inserted between TARGET_ROOT_DIR and the directory name.
        output = Constants.TARGET_ROOT_DIR + SPUtils.getString(Constants.TARGET_DIR_NAME) + File.separator + fileName;
        return output;
    }

    public static String getCropImagePath() {
        String output;
        if (SPUtils.getString(Constants.TARGET_DIR_NAME) == null || SPUtils.getString(Constants.TARGET_DIR_NAME).length() == 0)
            SPUtils.putString(Constants.TARGET_DIR_NAME, Constants.DEFAULT_DIR_NAME);

        String time = System.currentTimeMillis() + "";
        // Two calls in the same millisecond return the same path.
        String fileName = "crop_image_" + time + ".jpeg";
        output = Constants.TARGET_ROOT_DIR + SPUtils.getString(Constants.TARGET_DIR_NAME) + File.separator + fileName;
        return output;
    }

    public static String getFinalVideoAddCoverPath() {
        String outputAll;
        if (SPUtils.getString(Constants.TARGET_DIR_NAME) == null || SPUtils.getString(Constants.TARGET_DIR_NAME).length() == 0)
            SPUtils.putString(Constants.TARGET_DIR_NAME, Constants.DEFAULT_DIR_NAME);

        String time = System.currentTimeMillis() + "";
        String fileName = "video_cover_" + time + ".mp4";
        outputAll = Constants.TARGET_ROOT_DIR + SPUtils.getString(Constants.TARGET_DIR_NAME) + File.separator + fileName;
        return outputAll;
    }
}
