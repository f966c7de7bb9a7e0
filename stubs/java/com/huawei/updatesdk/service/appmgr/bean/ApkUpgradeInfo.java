/*
 * Stand-in for the update SDK's update description (com.huawei.updatesdk), which no registry
 * serves; the stand-in update service never finds one.
 */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
}
