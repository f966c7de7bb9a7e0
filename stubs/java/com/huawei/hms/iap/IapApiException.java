/*
 * Stand-in for the in-app purchase kit's failure (com.huawei.hms.iap), which no registry serves;
 * the store is not rebuilt.
 */
package com.huawei.hms.iap;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class IapApiException extends ApiException {
    public IapApiException(Status status) {
        super(status);
    }
}
