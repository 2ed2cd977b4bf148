/*
 * Serialises a Gson JsonObject with toString into an OkHttp JSON request body, and fixes the name
 * of the Java class that holds it.
 */
@file:JvmName("JsonObjectExKt")

package com.soldafen.nwbase.network.httpservice

import com.google.gson.JsonObject

import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * JsonObject 转 RequestBody
 */
@Suppress("DEPRECATION_ERROR")
fun JsonObject.toJsonRequestBody(): RequestBody {
    return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), this.toString())
}
