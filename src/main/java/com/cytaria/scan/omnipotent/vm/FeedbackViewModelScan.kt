/*
 * Sends a Feedback bean through SFeedbackRepository on the IO dispatcher and posts the returned
 * string to the feedback LiveData when the result is a Success.
 */
package com.cytaria.scan.omnipotent.vm

import androidx.lifecycle.MutableLiveData
import com.cytaria.scan.omnipotent.bean.Feedback
import com.cytaria.scan.omnipotent.bean.base.ResultData
import com.cytaria.scan.omnipotent.repository.SFeedbackRepository
import com.cytaria.scan.omnipotent.vm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackViewModelScan(private val feedbackRepository: SFeedbackRepository) : BaseViewModel() {

    val feedback = MutableLiveData<String>()

    fun getFeedback(bean: Feedback) = launchUI {
        val data = withContext(Dispatchers.IO) {
            feedbackRepository.feedback(bean)
        }
        // Any non-Success result is ignored, so feedback keeps its previous value.
        when (data) {
            is ResultData.Success -> feedback.value = data.data
            else -> {}
        }
    }

}
