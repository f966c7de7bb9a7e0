/*
 * Keeps a file-based unlock state. One file is a counter at a caller-supplied path, holding a
 * decimal number; init uses t_video_cover for it. The other is a marker file, SYS_FILE, whose
 * presence means unlocked. init makes Constants.SYS_DIR and seeds the counter with "1" when
 * neither file exists, and addOne increments it. pass allows use when the marker exists or the
 * counter is below 4. createF makes the marker and removes the counter, and hasF reports marker
 * present with counter absent.
 */
package com.dalrotra.huawei.utils;

import android.text.TextUtils;

import com.dalrotra.huawei.Constants;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

public class PermissionUtil {

    //初始化，构建相关路径下的 文件
    public static void init(){
        File video_cover_File = new File(Constants.t_video_cover);
        File fFile = new File(Constants.SYS_FILE);
        File dir  = new File(Constants.SYS_DIR);
        if (!dir.exists()){
            dir.mkdirs();
        }

        // Seeding only when neither file exists means an unlocked install gets no new counter and
        // an existing count is never reset.
        if (!video_cover_File.exists() && !fFile.exists()){
            FileUtils.writeFileFromString(video_cover_File,"1");
        }
    }

    public boolean pass(String path){
        boolean isPass = false;
        String info = "";
       String data =  FileUtils.readFile2String(path);
        if (!TextUtils.isEmpty(data)){
            info = data.toString().trim();
        }
        Logger.e("状态-info-1："+info+"A");

        File fFile = new File(Constants.SYS_FILE);
        File tfile = new File(path);

        if (fFile.exists()){
            isPass = true;
        }else {
            // A missing counter file fails, and so does one that is empty or not an integer.
            if (tfile.exists()){
                boolean isInteger = DigitUtils.isInteger(info);
                if (isInteger){
                    Logger.e("DigitUtils.isInteger");
                    // Counts 1, 2 and 3 pass, and 4 or more fail. Starting from init's "1", three
                    // addOne calls bring it to 4.
                    boolean isToday = (Integer.parseInt(info)<4)?true:false;
                    isPass = isToday;
                }else {
                    Logger.e("!DigitUtils.isInteger");
                    isPass = false;
                }
            }else {
                isPass = false;
            }
        }
        return isPass;
    }

    public static void deleteTestForOpen(){
        File dir  = new File(Constants.SYS_DIR);
        if (!dir.exists()){
            dir.mkdirs();
        }

        File file_video_cover = new File(Constants.t_video_cover);
        File fFile = new File(Constants.SYS_FILE);

        // Removes the counter only when the marker already exists.
        if (fFile.exists()){
            file_video_cover.delete();
        }
    }

    public static void addOne(String path){
        File fFile = new File(Constants.SYS_FILE);
        if (fFile.exists()){
            return;
        }

        String info = FileUtils.readFile2String(path);
        // An empty file is read as "1", so the write stores "2".
        if (info == null || info.length() ==0 ){
            info = "1";
        }

        File file1 = new File(path);
        // A missing counter file is not created here, so nothing is counted for it.
        if (file1.exists()){
            int sum = Integer.parseInt(info);
            sum++;
            FileUtils.writeFileFromString(path, Integer.toString(sum));
        }
    }

    public static boolean createF(){
        boolean success = false;
        File fFile = new File(Constants.SYS_FILE);
        if (!fFile.exists()){
            try {
                success = fFile.createNewFile();
            } catch (IOException e) {
                success = false;
                e.printStackTrace();
            }
        }else {
            success = true;
        }

        // Runs whether or not the marker was created, so the counter is removed even when
        // createNewFile fails.
        FileUtils.deleteFiles(Constants.t_video_cover);
        return success;
    }

    public static boolean hasF(){
        File fFile = new File(Constants.SYS_FILE);
        File tFile = new File(Constants.t_video_cover);
        // True only in the state that createF leaves behind: marker present and counter gone.
        return fFile.exists() && !tFile.exists();
    }
}
