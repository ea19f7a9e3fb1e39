/*
 * Stand-in for lifecycle-runtime's LifecycleRegistry (the Lifecycle that activities and fragments
 * own). lifecycle-runtime is served only as an AAR that pulls further androidx AARs, and the owners
 * here are stand-ins too (see AppCompatActivity and Fragment). It keeps the owner's state and hands
 * each event to the LifecycleEventObserver observers, on the main thread.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleRegistry extends Lifecycle {
    private final LifecycleOwner owner;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Adds the observer and brings it up to the current state with the events it missed. */
    @Override
    public void addObserver(LifecycleObserver observer) {
        // Anything but a LifecycleEventObserver throws ClassCastException here; the library wraps
        // other observer kinds.
        LifecycleEventObserver eventObserver = (LifecycleEventObserver) observer;
        observers.add(eventObserver);
        State reached = State.INITIALIZED;
        while (state != State.DESTROYED && reached.compareTo(state) < 0 && observers.contains(eventObserver)) {
            Event event = Event.upFrom(reached);
            reached = event.getTargetState();
            eventObserver.onStateChanged(owner, event);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    /** Moves to the event's state and tells every observer (a copy, as observers may leave). */
    public void handleLifecycleEvent(Event event) {
        // No main-thread check; the library's registry throws when this is called off the main
        // thread.
        state = event.getTargetState();
        for (LifecycleEventObserver observer : new ArrayList<>(observers)) {
            if (observers.contains(observer)) {
                observer.onStateChanged(owner, event);
            }
        }
    }
}
