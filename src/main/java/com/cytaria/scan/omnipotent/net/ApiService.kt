/*
 * Retrofit endpoints of the app's server, relative to HttpRetrofitClient.baseUrl. Each call
 * suspends and returns the server's HttpResult wrapper.
 */
package com.cytaria.scan.omnipotent.net

import com.cytaria.scan.omnipotent.bean.AgreementConfig
import com.cytaria.scan.omnipotent.bean.Feedback
import com.cytaria.scan.omnipotent.bean.Update
import com.cytaria.scan.omnipotent.bean.UpdateRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ApiService {

    @POST("api/feedback")
    suspend fun getFeedResult(@Body feedback: Feedback): HttpResult<String>

    @POST("api/update")
    suspend fun getUpdate(@Body updateRequest: UpdateRequest): HttpResult<Update>

    /**
     * Both the list and its entries may be null after parsing.
     */
    @GET("api/agreements")
    suspend fun getAgreementConfig(): HttpResult<MutableList<AgreementConfig?>?>
}
