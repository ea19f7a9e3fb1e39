/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the served firebase-messaging
 * AAR has no members under the compiled names the app calls (c, d, e7.t_2), there is no messaging
 * server to reach, and the app's service only has to exist, be declared and be created. The member
 * names are the ones the app overrides: c is onMessageReceived, d is onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import e7.t_2;

/** A service whose push-message and token callbacks the app overrides. */
public class FirebaseMessagingService extends Service {
    /** A push message arrived (onMessageReceived). */
    public void c(t_2 message) {
    }

    /** The registration token changed (onNewToken). */
    public void d(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
