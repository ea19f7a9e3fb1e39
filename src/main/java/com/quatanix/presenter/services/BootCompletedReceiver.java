package com.quatanix.presenter.services;

import aa.f0_2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import b7.b_2;

import g7.f_2;

import g9.i_2;

import jobs.BootDependencyProvider;
import jobs.BootHandler;
import jobs.BootStartTask;

import kotlinx.coroutines.internal.o_2;

public final class BootCompletedReceiver extends BroadcastReceiver {

    public final i_2 handler = new i_2(BootDependencyProvider.INSTANCE);

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any action other than BOOT_COMPLETED is ignored.
        if (b_2.a(intent.getAction(), "android.intent.action.BOOT_COMPLETED")) {
            BootHandler bootHandler = (BootHandler) this.handler.getValue();
            kotlinx.coroutines.scheduling.d_2 defaultDispatcher = f0_2.a;
            // Boot work runs as a BootStartTask in a new scope, so onReceive returns without
            // waiting for it.
            com.bumptech.glide.d_2.o(f_2.a(o_2.a), null, new BootStartTask(bootHandler, context, null), 3);
        }
    }
}
