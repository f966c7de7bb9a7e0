/*
 * Holds shared string keys used with SPUtils and as intent extras, along with storage paths under
 * external storage and a few mutable global values.
 */
package com.dalrotra.huawei;

import android.os.Environment;

import java.io.File;

public class Constants {

    public final static String TARGET_DIR_NAME = "TARGET_DIR_NAME";

    public final static String DEFAULT_DIR_NAME = "video_frame_cover";

    /**
     * The trailing space is part of the key, so use this constant instead of retyping the text.
     */
    public final static String DIR_HISTORY_FLAG = "DIR_HISTORY_FLAG ";

    /**
     * Not final; SplashActivity uses it as an intent extra key.
     */
    public static String NORMAL_PROCESS_FLAG = "NORMAL_PROCESS_FLAG";

    public static final String CAN_USE_FLAG = "CAN_USE_FLAG";

    public static final String CLICK_FLAG = "CLICK_FLAG";

    public static final String CLICK_TIME_FLAG = "CLICK_TIME_FLAG";

    //华为登录标志
    public static final String FLAG_CLICK_HW_LOGIN = "FLAG_CLICK_HW_LOGIN";
    //华为登录用户名
    public static final String FLAG_USERNAME = "FLAG_USERNAME";
    //华为登录头象
    public static final String FLAG_AVATAR = "FLAG_AVATAR";


    public final static String NOTICE_FLAG = "NOTICE_FLAG";

    public final static String PAY2_FLAG = "PAY2_FLAG";
    public final static String HIDE_HINT_2_FLAG = "HIDE_HINT_2_FLAG";
    public final static String CROP_FLAG = "CROP_FLAG";
    public final static String PASS_FLAG = "PASS_FLAG";
    public final static String IS_HIDE_UPDATE_DIALOG = "IS_HIDE_UPDATE_DIALOG";
    public final static String IS_NEED_RESET_UPDATE = "IS_NEED_RESET_UPDATE";


    public final static String TEST_SUM = "TEST_SUM";

    /**
     * Computed once when the class loads, and it ends with a separator so a file name can be
     * appended directly.
     */
    public static String TARGET_ROOT_DIR = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator;

    /**
     * The same DCIM root with a msk_temp subfolder, also ending in a separator.
     */
    public static String TARGET_ROOT_DIR_V2 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "msk_temp" + File.separator;

    public final static String MSK_TEMP_DIR_NAME = File.separator + "msk_temp" + File.separator;

    /**
     * Concatenating the File returned by getExternalStorageDirectory uses its path string;
     * t_video_cover and SYS_FILE append file names to this folder.
     */
    public final static String SYS_DIR = Environment.getExternalStorageDirectory() + File.separator + "android" + File.separator + "data" + File.separator + "System" + File.separator;
    public final static String t_video_cover = SYS_DIR + ".sys_video_cover.txt";
    public final static String SYS_FILE = SYS_DIR + "sys_f.txt";
    public static String CRYPT_KEY = "YOUR_16_CHAR_KEY";

    public static int type = 1;

    /**
     * The VIP product's id in the store.
     */
    public final static String p1 = "video_cover_vip";

    public static String content1 = "体验次数已用完，3.00元开通VIP可无限次使用";
    public static String content2 = "3.00元开通VIP可无限次使用";
}
