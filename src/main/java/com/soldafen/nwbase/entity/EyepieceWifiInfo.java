/*
 * Pairs a network SSID with a MAC string; the constructor sets both, there is no no-argument
 * constructor, and the setters allow later changes.
 */
package com.soldafen.nwbase.entity;

public class EyepieceWifiInfo {
    public static final String TAG = "EyepieceWifiInfo";
    private String SSID;

    public String getSSID() {
        return SSID;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    private String mac;

    public EyepieceWifiInfo(String SSID, String mac) {
        this.SSID = SSID;
        this.mac = mac;
    }
}
