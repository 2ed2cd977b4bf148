/*
 * Models the reply to a firmware-update query: Gson fills the fields from the keys named in
 * SerializedName, and the nested resultData carries the package details. Parcelable support lets
 * the parsed reply pass between Android components, so writeToParcel and the Parcel constructor
 * must keep the same field order.
 */
package com.soldafen.nwbase.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

//固件更新Json解析类
public class FirmwareJsonObject implements Parcelable {

    //更新状态
    @SerializedName("resultStatus")
    private boolean resultStatus;
    //状态码
    @SerializedName("errorCode")
    private String errorCode;
    //错误提示
    @SerializedName("errorMessage")
    private String errorMessage;

    /**
     * Null when the reply has no resultData key, or after unparcelling one that carried null.
     */
    @SerializedName("resultData")
    private FirmwareResultData resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(boolean resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public FirmwareResultData getResultData() {
        return resultData;
    }

    public void setResultData(FirmwareResultData resultData) {
        this.resultData = resultData;
    }

    @Override
    public String toString() {
        return "FirmwareJsonObject{" +
                "resultStatus=" + resultStatus +
                ", errorCode='" + errorCode + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                ", resultData=" + resultData +
                '}';
    }

    protected FirmwareJsonObject(Parcel in) {
        // The boolean travels as one byte; any non-zero byte reads as true, matching the 1 or 0
        // written in writeToParcel.
        resultStatus = in.readByte() != 0;
        errorCode = in.readString();
        errorMessage = in.readString();
        // Uses FirmwareResultData's class loader so the nested Parcelable's CREATOR can be found
        // when unparcelling.
        resultData = in.readParcelable(FirmwareResultData.class.getClassLoader());
    }

    public static final Creator<FirmwareJsonObject> CREATOR = new Creator<FirmwareJsonObject>() {
        @Override
        public FirmwareJsonObject createFromParcel(Parcel in) {
            return new FirmwareJsonObject(in);
        }

        @Override
        public FirmwareJsonObject[] newArray(int size) {
            return new FirmwareJsonObject[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (resultStatus ? 1 : 0));
        dest.writeString(errorCode);
        dest.writeString(errorMessage);
        // Written last to match the read order; the nested object writes its own fields through
        // its own writeToParcel.
        dest.writeParcelable(resultData, flags);
    }
}
