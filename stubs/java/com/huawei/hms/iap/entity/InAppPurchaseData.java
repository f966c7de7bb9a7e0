/*
 * Stand-in for the in-app purchase kit's purchase data (com.huawei.hms.iap), which no registry serves; the
 * store is not rebuilt.
 */
package com.huawei.hms.iap.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the purchase JSON that the store signs.
 */
public class InAppPurchaseData {
    private final JSONObject json;

    public InAppPurchaseData(String purchaseData) throws JSONException {
        json = new JSONObject(purchaseData);
    }

    public String getPurchaseToken() {
        return json.optString("purchaseToken");
    }

    public String getProductId() {
        return json.optString("productId");
    }

    public long getPrice() {
        return json.optLong("price");
    }

    public int getPurchaseState() {
        return json.optInt("purchaseState", -1);
    }
}
