/*
 * Helpers for fragments and views, callable from Java as UiHelpers. The coroutine scope is tied to
 * the fragment's view, and view models come from the app-wide Koin context.
 */
@file:JvmName("UiHelpers")

package helpers

import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

/** A main-thread scope that is cancelled when the fragment's view goes. */
fun lifecycleScope(fragment: Fragment): CoroutineScope {
    // SupervisorJob keeps one failing child from cancelling its siblings. Main.immediate runs a
    // launch at once when the caller is already on the main thread.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    // viewLifecycleOwner throws while the fragment has no view, so call this from onCreateView or
    // later.
    fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
    })
    return scope
}

/** Turns HTML text into styled text. */
fun toText(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

/** Shows the view, or hides it without keeping its space. */
fun setShown(view: View, shown: Boolean) {
    view.visibility = if (shown) View.VISIBLE else View.GONE
}

/** The view model of the given class that the app's screens share. */
fun viewModel(fragment: Fragment, type: KClass<out ViewModel>): ViewModel = GlobalContext.get().get(type)
