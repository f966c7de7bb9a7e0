/*
 * Stand-in for the mobile services' app kit client (com.huawei.hms.jos), which no registry serves;
 * the service is not rebuilt, so there is nothing to set up.
 */
package com.huawei.hms.jos;

public class JosAppsClient {
    public void init() {
    }
}
