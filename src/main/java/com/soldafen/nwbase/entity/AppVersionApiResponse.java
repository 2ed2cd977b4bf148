package com.soldafen.nwbase.entity;

/**
 * Reply of user/version/get: {code, msg, data}. data says whether the store menu is on, the
 * newest version and its update log.
 */
public class AppVersionApiResponse {
    private int code;
    private String msg;
    private AppUpdateItemObject data;

    public AppUpdateItemObject getData() {
        return data;
    }

    public static class AppUpdateItemObject {
        private boolean sellitemmenu;
        private String versionCode = "";
        private String updateLog = "";

        public boolean isSellitemmenu() {
            return sellitemmenu;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getUpdateLog() {
            return updateLog;
        }
    }
}
