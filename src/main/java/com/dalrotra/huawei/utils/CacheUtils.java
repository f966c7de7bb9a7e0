/*
 * Returns a path with no space in it by copying a file whose absolute path contains a space into
 * the app cache directory. The copy gets a millisecond timestamp name that keeps the original
 * extension. The given path comes back unchanged if the file does not exist, has no space, or the
 * copy fails. The cache directory can also be cleared recursively, and since the copies are
 * written there, clearing it removes them too.
 */
package com.dalrotra.huawei.utils;

import com.dalrotra.huawei.App;
import com.orhanobut.logger.Logger;

import java.io.File;

/** * 不能有空格的情况 * */
public class CacheUtils {
    public static String getNoSpacePath(String path){
        String outPath = "";
        File sourceFile = new File(path);
        if (sourceFile.exists()){
            if (sourceFile.getAbsolutePath().contains(" ")){
                String name = sourceFile.getName();
                int length = name.lastIndexOf(".");
                // For "a b.mp4" lastIndexOf gives 3, so suffix is ".mp4". A name with no dot gives
                // an empty suffix.
                String suffix = length < 0 ? "" : name.substring(length);
                String tempPath = App.getInstance().getCacheDir().getAbsolutePath()+ File.separator +System.currentTimeMillis()+"" + suffix;
                Logger.e("tempPath:"+tempPath);
                // The caller gets the temp path only when the copy reports success.
                boolean flag = FileUtils.copyFile(path,tempPath);
                if (flag){
                    outPath = tempPath;
                }else {
                    outPath = path;
                }
            }else {
                outPath = path;
            }
        }else {
            outPath = path;
        }
        return outPath;
    }

    /**
     * Returns true whenever the cache path is non-null, whatever the individual deletions return.
     */
    public static boolean deleteAllCacheFiles(){
        return deleteAllFiles(App.getInstance().getCacheDir().getAbsolutePath());
    }

    private static boolean deleteAllFiles(String filePath) {
        boolean flag = true;
        if (null != filePath) {
            File file = new File(filePath);
            if (!file.exists()) {
                flag = true;
            }else {
                File[] filePaths = file.listFiles();
                for (File f : filePaths) {
                    if (f.isFile()) {
                        f.delete();
                    }
                    // Subdirectories are emptied first because File.delete removes a directory
                    // only when it is empty.
                    if(f.isDirectory()) {
                        String fpath = f.getPath();
                        deleteAllFiles(fpath);
                        f.delete();
                    }
                }
            }
        } else {
            flag = false;
        }
        return flag;
    }
}
