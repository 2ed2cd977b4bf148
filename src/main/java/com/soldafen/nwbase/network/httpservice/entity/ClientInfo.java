package com.soldafen.nwbase.network.httpservice.entity;

/**
 * The device that signs in: its id, name and system version, sent with each login.
 */
public class ClientInfo {
    private String clientId;
    private String clientName;
    private String clientVersion;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }
}
