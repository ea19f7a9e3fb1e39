/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (the push message handed to
 * FirebaseMessagingService.c): Firebase cannot be had here. Nothing in the app reads a message.
 */
package e7;

/** A push message. */
public final class t_2 {
}
