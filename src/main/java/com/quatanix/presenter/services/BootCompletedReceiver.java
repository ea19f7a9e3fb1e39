package com.quatanix.presenter.services;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import checks.NullChecks;

import kotlinx.coroutines.CoroutineScopeKt;

import base.LazyValue;
import support.LazyFactory;

import jobs.BootDependencyProvider;
import jobs.BootHandler;
import jobs.BootStartTask;

public final class BootCompletedReceiver extends BroadcastReceiver {

    public final LazyValue handler = LazyFactory.create(1, BootDependencyProvider.INSTANCE);

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any action other than BOOT_COMPLETED is ignored.
        if (NullChecks.areEqual(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            BootHandler bootHandler = (BootHandler) this.handler.getValue();
            // Boot work runs as a BootStartTask in a new scope, so onReceive returns without
            // waiting for it; the broadcast stays pending until the task ends, which keeps the
            // process alive for it.
            PendingResult pendingResult = goAsync();
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BootStartTask(bootHandler, context))
                    .invokeOnCompletion(cause -> {
                        pendingResult.finish();
                        return kotlin.Unit.INSTANCE;
                    });
        }
    }
}
