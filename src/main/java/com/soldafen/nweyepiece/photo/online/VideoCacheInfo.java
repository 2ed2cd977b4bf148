package com.soldafen.nweyepiece.photo.online;

/**
 * A device video's address and its date.
 */
public class VideoCacheInfo {
    private String path;
    private String date;

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
}
