/*
 * Backs a Quick Settings tile whose callbacks hand their work to coroutines on a
 * Dispatchers.getMain() scope: a click launches TileClickTask, start of listening launches
 * TileListenTask, and updateTile launches TileRefreshTask for a given state. Each dependency is a
 * lazy value created on first getValue(), so none is built until a task reads it. When listening
 * stops, the state receiver is unregistered. tileState starts as "DISCONNECTED".
 */
package com.quatanix.presenter.services;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import android.service.quicksettings.TileService;

import app.tile.TileLabel;
import callbacks.ServiceInitializer;
import helpers.Logs;

import kotlinx.coroutines.CoroutineScopeKt;

import base.LazyValue;

import support.LazyFactory;

import jobs.ServiceDependencyProvider;
import jobs.TileClickTask;
import jobs.TileListenTask;
import app.services.jobs.TileRefreshTask;
import jobs.TileStateReceiver;

import kotlin.jvm.internal.Ref;

public final class QSTileService extends TileService {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final base.LazyValue<app.repository.SettingsRepository> settingsRepository;
    public final base.LazyValue<store.AppStore> profileStore;
    public final base.LazyValue<store.AppStore> accountStore;
    public final LazyValue<app.config.AppTexts> texts;
    public final base.LazyValue<database.AppDatabase> textDatabase;
    /**
     * Unregistered and cleared in onStopListening; null means there is nothing to unregister.
     */
    public TileStateReceiver receiver;
    public String tileState = "DISCONNECTED";

    public QSTileService() {
        // Uses a scope on Dispatchers.getMain(), as BootCompletedReceiver does.
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        this.settingsRepository = LazyFactory.create(1, new ServiceDependencyProvider(this, 4));
        this.profileStore = LazyFactory.create(1, new ServiceDependencyProvider(this, 5));
        this.accountStore = LazyFactory.create(1, new ServiceDependencyProvider(this, 6));
        this.textDatabase = LazyFactory.create(1, new ServiceDependencyProvider(this, 7));
        this.texts = LazyFactory.create(1, new ServiceInitializer(9, this));
    }

    /**
     * Static, so it takes the service to update. The first holder starts with
     * TileLabel.fallback(service), and the second starts empty with a null element. Both holders,
     * the state and the service go to TileRefreshTask, which runs on the service's scope.
     */
    public static final void updateTile(QSTileService service, int state) {
        Ref.ObjectRef holder = new Ref.ObjectRef();
        holder.element = TileLabel.fallback(service);
        Ref.ObjectRef resultHolder = new Ref.ObjectRef();
        BuildersKt.launch(service.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TileRefreshTask(holder, state, resultHolder, service));
    }

    @Override
    public final void onClick() {
        super.onClick();
        // super.onClick() runs first; the click work then runs on the main dispatcher after
        // onClick has returned.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TileClickTask(this));
    }

    @Override
    public final void onStartListening() {
        super.onStartListening();
        // Each start of listening launches a new TileListenTask on the same scope.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TileListenTask(this));
    }

    @Override
    public final void onStopListening() {
        super.onStopListening();
        // A throw from unregisterReceiver is caught and logged, so onStopListening always returns
        // normally.
        try {
            TileStateReceiver current = this.receiver;
            if (current != null) {
                unregisterReceiver(current);
                // The field is cleared only after a successful unregister. If unregister throws,
                // the receiver stays set and the error goes to Logs.logError.
                this.receiver = null;
            }
        } catch (Throwable th) {
            Logs.logError(th);
        }
    }
}
