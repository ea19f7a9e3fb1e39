/*
 * Wraps Kotlin's lazy so that Java callers get a LazyValue. Its first read runs the initializer,
 * and later reads return the kept result.
 */
package support;

import base.LazyValue;
import callbacks.Callback0;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Makes a LazyValue from an initializer: mode 1 is synchronized, any other mode is unsynchronized.
 */
public final class LazyFactory {
    private LazyFactory() {
    }

    @SuppressWarnings("unchecked")
    public static <T> LazyValue<T> create(int mode, Callback0 initializer) {
        LazyThreadSafetyMode safety = mode == 1 ? LazyThreadSafetyMode.SYNCHRONIZED : LazyThreadSafetyMode.NONE;
        // The cast is unchecked under erasure, so a value of the wrong type only fails where the
        // caller uses it.
        Lazy<T> lazy = LazyKt.lazy(safety, () -> (T) initializer.get());
        return lazy::getValue;
    }
}
