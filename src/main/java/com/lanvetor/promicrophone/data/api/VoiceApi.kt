/*
 * Retrofit interface that uploads an audio part with a scale query for voice processing.
 */
package com.lanvetor.promicrophone.data.api

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface VoiceApi {
    /**
     * Returning Response means HTTP errors come back as a status to check rather than an
     * exception.
     */
    @Multipart
    @POST("correct_speach/run")
    suspend fun processVoice(
        @Query("scale") scale: String,
        @Part file: MultipartBody.Part
    ): Response<ResponseBody>
}
