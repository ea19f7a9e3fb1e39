package com.quatanix.presenter

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import viewmodel.AppViewModel
import viewmodel.DataViewModel
import viewmodel.GeneralViewModel
import viewmodel.LoggerViewModel
import viewmodel.SettingsViewModel
import viewmodel.UpdateViewModel
import viewmodel.WebViewModel

/** Every class that the app's parts get from Koin. */
val appModule = module {
    single { LoggerViewModel() }
    single { com.velrifen.service.VpnServiceManager.trafficStats }
    single { com.velrifen.service.VpnServiceManager }
    single { jobs.BootHandler(get(), get()) }
    single { app.repository.SettingsRepository(get()) }
    single { cache.AppCache(androidContext()) }
    single { database.AppDatabase(androidContext()) }
    single { settings.AppSettings(androidContext()) }
    single { store.AppStore(androidContext()) }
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
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
