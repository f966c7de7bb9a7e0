/*
 * Stand-in for the account kit's sign-in parameters (com.huawei.hms.support.hwid), which no
 * registry serves; the sign-in service is not rebuilt and reads no parameters.
 */
package com.huawei.hms.support.hwid.request;

public class HuaweiIdAuthParams {
    public static final HuaweiIdAuthParams DEFAULT_AUTH_REQUEST_PARAM = new HuaweiIdAuthParams();
}
