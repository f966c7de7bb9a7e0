/*
 * Stand-in for the in-app purchase kit's product (com.huawei.hms.iap), which no registry serves; the
 * store is not rebuilt.
 */
package com.huawei.hms.iap.entity;

public class ProductInfo {
    private final String price;

    public ProductInfo(String price) {
        this.price = price;
    }

    /**
     * The price as the store shows it, currency sign first, e.g. "¥6.00".
     */
    public String getPrice() {
        return price;
    }
}
