/*
 * Builds authentication parameters from the access and refresh tokens held in the AppGlobalValues
 * singleton. Each call reads the singleton again, so the result reflects the tokens at that
 * moment. The two header builders return either a complete map or null: null comes back if either
 * token is null or empty. The JSON variant instead adds each token on its own if it is not blank,
 * and leaves the body unchanged otherwise.
 */
package com.soldafen.nwbase.network.httpservice

import android.content.Context
import android.webkit.WebSettings

import com.blankj.utilcode.util.StringUtils
import com.google.gson.JsonObject
import com.soldafen.nwbase.global.AppGlobalValues

object CommonParamUtil {
    private const val ACCESS_TOKEN_KEY = "accessToken"
    private const val REFRESH_TOKEN_KEY = "refreshToken"
    private const val USER_AGENT = "User-Agent"

    /**
     * https接口added的HeadersParam参数
     */
    fun addHeadersParam(): HashMap<String, String>? {
        // The null check has to run before the isEmpty checks below, because calling isEmpty on a
        // null token would throw.
        if (AppGlobalValues.getInstance().accessToken == null
            || AppGlobalValues.getInstance().refreshToken == null
        ) {
            return null
        }
        if (AppGlobalValues.getInstance().accessToken.isEmpty()) {
            return null
        }
        if (AppGlobalValues.getInstance().refreshToken.isEmpty()) {
            return null
        }
        // The map keys "accessToken" and "refreshToken" are the header names sent to the server.
        val headersParam = hashMapOf(
            Pair(ACCESS_TOKEN_KEY, AppGlobalValues.getInstance().accessToken),
            Pair(REFRESH_TOKEN_KEY, AppGlobalValues.getInstance().refreshToken)
        )
        return headersParam
    }

    /**
     * https接口added的Token、UserAgent参数
     */
    fun addTokenUserAgentHeadersParam(context: Context): HashMap<String, String>? {
        // These are the same token checks as in addHeadersParam, so both builders return null in
        // the same cases.
        if (AppGlobalValues.getInstance().accessToken == null
            || AppGlobalValues.getInstance().refreshToken == null
        ) {
            return null
        }
        if (AppGlobalValues.getInstance().accessToken.isEmpty()) {
            return null
        }
        if (AppGlobalValues.getInstance().refreshToken.isEmpty()) {
            return null
        }
        // WebSettings.getDefaultUserAgent needs a Context, which is the only reason this variant
        // takes one.
        val headersParam = hashMapOf(
            Pair(USER_AGENT, WebSettings.getDefaultUserAgent(context)),
            Pair(ACCESS_TOKEN_KEY, AppGlobalValues.getInstance().accessToken),
            Pair(REFRESH_TOKEN_KEY, AppGlobalValues.getInstance().refreshToken)
        )
        return headersParam
    }

    /**
     * 需要验证token的添加公共参数
     */
    fun addCommonParam(obj: JsonObject): JsonObject {
        // isTrimEmpty treats a whitespace-only token as missing, so a token of "  " is skipped
        // here, while the header builders would still send it.
        if (!StringUtils.isTrimEmpty(AppGlobalValues.getInstance().accessToken)) {
            obj.addProperty(ACCESS_TOKEN_KEY, AppGlobalValues.getInstance().accessToken)
        }

        if (!StringUtils.isTrimEmpty(AppGlobalValues.getInstance().refreshToken)) {
            obj.addProperty(REFRESH_TOKEN_KEY, AppGlobalValues.getInstance().refreshToken)
        }
        // The same object passed in is changed and returned, which allows calls to be chained.
        return obj
    }
}
