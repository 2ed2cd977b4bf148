/*
 * A reply object with a code, a message and a nested Data block. No constructor or setter assigns
 * any field, so each getter returns null until the fields are filled from outside this class.
 */
package com.soldafen.nwaccount.setting.entity;

/**
 * The service's reply to upload/getStsToken: where to put a file and the short-lived credentials for it.
 */
public class OssBaseMsgBean {
    private String code;
    private String msg;
    private Data data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    /**
     * Nested value holder for the upload target and its credentials. Like the outer class, it
     * exposes only getters, and every field is a String, including the expiration time.
     */
    public static class Data {
        private String endpoint;
        private String bucketName;
        private String bucketDomain;
        private String accessKeyId;
        private String accessKeySecret;
        private String stsToken;
        private String expirationTime;

        public String getEndpoint() {
            return endpoint;
        }

        public String getBucketName() {
            return bucketName;
        }

        public String getBucketDomain() {
            return bucketDomain;
        }

        public String getAccessKeyId() {
            return accessKeyId;
        }

        public String getAccessKeySecret() {
            return accessKeySecret;
        }

        public String getStsToken() {
            return stsToken;
        }

        public String getExpirationTime() {
            return expirationTime;
        }
    }
}
