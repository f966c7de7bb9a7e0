/*
 * Stand-in for the in-app purchase kit's purchase request (com.huawei.hms.iap), which no registry serves; the
 * store is not rebuilt.
 */
package com.huawei.hms.iap.entity;

public class PurchaseIntentReq {
    String productId;
    int priceType;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getProductId() {
        return productId;
    }
}
