/*
 * Outcome of a repository call: either its value or an exception.
 */
package com.cytaria.scan.omnipotent.bean.base

sealed class ResultData<out T> {
    data class Success<out T>(val data: T) : ResultData<T>()
    data class Error(val exception: Exception) : ResultData<Nothing>()
}
