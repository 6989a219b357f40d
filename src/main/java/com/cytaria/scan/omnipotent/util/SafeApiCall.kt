package com.cytaria.scan.omnipotent.util

import com.cytaria.scan.omnipotent.bean.base.ResultData

/**
 * Runs a request; any exception it throws comes back as ResultData.Error.
 */
suspend fun <T> safeApiCall(call: suspend () -> ResultData<T>): ResultData<T> = try {
    call()
} catch (e: Exception) {
    ResultData.Error(e)
}
