/*
 * Stand-in for the in-app purchase kit's product list (com.huawei.hms.iap), which no registry serves; the
 * store is not rebuilt.
 */
package com.huawei.hms.iap.entity;

import java.util.List;

public class ProductInfoResult {
    private final List<ProductInfo> productInfoList;

    public ProductInfoResult(List<ProductInfo> productInfoList) {
        this.productInfoList = productInfoList;
    }

    public List<ProductInfo> getProductInfoList() {
        return productInfoList;
    }
}
