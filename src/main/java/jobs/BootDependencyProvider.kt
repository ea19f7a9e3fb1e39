/*
 * Resolves BootHandler from the global Koin context on each call to get. Koin must be started
 * first.
 */
package jobs

import callbacks.Callback0
import org.koin.core.context.GlobalContext

/** Gets BootCompletedReceiver's BootHandler from Koin. */
object BootDependencyProvider : Callback0 {
    override fun get(): Any = GlobalContext.get().get<BootHandler>()
}
