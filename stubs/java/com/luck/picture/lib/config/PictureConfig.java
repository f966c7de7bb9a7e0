/*
 * Stand-in for the picture selector library's config (com.luck.picture.lib), which no registry
 * serves for the Support Library: the selection modes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int MULTIPLE = 2;
    public static final int SINGLE = 1;
}
