/*
 * Stand-in for the media player library's player: the player library cannot be had here. The app
 * only stops it (InfoDialogFragment's player, when its dialog is dismissed) and never creates one.
 */
package q2;

/** A media player. */
public final class a_2 {
    public void stop() {
    }
}
