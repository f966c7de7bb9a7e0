/*
 * Stand-in for the picture selector library's media kinds (com.luck.picture.lib), which no
 * registry serves for the Support Library.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
