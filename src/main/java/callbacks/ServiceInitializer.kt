/*
 * Picks an initializer by number and runs it when get is called.
 */
package callbacks

import app.services.jobs.ConfigListLoadTask
import com.quatanix.presenter.services.QSTileService
import kotlinx.coroutines.runBlocking

/** Makes a service's lazily loaded value: 9 is the tile's texts (stored, else the defaults). */
class ServiceInitializer(private val n: Int, private val service: Any) : Callback0 {

    override fun get(): Any = when (n) {
        // runBlocking holds the calling thread until the load finishes; service must be a
        // QSTileService or the cast throws.
        9 -> runBlocking { ConfigListLoadTask(service as QSTileService).load() }
        else -> throw IllegalArgumentException("No initializer $n")
    }
}
