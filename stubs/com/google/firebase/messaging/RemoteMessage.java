/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (the push message handed to
 * FirebaseMessagingService.onMessageReceived). Nothing in the app reads a message.
 */
package com.google.firebase.messaging;

/** A push message. */
public final class RemoteMessage {
}
