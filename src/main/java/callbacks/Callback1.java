/*
 * Extending Function1 lets Kotlin code pass an implementation wherever a one-argument lambda is
 * accepted.
 */
package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * A callback with one argument, callable from Kotlin as a function.
 */
public interface Callback1 extends Function1<Object, Object> {
    @Override
    Object invoke(Object obj);
}
