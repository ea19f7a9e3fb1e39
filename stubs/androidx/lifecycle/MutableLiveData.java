/*
 * Stand-in for lifecycle-livedata's MutableLiveData. The served one's setValue works on the main
 * thread only, and the app sets values from its IO threads and reads them back at once (the log
 * lines); its observers also need the lifecycle owners of the stand-in activity and fragments.
 */
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * An observable value. Observers get values on the main thread while their owner is at least
 * started (the current value, if one was set, as soon as they become active), and are dropped when
 * their owner is destroyed.
 */
public class MutableLiveData<T> {
    private final List<OwnedObserver> observers = new ArrayList<>();
    private T value;
    /** How many times a value was set; -1 while none was. */
    private int version = -1;

    public MutableLiveData() {
    }

    public MutableLiveData(T initial) {
        this.value = initial;
        this.version = 0;
    }

    public synchronized T getValue() {
        return value;
    }

    /** Sets the value from any thread; observers get it on the main thread. */
    public void setValue(T newValue) {
        synchronized (this) {
            value = newValue;
            version++;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch();
        } else {
            new Handler(Looper.getMainLooper()).post(this::dispatch);
        }
    }

    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // No main-thread check; the library's observe throws off the main thread.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        OwnedObserver owned = new OwnedObserver(owner, observer);
        // The same observer added twice is kept twice and gets each value twice; the library
        // ignores a repeat with the same owner and throws on a different one.
        observers.add(owned);
        owner.getLifecycle().addObserver(owned);
    }

    private void dispatch() {
        for (OwnedObserver owned : new ArrayList<>(observers)) {
            owned.deliver();
        }
    }

    /** One observer bound to its owner's lifecycle. */
    private final class OwnedObserver implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int lastVersion = -1;

        OwnedObserver(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                observers.remove(this);
                owner.getLifecycle().removeObserver(this);
                return;
            }
            deliver();
        }

        /** Hands on the newest value if this observer is active, registered and has not seen it. */
        void deliver() {
            T current;
            int currentVersion;
            synchronized (MutableLiveData.this) {
                current = value;
                currentVersion = version;
            }
            if (!observers.contains(this) || lastVersion >= currentVersion
                    || !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                return;
            }
            lastVersion = currentVersion;
            observer.onChanged(current);
        }
    }
}
