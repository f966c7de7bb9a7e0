/*
 * Stand-in for the picture selector library's picked item (com.luck.picture.lib), which no
 * registry serves for the Support Library: the picked file's path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
