/*
 * Stand-in for the in-app purchase kit's owned purchases query (com.huawei.hms.iap), which no registry serves; the
 * store is not rebuilt.
 */
package com.huawei.hms.iap.entity;

public class OwnedPurchasesReq {
    int priceType;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }
}
