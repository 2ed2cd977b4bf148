/*
 * Holds the details of one firmware package, filled by Gson from the keys given in SerializedName
 * and nested inside FirmwareJsonObject. Besides plain accessors, it decides whether an update is
 * forced by comparing forceUpdateString with a fixed string constant. It is Parcelable, and the
 * twelve fields are written and read in one fixed order, so a new field must go at the same
 * position in writeToParcel and in the Parcel constructor.
 */
package com.soldafen.nwbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirmwareResultData implements Parcelable {

    /**
     * The only value that makes isForceUpdate return true; the comparison is exact string
     * equality.
     */
    public static final String MENU_FORCE_UPDATE = "\u5f3a\u5236\u5347\u7ea7";
    /**
     * Not consulted by isForceUpdate; any value other than MENU_FORCE_UPDATE already counts as not
     * forced.
     */
    public static final String MENU_NOT_FORCE_UPDATE = "\u975e\u5f3a\u5236\u5347\u7ea7";

    // 固件版本号
    @SerializedName("versionCode")
    private String versionCode;

    // 固件包大小
    @SerializedName("packageSize")
    private long packageSize;
    // 开发者
    @SerializedName("developer")
    private String developer;
    //下载地址
    @SerializedName("downloadUrl")
    private String downloadUrl;
    //下载次数
    @SerializedName("downloadTimes")
    private int downloadTimes;
    //更新日志
    @SerializedName("updateLog")
    private String updateLog;
    //上市时间
    @SerializedName("marketDate")
    private String marketDate;
    //创建时间
    @SerializedName("createDate")
    private String createDate;
    //包名
    @SerializedName("packageName")
    private String packageName;
    //加密算法
    @SerializedName("firmwareEncrypt")
    private String firmwareEncrypt;
    //更新类型
    @SerializedName("updateType")
    private String updateType;
    //强制文字
    @SerializedName("sellitemmenu")
    private String forceUpdateString;


    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * A long, so sizes above the int range survive both Gson parsing and parcelling through
     * writeLong.
     */
    public long getPackageSize() {
        return packageSize;
    }

    public void setPackageSize(long packageSize) {
        this.packageSize = packageSize;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getDownloadTimes() {
        return downloadTimes;
    }

    public void setDownloadTimes(int downloadTimes) {
        this.downloadTimes = downloadTimes;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getMarketDate() {
        return marketDate;
    }

    public void setMarketDate(String marketDate) {
        this.marketDate = marketDate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getFirmwareEncrypt() {
        return firmwareEncrypt;
    }

    public void setFirmwareEncrypt(String firmwareEncrypt) {
        this.firmwareEncrypt = firmwareEncrypt;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    /**
     * Backed by the JSON key sellitemmenu, not forceUpdateString, so renaming the field leaves
     * parsing intact while changing the annotation does not.
     */
    public String getForceUpdateString(){
        return forceUpdateString;
    }

    public void setForceUpdateString(String forceUpdateString){
        this.forceUpdateString = forceUpdateString;
    }

    /**
     * Calls equals on the constant, so a null forceUpdateString yields false without a
     * NullPointerException; for example, a reply whose sellitemmenu equals MENU_FORCE_UPDATE gives
     * true, while a missing key or MENU_NOT_FORCE_UPDATE gives false.
     */
    public boolean isForceUpdate() {
        return MENU_FORCE_UPDATE.equals(forceUpdateString);
    }

    @Override
    public String toString() {
        // Lists every field for logging, with forceUpdateString shown under its field name rather
        // than its JSON key.
        return "FirmwareResultData{" +
                "versionCode='" + versionCode + '\'' +
                ", packageSize=" + packageSize +
                ", developer='" + developer + '\'' +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", downloadTimes=" + downloadTimes +
                ", updateLog='" + updateLog + '\'' +
                ", marketDate='" + marketDate + '\'' +
                ", createDate='" + createDate + '\'' +
                ", packageName='" + packageName + '\'' +
                ", firmwareEncrypt='" + firmwareEncrypt + '\'' +
                ", updateType='" + updateType + '\'' +
                ", forceUpdateString='" + forceUpdateString + '\'' +
                '}';
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a mismatch in order or type
     * would shift every later value.
     */
    protected FirmwareResultData(Parcel in) {
        versionCode = in.readString();
        // Must be readLong to match writeLong; reading an int here would misalign every string
        // after it.
        packageSize = in.readLong();
        developer = in.readString();
        downloadUrl = in.readString();
        downloadTimes = in.readInt();
        updateLog = in.readString();
        marketDate = in.readString();
        createDate = in.readString();
        packageName = in.readString();
        firmwareEncrypt = in.readString();
        updateType = in.readString();
        forceUpdateString = in.readString();
    }

    public static final Creator<FirmwareResultData> CREATOR = new Creator<FirmwareResultData>() {
        @Override
        public FirmwareResultData createFromParcel(Parcel in) {
            return new FirmwareResultData(in);
        }

        @Override
        public FirmwareResultData[] newArray(int size) {
            return new FirmwareResultData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(versionCode);
        dest.writeLong(packageSize);
        dest.writeString(developer);
        dest.writeString(downloadUrl);
        dest.writeInt(downloadTimes);
        dest.writeString(updateLog);
        dest.writeString(marketDate);
        dest.writeString(createDate);
        dest.writeString(packageName);
        dest.writeString(firmwareEncrypt);
        dest.writeString(updateType);
        // The last field written, matching the final read in the Parcel constructor.
        dest.writeString(forceUpdateString);
    }
}
