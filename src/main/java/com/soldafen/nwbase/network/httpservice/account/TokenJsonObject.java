package com.soldafen.nwbase.network.httpservice.account;

/**
 * The service's reply carrying a token pair: a login, or a renewal of an expired access token.
 */
public class TokenJsonObject {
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

    public static class Data {
        private String accessToken;
        private String refreshToken;

        public String getAccessToken() {
            return accessToken;
        }

        public String getRefreshToken() {
            return refreshToken;
        }
    }
}
