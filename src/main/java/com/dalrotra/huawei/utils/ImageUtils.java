package com.dalrotra.huawei.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * The bitmap resized to the given pixel size.
     */
    public static Bitmap scale(Bitmap src, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
    }

    /**
     * Writes the bitmap to the path in the given format, making its folder when missing; recycles
     * it afterwards when asked.
     */
    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format, boolean recycle) {
        File file = new File(filePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        boolean saved;
        try (OutputStream out = new FileOutputStream(file)) {
            saved = src.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return saved;
    }
}
