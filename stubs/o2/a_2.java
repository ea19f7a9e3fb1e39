/*
 * Stand-in for the media player library's media source (what q2.a_2 plays): the player library
 * cannot be had here. The app only declares a field of this type and never sets it.
 */
package o2;

/** The media to play. */
public final class a_2 {
}
