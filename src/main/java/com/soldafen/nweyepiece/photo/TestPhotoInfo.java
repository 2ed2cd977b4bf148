/*
 * Holds one row of an album list as a mutable bean; OnLinePhotoAdapter reads viewType to choose
 * the row layout, the timestamp and click flag for day headers, and pathList and inSelectMode for
 * picture rows.
 */
package com.soldafen.nweyepiece.photo;

import com.soldafen.nwbase.entity.ItemTestPhotoInfo;

import java.util.ArrayList;

/**
 * One row of an album list: a day header (4097), a row of pictures (4098) or the bottom tips (4099).
 */
public class TestPhotoInfo {
    private String date;
    private long timestamp;
    private int viewType;
    /**
     * Starts as an empty list; OnLinePhotoAdapter shows at most its first seven entries.
     */
    private ArrayList<ItemTestPhotoInfo> pathList = new ArrayList<>();
    /**
     * On a header row, true shows the cancel label and makes a tap report onDayAllCancel; false
     * shows select-all and reports onDayAllSelect.
     */
    private boolean click;
    private boolean inSelectMode;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public long getTimestamp() { return timestamp; }
    public void setTimestamp(long timestamp) { this.timestamp = timestamp; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public ArrayList<ItemTestPhotoInfo> getPathList() { return pathList; }
    public void setPathList(ArrayList<ItemTestPhotoInfo> pathList) { this.pathList = pathList; }
    public boolean isClick() { return click; }
    public void setClick(boolean click) { this.click = click; }
    public boolean isInSelectMode() { return inSelectMode; }
    public void setInSelectMode(boolean inSelectMode) { this.inSelectMode = inSelectMode; }
}
