package com.quatanix.presenter.services;

import kotlinx.coroutines.Dispatchers;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import base.LazyValue;

import support.LazyFactory;

import jobs.ServiceDependencyProvider;

/**
 * Holds a repository and a scope on Dispatchers.getIO(). The message and token callbacks below have empty
 * bodies, so nothing is done on receipt.
 */
public final class DtFirebaseMessagingService extends FirebaseMessagingService {
    public final LazyValue repository = LazyFactory.create(1, new ServiceDependencyProvider(this, 0));
    public final kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    @Override
    public final void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public final void onNewToken(String token) {
    }

    public final void handleMessage(String type, String title, String body) {
    }
}
