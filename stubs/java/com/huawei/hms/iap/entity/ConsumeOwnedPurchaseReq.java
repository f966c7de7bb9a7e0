/*
 * Stand-in for the in-app purchase kit's consume request (com.huawei.hms.iap), which no registry serves; the
 * store is not rebuilt.
 */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseReq {
    String purchaseToken;

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
