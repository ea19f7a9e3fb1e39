/*
 * Stand-in for the media player library's media source (what the Player plays): the player library
 * cannot be had here. The app only declares a field of this type and never sets it.
 */
package media;

/** The media to play. */
public final class DataSource {
}
