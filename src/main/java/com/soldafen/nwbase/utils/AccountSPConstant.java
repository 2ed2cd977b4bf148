/*
 * Holds the key strings, plus the store name in NAME, that other code uses to read and write
 * account and profile values. It has no logic, so changing a value changes the key under which
 * stored data is found.
 */
package com.soldafen.nwbase.utils;

public class AccountSPConstant {

    public static final String NAME = "soldafen_view";
    public static final String androidId = "androidId";
    public static final String accountId = "accountId";
    public static final String EMAIL = "email";
    public static final String NICK_NAME = "nickName";
    public static final String PWD = "PWD";
    public static final String LOGIN_METHOD = "LoginMethod";
    public static final String ACCESS_TOKEN = "accessToken";
    public static final String REFRESH_TOKEN = "refreshToken";
    public static final String PIC_PATH = "picPath";
    public static final String IS_HIT = "isHit";
    public static final String COUNTRY = "countryId";
    public static final String JOB = "jobId";
    public static final String BIRTHDAY = "Birthday";
    public static final String GENDER = "Gender";

}
