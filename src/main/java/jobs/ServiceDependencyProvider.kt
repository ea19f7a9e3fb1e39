/*
 * Gives the services a no-argument getter for one Koin object, chosen by n. The object is resolved
 * through the service's own Koin access at the moment get is called.
 */
package jobs

import android.content.ComponentCallbacks
import app.repository.SettingsRepository
import callbacks.Callback0
import com.velrifen.service.VpnServiceManager
import database.AppDatabase
import org.koin.android.ext.android.get
import settings.AppSettings
import stats.TrafficStats
import store.AppStore

/**
 * Gets the n-th object that a service injects from Koin: 0 the push service's repository;
 * 1-3 the limiter's tunnel controller, traffic stats and settings; 4-7 the tile's settings,
 * profile store, account store and stored texts.
 */
class ServiceDependencyProvider(private val service: ComponentCallbacks, private val n: Int) : Callback0 {

    /**
     * Several indexes share a class, and each call asks Koin again; for example, 5 and 6 both give
     * AppStore. Any n outside 0 to 7 throws.
     */
    override fun get(): Any = when (n) {
        0, 4 -> service.get<SettingsRepository>()
        1 -> service.get<VpnServiceManager>()
        2 -> service.get<TrafficStats>()
        3 -> service.get<AppSettings>()
        5, 6 -> service.get<AppStore>()
        7 -> service.get<AppDatabase>()
        else -> throw IllegalArgumentException("No dependency $n")
    }
}
