/*
 * Declares the Koin bindings and starts Koin when the process's Application is created, so every
 * get call in activities, services and receivers resolves from this one module.
 */
package com.quatanix.presenter

import android.app.Application
import app.repository.SettingsRepository
import cache.AppCache
import com.velrifen.service.VpnServiceManager
import database.AppDatabase
import jobs.BootHandler
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import settings.AppSettings
import store.AppStore
import viewmodel.AppViewModel
import viewmodel.DataViewModel
import viewmodel.GeneralViewModel
import viewmodel.LoggerViewModel
import viewmodel.SettingsViewModel
import viewmodel.UpdateViewModel
import viewmodel.WebViewModel

/** Every class that the app's parts get from Koin. */
val appModule = module {
    // single gives one shared instance per Koin start, made on first request; the factory below
    // makes a new WebViewModel on every get.
    single { LoggerViewModel() }
    single { VpnServiceManager.trafficStats }
    single { VpnServiceManager }
    // Each get() is resolved by the constructor's parameter type, so every such type needs its own
    // definition here.
    single { BootHandler(get(), get()) }
    single { SettingsRepository(get()) }
    single { AppCache(androidContext()) }
    single { AppDatabase(androidContext()) }
    single { AppSettings(androidContext()) }
    single { AppStore(androidContext()) }
    single { SettingsViewModel() }
    single { DataViewModel() }
    single { GeneralViewModel() }
    single { AppViewModel(get()) }
    single { UpdateViewModel() }
    factory { WebViewModel() }
}

/** Starts Koin with the app's module. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // This must run before any get, including DtVpnService's use of GlobalContext; starting
        // Koin a second time in the same process throws.
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
