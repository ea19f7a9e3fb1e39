package com.quatanix.presenter

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import viewmodel.DataViewModel
import viewmodel.GeneralViewModel
import viewmodel.LoggerViewModel
import viewmodel.SettingsViewModel

/** Every class that the app's parts get from Koin. */
val appModule = module {
    single { LoggerViewModel() }
    single { SettingsViewModel() }
    single { DataViewModel() }
    single { GeneralViewModel() }
}

/** Starts Koin with the app's module. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
