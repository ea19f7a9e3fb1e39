/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: firebase-messaging is served,
 * but its service runs on Google Play services and Firebase's own runtime, with a Firebase project
 * to register with, none of which can be had here; the app's service only has to exist, be
 * declared and be created.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service whose push-message and token callbacks the app overrides. */
public class FirebaseMessagingService extends Service {
    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The registration token changed. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null, so nothing binds; Firebase's service binds and calls these callbacks, which
        // nothing here does.
        return null;
    }
}
