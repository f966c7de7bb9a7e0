/*
 * Stand-in for the in-app purchase kit's consume answer (com.huawei.hms.iap), which no registry serves; the
 * store is not rebuilt.
 */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
