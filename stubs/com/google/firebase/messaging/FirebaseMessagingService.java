/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: Firebase cannot be had here (no
 * registry serves it and there is no messaging server to reach), and the app's service only has to
 * exist, be declared and be created. The member names are the ones the app overrides: c is
 * onMessageReceived, d is onNewToken.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import e7.t_2;

/** A service that hands delivered push messages to c and new registration tokens to d. */
public class FirebaseMessagingService extends Service {
    /** A push message arrived (onMessageReceived). */
    public void c(t_2 message) {
    }

    /** The registration token changed (onNewToken). */
    public void d(String token) {
    }

    /** Messages come as MESSAGING_EVENT intents with the message in the extras, tokens as NEW_TOKEN. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            if ("com.google.firebase.messaging.NEW_TOKEN".equals(intent.getAction())) {
                d(intent.getStringExtra("token"));
            } else if ("com.google.firebase.MESSAGING_EVENT".equals(intent.getAction())) {
                c(new t_2(intent.getExtras()));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
