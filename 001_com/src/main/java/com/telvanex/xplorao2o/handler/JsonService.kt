package com.telvanex.xplorao2o.handler

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * GraphQL posted as plain JSON ({"query": ...}) to the API path, for queries the app builds as
 * strings; the answer comes back as the raw JSON object.
 */
interface JsonService {
    @POST("api/")
    suspend fun postRequest(@Body body: JsonObject): JsonObject
}
