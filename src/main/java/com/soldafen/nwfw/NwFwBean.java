/*
 * Value holder for what is read from a firmware file: two integer ids and a resource file path,
 * filled by NwFwFile through the package-level setters.
 */
package com.soldafen.nwfw;

public class NwFwBean {
    private int     vid;
    private int     pid;
    /**
     * Starts as an empty string rather than null, so toString and callers see "" until the native
     * reader sets a path.
     */
    private String restFilePath = "";

    public int getVid() {
        return vid;
    }

    protected void setVid(int vid) {
        this.vid = vid;
    }

    public int getPid() {
        return pid;
    }

    protected void setPid(int pid) {
        this.pid = pid;
    }

    public String getRestFilePath() {
        return restFilePath;
    }

    /**
     * Setters are protected, so only this package and subclasses can fill a bean.
     */
    protected void setRestFilePath(String restFilePath) {
        this.restFilePath = restFilePath;
    }

    @Override
    public String toString() {
        return "NwFwBean{" +
                "vid=" + vid +
                ", pid=" + pid +
                ", restFilePath='" + restFilePath + '\'' +
                '}';
    }
}
