/*
 * Mutable request body for a rating. The caller sets each field before sending it.
 */
package com.soldafen.nwbase.network.httpservice.entity;

/**
 * Body of score/add: the user's rating feedback.
 */
public class AddScoreInfo {
    private String content;
    private String title;
    private String clientVersion;
    private String deviceModel;
    /**
     * No field has a default: unset strings stay null, and an unset clientType is 0, which cannot
     * be told apart from a real 0.
     */
    private int clientType;
    private String platform;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getClientVersion() { return clientVersion; }
    public void setClientVersion(String clientVersion) { this.clientVersion = clientVersion; }
    public String getDeviceModel() { return deviceModel; }
    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
    public int getClientType() { return clientType; }
    public void setClientType(int clientType) { this.clientType = clientType; }
    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
}
