/*
 * Bridges LiveData observation to a Callback1, so one callback class can be passed wherever an
 * Observer is needed.
 */
package screens;

import androidx.lifecycle.Observer;

import callbacks.Callback1;

/**
 * Observes a live value and hands each value to its callback. The type number tells the places
 * apart; every type does the same.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final Callback1 callback;
    public final int type;

    public ObserverAdapter(Callback1 callback, int type) {
        this.callback = callback;
        this.type = type;
    }

    @Override
    public final void onChanged(Object value) {
        // The callback's return value is discarded.
        this.callback.invoke(value);
    }
}
