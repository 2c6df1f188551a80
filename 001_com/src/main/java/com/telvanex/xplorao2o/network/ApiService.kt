/*
 * Declares the Retrofit POST endpoints: multipart file upload, push-token registration keyed by
 * tid, a dynamic GraphQL request and step upload. Each returns an unexecuted Call of JsonObject;
 * the relative "api" path resolves against the base URL's path, slash-led paths against its host
 * root.
 */
package com.telvanex.xplorao2o.network

import com.google.gson.JsonObject
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {

    @Multipart
    @POST("/file")
    fun uploadFile(@Part body: MultipartBody.Part?, @HeaderMap header: Map<String, String>?): Call<JsonObject>?

    @POST("/push/token")
    fun authSetFCMToken(
        @Query("tid") tid: Long,
        @HeaderMap header: Map<String, String>?,
        @Body request: JsonObject?
    ): Call<JsonObject>?

    @POST("api")
    fun requestDynamicGQL(@Body requestBody: JsonObject?, @HeaderMap header: Map<String, String>?): Call<JsonObject>?

    @POST("/v1/steps")
    fun addSteps(@Body requestBody: JsonObject?, @HeaderMap header: Map<String, String>?): Call<JsonObject>?
}
