package com.dalrotra.huawei.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * File helpers: copy, delete, read and write text, and name parts. Failures are reported by the
 * return value, not thrown.
 */
public class FileUtils {

    public static boolean copyFile(String srcPath, String destPath) {
        File dest = new File(destPath);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void deleteFiles(List<String> paths) {
        for (String path : paths) {
            deleteFiles(path);
        }
    }

    public static boolean deleteFiles(String path) {
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /**
     * Deletes everything inside the folder, subfolders included, and keeps the folder itself.
     */
    public static boolean deleteAllInDir(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        if (files == null) {
            return false;
        }
        boolean success = true;
        for (File file : files) {
            if (file.isDirectory()) {
                success &= deleteAllInDir(file.getPath());
            }
            success &= file.delete();
        }
        return success;
    }

    /**
     * The file's text as UTF-8, or null when it can't be read.
     */
    public static String readFile2String(String path) {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int len = in.read(data, read, data.length - read);
                if (len == -1) {
                    break;
                }
                read += len;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static boolean writeFileFromString(String path, String content) {
        return writeFileFromString(new File(path), content);
    }

    /**
     * Replaces the file's content, making its folder when missing.
     */
    public static boolean writeFileFromString(File file, String content) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The text after the last dot, or "" when the name has none.
     */
    public static String getExtensionName(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(dot + 1) : "";
    }

    /**
     * The name without its extension.
     */
    public static String getFileNameNoEx(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot >= 0 ? fileName.substring(0, dot) : fileName;
    }

    /**
     * Renames the file in its folder; fails when the name is taken.
     */
    public static boolean rename(File file, String newName) {
        File dest = new File(file.getParent(), newName);
        return !dest.exists() && file.renameTo(dest);
    }
}
