package com.soldafen.nwbase.entity;

import java.io.Serializable;

/**
 * One file in the eyepiece's TF card listing (get_folder): name, size, date and video length.
 */
public class FolderData implements Serializable {
    private String name;
    private int size;
    private long date;
    private int timelen;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
    public long getDate() { return date; }
    public void setDate(long date) { this.date = date; }
    public int getTimelen() { return timelen; }
    public void setTimelen(int timelen) { this.timelen = timelen; }
}
