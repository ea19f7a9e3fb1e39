package com.quatanix.presenter.services;

import aa.f0_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import e7.t_2;

import g9.c_2;

import j6.d1_2;

import jobs.ServiceDependencyProvider;

/**
 * Holds a repository and a scope on f0_2.b. The message and token callbacks below have empty
 * bodies, so nothing is done on receipt.
 */
public final class DtFirebaseMessagingService extends FirebaseMessagingService {
    public final c_2 repository = d1_2.r(1, new ServiceDependencyProvider(this, 0));
    public final kotlinx.coroutines.internal.c_2 scope = g7.f_2.a(f0_2.b);

    @Override
    public final void c(t_2 message) {
    }

    @Override
    public final void d(String token) {
    }

    public final void handleMessage(String type, String title, String body) {
    }
}
