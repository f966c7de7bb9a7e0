/*
 * Stand-in for the in-app purchase kit's entry point (com.huawei.hms.iap), which no registry
 * serves; the store is not rebuilt. Its catalogue starts empty.
 */
package com.huawei.hms.iap;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class Iap {
    /**
     * The products the stand-in store lists: product id -> price text, e.g. "¥6.00".
     */
    public static final Map<String, String> CATALOGUE = new LinkedHashMap<>();

    public static IapClient getIapClient(Context context) {
        return new IapClient(context);
    }
}
