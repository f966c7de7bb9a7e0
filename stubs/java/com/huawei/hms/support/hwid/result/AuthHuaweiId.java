/*
 * Stand-in for the account kit's signed-in account (com.huawei.hms.support.hwid), which no
 * registry serves; the sign-in service is not rebuilt.
 */
package com.huawei.hms.support.hwid.result;

public class AuthHuaweiId {
    private final String displayName;
    private final String avatarUriString;

    public AuthHuaweiId(String displayName, String avatarUriString) {
        this.displayName = displayName;
        this.avatarUriString = avatarUriString;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUriString;
    }
}
