/*
 * Stand-in for the media player library's player: the player library cannot be had here. The app
 * only stops it (InfoDialogFragment's player, when its dialog is dismissed) and never creates one.
 */
package media;

/** A media player. */
public final class Player {
    public void stop() {
    }
}
