/*
 * Small app-wide helpers: reading a video's length from its metadata, counting processor cores,
 * checking a granted permission and asking the media scanner to index a file. Where a context is
 * needed they use the application instance. The string checks at the end are what the duration
 * reader relies on.
 */
package com.dalrotra.huawei.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.support.v4.content.ContextCompat;

import com.dalrotra.huawei.App;

import java.io.File;

public class OtherUtils {

    /**
     * The video's duration in milliseconds, or 0 when it can't be read.
     */
    public static long getVideoDuring(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration comes back as text: "2000" gives 2000, while null, empty or non-numeric
            // text gives 0. Any failure in setting the source also ends in 0 through the catch.
            return isLong(time) ? Long.parseLong(time) : 0;
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                // Release runs on every path, and its own errors are swallowed so they can't
                // replace the result.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static int getNumCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(App.getInstance(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Tells the media scanner about a new or changed file, so galleries list it.
     */
    public static void scanFile(String path) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(path)));
        App.getInstance().sendBroadcast(intent);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isLong(String s) {
        if (isEmpty(s)) {
            return false;
        }
        try {
            // Numbers outside the long range, such as 9223372036854775808, are also rejected here.
            Long.parseLong(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
