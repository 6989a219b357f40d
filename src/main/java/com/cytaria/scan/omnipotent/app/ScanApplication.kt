/*
 * Prepares the key-value store and Koin in every process of the app. It then passes ProcessStarter
 * a main process named after the package, which pre-initialises Umeng with the channel, and a
 * remote process, which initialises the store again.
 */
package com.cytaria.scan.omnipotent.app

import android.app.Application
import app.startup.process.ProcessConfig
import app.startup.process.ProcessStarter
import com.talrevo.base.yuts.YMmkvUtils
import com.cytaria.scan.omnipotent.util.ScanChannelUtil
import com.umeng.commonsdk.UMConfigure
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class ScanApplication : Application() {

    companion object {
        lateinit var instance: ScanApplication
    }

    override fun onCreate() {
        super.onCreate()
        // Set first so that code run during the steps below can reach the application.
        instance = this
        // Every screen needs the stores and Koin, whatever the process name turns out to be.
        YMmkvUtils.init(this)
        startKoin {
            androidContext(this@ScanApplication)
            modules(appModule)
        }
        ProcessStarter.start(this, ProcessConfig(
            ProcessConfig.Process(packageName) {
                UMConfigure.preInit(it, "YOUR_UMENG_APP_KEY", ScanChannelUtil.getChannel(it))
            },
            ProcessConfig.Process("com.cytaria.scan.remote") { YMmkvUtils.init(it) }
        ))
    }
}
