/*
 * Gives these Java callbacks Kotlin's Lambda base, so each reports its arity like a Kotlin lambda.
 */
package runtime;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the merged lambda classes; arity is the number of parameters.
 */
public abstract class LambdaBase extends Lambda<Object> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
