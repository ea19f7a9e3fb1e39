/*
 * Sets up the main screen in onCreate. It asks for VPN consent, adds the headless dialog fragments
 * once and wires the settings and logs buttons. It then listens for the service's state broadcasts
 * and asks the service to send one. Incoming states go to DataViewModel.state, and the texts load
 * on the IO dispatcher.
 */
package com.quatanix.presenter

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.VpnService
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.ipc.ServiceMessage
import app.ui.AppUpdateFragment
import app.ui.ClearDataFragment
import app.ui.ConfigFragment
import app.ui.InfoDialogFragment
import app.ui.LoadingFragment
import app.ui.LoggerFragment
import app.ui.MessageFragment
import com.vpnilimitada.app1.R
import events.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import viewmodel.DataViewModel
import viewmodel.GeneralViewModel
import viewmodel.SettingsViewModel

/**
 * The app's screen: hosts the dialogs of app.ui, opens the settings and the logs, and passes the
 * VPN service's state on to them.
 */
class MainActivity : AppCompatActivity() {
    private val stateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The receiver is registered without a handler, so this runs on the main thread; a
            // missing "state" extra stores null.
            get<DataViewModel>().state.value = intent.getStringExtra("state")
        }
    }

    @Suppress("DEPRECATION") // the fragments are Android's own (android.app.Fragment)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The VPN routes nothing until the user has agreed; Android asks once, here.
        VpnService.prepare(this)?.let { startActivityForResult(it, 0) }
        // After a recreation the fragment manager restores the fragments itself, so adding them
        // again would duplicate each tag.
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction()
                .add(ConfigFragment(), "config")
                .add(ClearDataFragment(), "clear_data")
                .add(LoggerFragment(), "logger")
                .add(LoadingFragment(), "loading")
                .add(MessageFragment(), "message")
                .add(AppUpdateFragment(), "app_update")
                .add(InfoDialogFragment(), "info")
                .commitNow()
        }
        // requireViewById throws if the layout lacks the id, rather than returning null.
        requireViewById<View>(R.id.btnSettings).setOnClickListener {
            get<SettingsViewModel>().showDialogEvent.value = Event()
        }
        requireViewById<View>(R.id.btnLogs).setOnClickListener {
            (fragmentManager.findFragmentByTag("logger") as LoggerFragment).contentDialog.show()
        }
        // The receiver is registered before the register message is sent, so the service's reply
        // on "DT_ACTION_ACTIVITY" cannot arrive unheard. It is not exported, so other apps'
        // broadcasts are not delivered to it.
        ContextCompat.registerReceiver(this, stateReceiver, IntentFilter("DT_ACTION_ACTIVITY"), ContextCompat.RECEIVER_NOT_EXPORTED)
        ServiceMessage.MSG_REGISTER_CLIENT.send(this)
        val general = get<GeneralViewModel>()
        CoroutineScope(Dispatchers.IO).launch { general.loadTexts(this@MainActivity) }
    }

    override fun onDestroy() {
        // Matches the registration in onCreate, so each created instance registers once and
        // unregisters once.
        unregisterReceiver(stateReceiver)
        super.onDestroy()
    }
}
