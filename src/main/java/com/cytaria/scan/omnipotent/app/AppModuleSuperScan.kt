/*
 * Defines Koin modules: repositories share one SRemoteDataSource singleton, view models are built
 * from those repositories, and appModule bundles both modules so they load together.
 */
package com.cytaria.scan.omnipotent.app

import com.cytaria.scan.omnipotent.repository.SFeedbackRepository
import com.cytaria.scan.omnipotent.repository.SMainRepository
import com.cytaria.scan.omnipotent.repository.SRemoteDataSource
import com.cytaria.scan.omnipotent.vm.FeedbackViewModelScan
import com.cytaria.scan.omnipotent.vm.MainViewModelScan
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The get calls here resolve from repositoryModule, so both modules must be loaded in the same
 * Koin container.
 */
val viewModelModule = module {
    viewModel { FeedbackViewModelScan(get<SFeedbackRepository>()) }
    viewModel { MainViewModelScan(get<SMainRepository>()) }
}

val repositoryModule = module {
    single { SRemoteDataSource() }
    single { SFeedbackRepository(get<SRemoteDataSource>()) }
    single { SMainRepository(get<SRemoteDataSource>()) }
}

val appModule = listOf(viewModelModule, repositoryModule)
