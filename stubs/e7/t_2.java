/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (the push message handed to
 * FirebaseMessagingService.c), under the compiled name the app calls. Nothing in the app reads a
 * message.
 */
package e7;

/** A push message. */
public final class t_2 {
}
