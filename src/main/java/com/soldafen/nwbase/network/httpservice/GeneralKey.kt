/*
 * Collects the string keys used as field names in request and response bodies: account,
 * verification, storage credentials, rating, app upgrade, client identity, audio settings and
 * device identifiers. These are wire names, so each value must match the server's spelling and
 * case exactly.
 */
package com.soldafen.nwbase.network.httpservice

object GeneralKey {
    /**
     * 通用的key
     */
    const val ACCOUNT_COUNTRY_ID_KEY = "regionCode"
    const val ACCOUNT_NAME_KEY = "account"
    const val ACCOUNT_NIACK_NAME_KEY = "nickname"
    const val EMAIL_NAME_KEY = "email"
    const val ACCOUNT_PHOTO_ID_KEY = "avatar"
    const val ACCOUNT_GENDER_KEY = "gender"
    const val PWD_KEY = "password"
    /**
     * "CODE", "Message" and "Data" are capitalised, unlike "respCode", so they refer to different
     * fields.
     */
    const val CODE_KEY = "CODE"
    const val VERIFICATION_CODE_KEY = "verifyCode"
    const val VERIFICATION_TYPE = "verifyType"
    const val MESSAGE_KEY = "Message"
    const val DATA_KEY = "Data"
    const val RESP_CODE_KEY = "respCode"
    const val ACCOUNT_NEW_PAS = "NewPwd"
    const val ACCOUNT_OLD_PAS = "OldPwd"
    /**
     * The OSS_ keys name the fields of a storage credential payload: token, endpoint, key pair,
     * expiry and bucket.
     */
    const val OSS_TOKEN = "stsToken"
    const val OSS_END_POINT = "endpoint"
    const val OSS_ACCESS_KEY_ID = "accessKeyId"
    const val OSS_ACCESS_KEY_SECRET = "accessKeySecret"
    const val OSS_EXPIRATION_TIME = "expirationTime"
    const val OSS_BUCKET_NAME = "bucketName"
    const val OSS_BUCKET_DOMAIN = "bucketDomain"
    // 评分
    const val SCORE_PLATFORM = "platform"
    const val SCORE_CLIENTTYPE = "clientType"
    const val SCORE_DEVICEMODEL = "deviceModel"
    /**
     * SCORE_CLIENTVERSION, APP_CLIENTVERSION and CLIENT_VERSION_KEY all hold "clientVersion", so
     * on the wire they are interchangeable.
     */
    const val SCORE_CLIENTVERSION = "clientVersion"
    const val SCORE_TITLE = "title"
    const val SCORE_CONTENT = "content"
    // 应用升级
    const val APP_SOURCE = "appSource"
    const val APP_OS_TYPE = "osType"
    const val APP_CLIENTVERSION = "clientVersion"
    const val APP_VERSIONS = "versions"

    // C.关键客户端标识符
    const val CLIENT_ID_KEY = "clientId"
    const val CLIENT_NAME_KEY = "clientName"
    const val CLIENT_VERSION_KEY = "clientVersion"

    // 音频文件的key
    const val AUDIO_SETTING_ID = "id"
    /**
     * "id", "type" and "name" are generic names, so they can collide with same-named fields in
     * other payloads.
     */
    const val AUDIO_SETTING_TYPE = "type"
    const val AUDIO_SETTING_SETUPDETAIL = "setupDetail"
    const val AUDIO_SETTING_NAME = "name"
    const val LOCAL_DATA_ID = "localDataId"

    // 响应key
    const val RESULT_DATA_KEY = "resultData"
    const val RESULT_STATUS_KEY = "resultStatus"
    const val RESULT_ITEM_KEY = "resultItem"

    // 时间格式化
    const val TIME_FORMATTER_PATTERN = "yyyy-MM-dd HH:mm:ss"

    // 设备
    const val MIC_DEV_VID = "vid"
    /**
     * "vid" and "pid" are separate fields that together identify a microphone device model.
     */
    const val MIC_DEV_PID = "pid"
}
