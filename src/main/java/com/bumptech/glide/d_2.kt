package com.bumptech.glide

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.vpnilimitada.app1.R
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
    fun n(fragment: Fragment, type: KClass<out ViewModel>): ViewModel = GlobalContext.get().get(type)

    /**
     * The limiter's notification: title, text and large icon (if any) on the "LIMITER_ID" channel;
     * a tap sends the service's start intent again.
     */
    @JvmStatic
    fun i(service: Service, title: String, text: String, icon: Bitmap?, intent: Intent): NotificationCompat.Builder {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = service.getSystemService(NotificationManager::class.java)!!
            manager.createNotificationChannel(
                NotificationChannel("LIMITER_ID", service.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val tap = PendingIntent.getService(service, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(service, "LIMITER_ID")
            .setSmallIcon(R.drawable.ic_rocket_off)
            .setContentTitle(title)
            .setContentText(text)
            .setLargeIcon(icon)
            .setContentIntent(tap)
    }
}
