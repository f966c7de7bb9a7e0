/*
 * Stand-in for the mobile services' Base64 helper (com.huawei.hms.support.log.common), which no
 * registry serves: standard Base64 decoding.
 */
package com.huawei.hms.support.log.common;

public class Base64 {
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
