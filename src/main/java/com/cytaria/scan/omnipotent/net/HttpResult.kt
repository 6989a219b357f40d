package com.cytaria.scan.omnipotent.net

/**
 * Server reply: code 200 is success. data is typed T (not T?) so that Success(data) keeps the
 * request's type; Gson leaves it null when the server sends none.
 */
data class HttpResult<T>(val code: Int, val message: String?, val data: T)
