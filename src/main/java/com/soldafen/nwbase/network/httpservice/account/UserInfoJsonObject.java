/*
 * Holder for the user profile reply: code and msg give the call's status as strings, and data
 * holds the profile. It is read only through getters.
 */
package com.soldafen.nwbase.network.httpservice.account;

/**
 * The service's reply to getUserInfo: the signed-in user's profile.
 */
public class UserInfoJsonObject {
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
        /**
         * A primitive, so it reads 0 when never set.
         */
        private int accountId;
        private String email;
        private String nickname;
        private String gender;
        private String avatar;
        /**
         * Boxed, so it stays null when no country was set, unlike accountId.
         */
        private Integer countryId;

        public int getAccountId() {
            return accountId;
        }

        public String getEmail() {
            return email;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGender() {
            return gender;
        }

        public String getAvatar() {
            return avatar;
        }

        public Integer getCountryId() {
            return countryId;
        }
    }
}
