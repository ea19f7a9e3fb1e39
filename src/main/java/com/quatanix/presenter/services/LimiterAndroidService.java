/*
 * Runs a started, unbound service whose start work happens off the main thread: onStartCommand
 * launches a ForegroundStartTask with this service and the intent on a scope backed by
 * Dispatchers.getIO(), then returns at once. stopLimiter reverses the setup: it stops the tunnel
 * if present, unregisters the receiver, then stops the service and removes its foreground
 * notification.
 */
package com.quatanix.presenter.services;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import kotlinx.coroutines.CoroutineScopeKt;

import support.LazyFactory;

import app.services.jobs.ForegroundStartTask;
import jobs.LimiterReceiver;
import jobs.ServiceDependencyProvider;

import tunnel.Tunnel;

import model.LimiterState;

import helpers.Logs;

public final class LimiterAndroidService extends Service {
    public final kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    public final base.LazyValue tunnelController = LazyFactory.create(1, new ServiceDependencyProvider(this, 1));
    public final base.LazyValue statsRepository = LazyFactory.create(1, new ServiceDependencyProvider(this, 2));
    public final base.LazyValue settingsStore = LazyFactory.create(1, new ServiceDependencyProvider(this, 3));
    /**
     * Cleared by stopLimiter after the unregister attempt, whether or not the unregister
     * succeeded.
     */
    public LimiterReceiver receiver;
    public LimiterState state;
    public Tunnel tunnel;
    public app.config.AppTexts texts;

    public final void stopLimiter() {
        Tunnel currentTunnel = this.tunnel;
        if (currentTunnel != null) {
            currentTunnel.stop();
        }
        // An unregister failure, such as a receiver that was never registered, is only logged, so
        // the service is still stopped.
        try {
            unregisterReceiver(this.receiver);
        } catch (Throwable th) {
            Logs.logError(th);
        }
        this.receiver = null;
        stopSelf();
        // true removes the foreground notification as well as leaving the foreground state.
        stopForeground(true);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        ForegroundStartTask startTask = new ForegroundStartTask(this, intent);
        // launch returns without waiting, so the start work runs on the IO dispatcher after
        // onStartCommand has returned.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, startTask);
        // The system does not recreate the service after killing it.
        return START_NOT_STICKY;
    }
}
