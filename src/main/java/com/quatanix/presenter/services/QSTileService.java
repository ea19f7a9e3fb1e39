package com.quatanix.presenter.services;

import aa.f0_2;

import android.service.quicksettings.TileService;

import callbacks.ServiceInitializer;

import g7.f_2;

import g9.i_2;

import j6.d1_2;

import jobs.ServiceDependencyProvider;
import jobs.TileClickTask;
import jobs.TileListenTask;
import app.services.jobs.TileRefreshTask;
import jobs.TileStateReceiver;

import kotlinx.coroutines.internal.o_2;
import kotlinx.coroutines.scheduling.d_2;

import s9.q_2;

/**
 * Quick settings tile. tileState starts as "DISCONNECTED" until a task updates it.
 */
public final class QSTileService extends TileService {
    public final kotlinx.coroutines.internal.c_2 scope;
    public final g9.c_2 connectAction;
    public final g9.c_2 disconnectAction;
    public final g9.c_2 reconnectAction;
    public final i_2 stateObserver;
    public final g9.c_2 prefsStore;
    public TileStateReceiver receiver;
    public String tileState = "DISCONNECTED";

    public QSTileService() {
        d_2 defaultDispatcher = f0_2.a;
        // Uses a scope on o_2.a, as BootCompletedReceiver does.
        this.scope = f_2.a(o_2.a);
        int mode = 1;
        this.connectAction = d1_2.r(mode, new ServiceDependencyProvider(this, 4));
        this.disconnectAction = d1_2.r(mode, new ServiceDependencyProvider(this, 5));
        this.reconnectAction = d1_2.r(mode, new ServiceDependencyProvider(this, 6));
        this.prefsStore = d1_2.r(mode, new ServiceDependencyProvider(this, 7));
        this.stateObserver = new i_2(new ServiceInitializer(9, this));
    }

    /**
     * Each call launches a separate TileRefreshTask. holder.r is seeded from the service, and
     * resultHolder is left empty for the task to use.
     */
    public static final void updateTile(QSTileService service, int state) {
        q_2 holder = new q_2();
        holder.r = kotlinx.coroutines.internal.n_2.i(service);
        q_2 resultHolder = new q_2();
        com.bumptech.glide.d_2.o(service.scope, null, new TileRefreshTask(holder, state, resultHolder, service, null), 3);
    }

    @Override
    public final void onClick() {
        super.onClick();
        // The click is handled in a launched task, so onClick returns at once.
        com.bumptech.glide.d_2.o(this.scope, null, new TileClickTask(this, null), 3);
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        // A new TileListenTask is launched every time the tile starts listening.
        com.bumptech.glide.d_2.o(this.scope, null, new TileListenTask(this, null), 3);
    }

    @Override
    public final void onStopListening() {
        super.onStopListening();
        try {
            TileStateReceiver current = this.receiver;
            if (current != null) {
                unregisterReceiver(current);
                // The field is cleared only after a successful unregister. If unregister throws,
                // the receiver stays set and the error goes to n1.d_2.i.
                this.receiver = null;
            }
        } catch (Throwable th) {
            n1.d_2.i(th);
        }
    }
}
