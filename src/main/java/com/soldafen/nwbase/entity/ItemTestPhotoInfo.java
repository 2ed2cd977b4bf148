/*
 * Represents one photo or video entry in a list, with a view type, date, path, name, selection and
 * load flags, video URL and length. Identity rests on the file path: id() derives and caches an id
 * from mPath, equals compares the path and the id, and hashCode uses the path alone. It is
 * Parcelable, writing ten fields in a fixed order that the Parcel constructor reads back.
 */
package com.soldafen.nwbase.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.soldafen.nwbase.utils.FileUtil;

import java.util.Objects;

public class ItemTestPhotoInfo implements Parcelable {

    public static final String TAG = "ItemTestPhotoInfo";
    private String id;
    private int viewType;
    private String mDate;
    private String mPath;
    private String name;
    private boolean isImageLoad;
    private boolean isCheck;
    private boolean isVideo;
    private String videoUrl;
    private long timelen;

    /**
     * Leaves every field at its default: null strings, false flags, and 0 for viewType and
     * timelen.
     */
    public ItemTestPhotoInfo(){

    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getmDate() {
        return mDate;
    }

    public void setmDate(String mDate) {
        this.mDate = mDate;
    }

    public String getmPath() {
        return mPath;
    }

    public void setmPath(String mPath) {
        this.mPath = mPath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isImageLoad() {
        return isImageLoad;
    }

    public void setImageLoad(boolean imageLoad) {
        isImageLoad = imageLoad;
    }

    public long getTimelen() {
        return timelen;
    }

    public void setTimelen(long timelen) {
        this.timelen = timelen;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ItemTestPhotoInfo that = (ItemTestPhotoInfo) o;
        // Calling id() on both sides may compute and cache their ids as a side effect, so equals
        // can change the id field.
        return Objects.equals(mPath, that.mPath) && Objects.equals(id(), that.id());
    }

    @Override
    public int hashCode() {
        // Uses only mPath; because equal objects share mPath, they always share this hash.
        return Objects.hashCode(mPath);
    }


    /**
     * Fills id lazily from mPath through FileUtil.getMd5FileName when id is null or empty, then
     * reuses it; changing mPath later does not refresh an id that is already set.
     */
    public String id() {
        if (TextUtils.isEmpty(id)) {
            id = FileUtil.getMd5FileName(mPath);
        }
        return id;
    }


    protected ItemTestPhotoInfo(Parcel in) {
        // id may be null here if it was never computed before parcelling; id() then derives it
        // again on first use.
        id = in.readString();
        viewType = in.readInt();
        mDate = in.readString();
        mPath = in.readString();
        name = in.readString();
        videoUrl = in.readString();
        isImageLoad = in.readByte() != 0;
        isCheck = in.readByte() != 0;
        isVideo = in.readByte() != 0;
        // Read last, matching the final writeLong in writeToParcel.
        timelen = in.readLong();

    }

    public static final Creator<ItemTestPhotoInfo> CREATOR = new Creator<ItemTestPhotoInfo>() {
        @Override
        public ItemTestPhotoInfo createFromParcel(Parcel in) {
            return new ItemTestPhotoInfo(in);
        }

        @Override
        public ItemTestPhotoInfo[] newArray(int size) {
            return new ItemTestPhotoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(viewType);
        dest.writeString(mDate);
        dest.writeString(mPath);
        dest.writeString(name);
        dest.writeString(videoUrl);
        // same order and form as the Parcel constructor reads them
        dest.writeByte((byte) (isImageLoad ? 1 : 0));
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeLong(timelen);
    }
}
