/*
 * Stand-in for lifecycle-livedata's Observer, the observer of the MutableLiveData stand-in (see there
 * why the served live data is not used).
 */
package androidx.lifecycle;

/** Receives each value a MutableLiveData delivers. */
public interface Observer<T> {
    void onChanged(T value);
}
