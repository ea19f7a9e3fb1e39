/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (the push message handed to
 * FirebaseMessagingService.c): Firebase cannot be had here. Nothing in the app reads a message.
 */
package e7;

import android.os.Bundle;

/** A push message: the extras of the intent that delivered it. */
public final class t_2 {
    public final Bundle bundle;

    public t_2(Bundle bundle) {
        this.bundle = bundle;
    }
}
