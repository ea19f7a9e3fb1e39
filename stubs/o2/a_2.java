/*
 * Stand-in for the media player library's media source (what q2.a_2 plays): the player library
 * cannot be had here. The app only declares a field of this type and never sets it.
 */
package o2;

import android.net.Uri;

/** The media to play: its address. */
public final class a_2 {
    public final Uri uri;

    public a_2(Uri uri) {
        this.uri = uri;
    }
}
