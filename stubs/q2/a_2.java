/*
 * Stand-in for the media player library's player: the player library cannot be had here. The app
 * only stops it (InfoDialogFragment's player, when its dialog is dismissed) and never creates one.
 */
package q2;

/** A media player: it plays its source; stop() ends that and drops the source. */
public final class a_2 {
    /** The source being played, or null when stopped. */
    public o2.a_2 source;

    public void stop() {
        source = null;
    }
}
