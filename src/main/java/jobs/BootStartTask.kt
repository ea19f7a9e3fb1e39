/*
 * Adapts BootHandler.start to a coroutine body taking a scope, and keeps the context given at
 * construction for when it runs.
 */
package jobs

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** The boot work: the handler starts the selected profile's connection. */
class BootStartTask(private val handler: BootHandler, private val context: Context) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        handler.start(context)
    }
}
