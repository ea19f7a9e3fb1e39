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

/** Helpers that the app calls as d_2.x(...). */
object d_2 {
    /** Launches a task in the scope, on the given context if there is one. */
    @JvmStatic
    fun o(scope: CoroutineScope, context: CoroutineContext?, task: suspend CoroutineScope.() -> Unit, flags: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = task)

    /** Shows the view, or hides it without keeping its space. */
    @JvmStatic
    fun E(view: View, shown: Boolean) {
        view.visibility = if (shown) View.VISIBLE else View.GONE
    }

    /** The view model of the given class that the app's screens share. */
    @JvmStatic
    fun n(fragment: Fragment, type: KClass<out u0_2>): u0_2 = GlobalContext.get().get(type)

    /**
     * The limiter's notification: title, text and large icon (if any) on the "LIMITER_ID" channel;
     * a tap sends the service's start intent again.
     */
    @JvmStatic
    fun i(service: android.app.Service, title: String, text: String, icon: android.graphics.Bitmap?, intent: android.content.Intent): androidx.core.app.NotificationCompat.Builder {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val manager = service.getSystemService(android.app.NotificationManager::class.java)!!
            manager.createNotificationChannel(android.app.NotificationChannel("LIMITER_ID", service.getString(com.vpnilimitada.app1.R.string.app_name), android.app.NotificationManager.IMPORTANCE_LOW))
        }
        val tap = android.app.PendingIntent.getService(service, 0, intent, android.app.PendingIntent.FLAG_IMMUTABLE)
        return androidx.core.app.NotificationCompat.Builder(service, "LIMITER_ID")
            .setSmallIcon(com.vpnilimitada.app1.R.drawable.ic_rocket_off)
            .setContentTitle(title)
            .setContentText(text)
            .setLargeIcon(icon)
            .setContentIntent(tap)
    }
}
