/*
 * Fetches an update record from the repository off the main thread and publishes it through
 * LiveData, posting a fallback Update when the request does not succeed.
 */
package com.cytaria.scan.omnipotent.vm

import androidx.lifecycle.MutableLiveData
import com.cytaria.scan.omnipotent.bean.Update
import com.cytaria.scan.omnipotent.bean.UpdateRequest
import com.cytaria.scan.omnipotent.bean.base.ResultData
import com.cytaria.scan.omnipotent.repository.SMainRepository
import com.cytaria.scan.omnipotent.vm.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainViewModelScan(private val mainRepository: SMainRepository) : BaseViewModel() {

    /**
     * Each getMainUpdate call overwrites this value, whether or not the request succeeds.
     */
    val data = MutableLiveData<Update>()

    fun getMainUpdate(body: UpdateRequest) = launchUI {
        // The repository call runs on the IO dispatcher; the LiveData assignments below run after
        // withContext returns.
        val result = withContext(Dispatchers.IO) {
            mainRepository.getUpdate(body)
        }

        // Only ResultData.Success is unpacked; every other result subtype takes the else branch.
        when (result) {
            is ResultData.Success -> {
                data.value = result.data
            }

            else -> {
                // A failed request is reported as an update with status 0
                data.value = Update().apply {
                    status = 0
                }
            }
        }
    }
}
