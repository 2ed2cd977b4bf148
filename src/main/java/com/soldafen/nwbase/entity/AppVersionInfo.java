/*
 * Holds a response envelope about an app version: a success flag, an error code and message, and a
 * nested ResultData with the version's details. Neither class declares constructors or setters,
 * only getters, so the fields can be filled only by code that writes fields directly, such as
 * reflective mapping from a response body. Until that happens, every field keeps its Java default:
 * false, 0 or null.
 */
package com.soldafen.nwbase.entity;

public class AppVersionInfo {

    public static final String TAG = "AppVersionInfo";

    private boolean resultStatus;
    private String errorCode;
    private String errorMessage;
    /**
     * resultData starts null and stays null unless it is filled. Callers should check
     * getResultData() before reading any ResultData member.
     */
    private ResultData resultData;

    public boolean isResultStatus() {
        return resultStatus;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public ResultData getResultData() {
        return resultData;
    }

    /**
     * ResultData is a non-static inner class, so each instance is bound to an enclosing
     * AppVersionInfo. Creating one directly requires an outer instance, as in outer.new
     * ResultData().
     */
    public class ResultData {

        private int versionId;
        private String osType;
        private String appName;
        /**
         * versionCode and packageSize are strings, so any numeric comparison needs parsing by the
         * caller. Compared as text, "10" sorts before "9".
         */
        private String versionCode;
        private String updateLog;
        private String currUpdateLog;
        private String downloadUrl;
        private String packageSize;
        /**
         * maintenanceStatus is a boolean while curMaintenanceStatus is a String. They are separate
         * fields and nothing here keeps them in step.
         */
        private boolean maintenanceStatus;
        private String appPackageEncrypt;
        private String createTime;
        private String updateTime;
        private String curMaintenanceStatus;
        private String appSource;
        private String sellitemmenu;
        private String opsSystemType;

        public int getVersionId() {
            return versionId;
        }

        public String getOsType() {
            return osType;
        }

        public String getAppName() {
            return appName;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getUpdateLog() {
            return updateLog;
        }

        public String getCurrUpdateLog() {
            return currUpdateLog;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getPackageSize() {
            return packageSize;
        }

        public boolean isMaintenanceStatus() {
            return maintenanceStatus;
        }

        public String getAppPackageEncrypt() {
            return appPackageEncrypt;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getCurMaintenanceStatus() {
            return curMaintenanceStatus;
        }

        public String getAppSource() {
            return appSource;
        }

        public String getSellitemmenu() {
            return sellitemmenu;
        }

        public String getOpsSystemType() {
            return opsSystemType;
        }

    }
}
