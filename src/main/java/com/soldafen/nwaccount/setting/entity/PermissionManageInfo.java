/*
 * Mutable record for one row of the permission screen: two int labels, a permission identifier
 * string and an open flag, set by the constructor and exposed through getters and setters.
 */
package com.soldafen.nwaccount.setting.entity;

public class PermissionManageInfo {
    /**
     * PermissionManageViewModel fills this and permissionIllustrate with string resource ids, and
     * permissionMsgDetail with a permission or feature name such as
     * android.permission.ACCESS_FINE_LOCATION.
     */
    private int permissionName;
    private int permissionIllustrate;
    private String permissionMsgDetail;
    private boolean isOpen;

    public PermissionManageInfo(int permissionName, int permissionIllustrate, String permissionMsgDetail, boolean isOpen) {
        this.permissionName = permissionName;
        this.permissionIllustrate = permissionIllustrate;
        this.permissionMsgDetail = permissionMsgDetail;
        this.isOpen = isOpen;
    }

    public static final String TAG = "PermissionManageInfo";

    public int getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(int permissionName) {
        this.permissionName = permissionName;
    }

    public int getPermissionIllustrate() {
        return permissionIllustrate;
    }

    public void setPermissionIllustrate(int permissionIllustrate) {
        this.permissionIllustrate = permissionIllustrate;
    }

    public String getPermissionMsgDetail() {
        return permissionMsgDetail;
    }

    public void setPermissionMsgDetail(String permissionMsgDetail) {
        this.permissionMsgDetail = permissionMsgDetail;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }
}
