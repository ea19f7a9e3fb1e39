@file:JvmName("d_2")

package com.bumptech.glide

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.u0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass

/** Launches a task in the scope, on the given context if there is one. */
fun o(scope: CoroutineScope, context: CoroutineContext?, task: suspend CoroutineScope.() -> Unit, flags: Int): Job =
    scope.launch(context ?: EmptyCoroutineContext, block = task)

/** Shows the view, or hides it without keeping its space. */
fun E(view: View, shown: Boolean) {
    view.visibility = if (shown) View.VISIBLE else View.GONE
}

/** The view model of the given class that the app's screens share. */
fun n(fragment: Fragment, type: KClass<out u0_2>): u0_2 = GlobalContext.get().get(type)
