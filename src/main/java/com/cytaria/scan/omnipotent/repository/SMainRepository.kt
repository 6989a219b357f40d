/*
 * Queries the remote data source for update status and returns its ResultData<Update> unchanged.
 */
package com.cytaria.scan.omnipotent.repository

import com.cytaria.scan.omnipotent.bean.Update
import com.cytaria.scan.omnipotent.bean.UpdateRequest
import com.cytaria.scan.omnipotent.bean.base.ResultData

class SMainRepository(private val mainDatasource: SRemoteDataSource) {


    suspend fun getUpdate(updateRequest: UpdateRequest): ResultData<Update> {
        val data = mainDatasource.getUpdateStatu(updateRequest)
        // Success and every other case both yield data itself, so no error is translated here.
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
