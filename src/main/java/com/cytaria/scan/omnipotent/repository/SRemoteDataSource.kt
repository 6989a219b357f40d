/*
 * Runs the network calls for the repositories: feedback and getUpdateStatu wrap requestFeedback
 * and updateStatu in safeApiCall, and each request builds a new HttpRetrofitClient and maps the
 * response's code field to Success or Error.
 */
package com.cytaria.scan.omnipotent.repository

import com.cytaria.scan.omnipotent.bean.Feedback
import com.cytaria.scan.omnipotent.bean.Update
import com.cytaria.scan.omnipotent.bean.UpdateRequest
import com.cytaria.scan.omnipotent.bean.base.ResultData
import com.cytaria.scan.omnipotent.net.HttpRetrofitClient
import com.cytaria.scan.omnipotent.util.safeApiCall
import java.io.IOException

class SRemoteDataSource {
    suspend fun feedback(feedback: Feedback): ResultData<String> {
        return safeApiCall { requestFeedback(feedback) }
    }

    suspend fun getUpdateStatu(updateRequest: UpdateRequest): ResultData<Update> {
        return safeApiCall { updateStatu(updateRequest) }
    }

    suspend fun requestFeedback(feedback: Feedback): ResultData<String> {
        val client = HttpRetrofitClient(1)
        // Only code 200 yields Success with the response's data; any other code gives an Error
        // whose IOException text ends with the response message.
        return client.service.getFeedResult(feedback).run {
            if (code == 200) {
                ResultData.Success(data)
            } else {
                ResultData.Error(IOException("Failed to get feedback$message"))
            }

        }
    }

    suspend fun updateStatu(updateRequest: UpdateRequest): ResultData<Update> {
        val client = HttpRetrofitClient(1)
        // Same mapping as requestFeedback, with Update as the data type.
        return client.service.getUpdate(updateRequest).run {
            if (code == 200) {
                ResultData.Success(data)
            } else {
                ResultData.Error(IOException("Failed to $message"))
            }

        }
    }


}
