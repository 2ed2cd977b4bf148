/*
 * Plain data holder for one row of a settings list: an int name, a tips string and five display
 * flags, set through either constructor and then read or changed through the getters and setters
 * or directly through the public flag fields.
 */
package com.soldafen.nwaccount.setting.entity;

public class AppSettingInfo {
    public boolean showRightImg;
    public boolean showSpace;
    public boolean showLine;
    public boolean showNew;
    /**
     * Defaults to true, so an entry built with the six-argument constructor is shown unless
     * setShowItem(false) is called later.
     */
    public boolean isShowItem = true;
    private String tips;
    /**
     * Stored as an int, not as text; getName and setName pass the same int through unchanged.
     */
    private int name;
    public static final String TAG = "AppSettingInfo";

    public AppSettingInfo(int sName, String sTips, boolean sShowRightImg, boolean sShowSpace, boolean sShowLine, boolean sshowNew) {

        this.name = sName;
        this.tips = sTips;
        this.showRightImg = sShowRightImg;
        this.showSpace = sShowSpace;
        this.showLine = sShowLine;
        this.showNew = sshowNew;
    }

    /**
     * Same as the six-argument constructor but also sets isShowItem, so a caller can create a
     * hidden entry in one step.
     */
    public AppSettingInfo(int sName, String sTips, boolean sShowRightImg, boolean sShowSpace, boolean sShowLine, boolean sshowNew, boolean isShowItem) {

        this.name = sName;
        this.tips = sTips;
        this.showRightImg = sShowRightImg;
        this.showSpace = sShowSpace;
        this.showLine = sShowLine;
        this.showNew = sshowNew;
        this.isShowItem = isShowItem;
    }

    public int getName() {
        return this.name;
    }

    public void setName(int sName) {
        this.name = sName;
    }

    public String getTips() {
        return this.tips;
    }

    public void setTips(String sTips) {
        this.tips = sTips;
    }

    public boolean isShowRightImg() {
        return this.showRightImg;
    }

    public void setShowRightImg(boolean sShowRightImg) {
        this.showRightImg = sShowRightImg;
    }

    public boolean isShowSpace() {
        return this.showSpace;
    }

    public void setShowSpace(boolean sShowSpace) {
        this.showSpace = sShowSpace;
    }

    public boolean isShowLine() {
        return this.showLine;
    }

    public void setShowLine(boolean sShowLine) {
        this.showLine = sShowLine;
    }

    public boolean isShowNew() {
        return this.showNew;
    }

    public void setShowNew(boolean sshowNew) {
        this.showNew = sshowNew;
    }

    public boolean isShowItem() {
        return this.isShowItem;
    }

    public void setShowItem(boolean showItem) {
        this.isShowItem = showItem;
    }
}
