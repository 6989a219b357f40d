/*
 * Passes a feedback submission to the remote data source and returns its ResultData unchanged.
 */
package com.cytaria.scan.omnipotent.repository

import com.cytaria.scan.omnipotent.bean.Feedback
import com.cytaria.scan.omnipotent.bean.base.ResultData

class SFeedbackRepository(private val feedbackRemoteDataSource: SRemoteDataSource) {
    suspend fun feedback(feedback: Feedback): ResultData<String> {
        val data = feedbackRemoteDataSource.feedback(feedback)
        // Both branches return data, so callers get the data source's Success or Error as is.
        return when (data) {
            is ResultData.Success -> {
                data
            }
            else -> {
                data
            }
        }
    }

}
