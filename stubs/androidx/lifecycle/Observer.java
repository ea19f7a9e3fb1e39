/*
 * Stand-in for lifecycle-livedata's Observer: the served androidx artifacts do not have the members
 * the app calls on live data (a0_2), renaming every call would change more than a tenth of the first
 * commit's lines, and appcompat's own resources do not compile with Debian's aapt.
 */
package androidx.lifecycle;

/** Receives each value a live value (a0_2) delivers. */
public interface Observer<T> {
    void onChanged(T value);
}
