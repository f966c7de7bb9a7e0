/*
 * Stand-in for the in-app purchase kit's purchase answer (com.huawei.hms.iap), which no registry serves; the
 * store is not rebuilt.
 */
package com.huawei.hms.iap.entity;

import com.huawei.hms.support.api.client.Status;

public class PurchaseIntentResult {
    private final Status status;

    public PurchaseIntentResult(Status status) {
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
