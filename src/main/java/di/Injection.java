/*
 * Lets plain Java classes fetch objects from the root scope of the globally started Koin context.
 * Koin must already be started, or GlobalContext.get throws.
 */
package di;

import org.koin.core.context.GlobalContext;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/** The app's Koin scope, for classes that are not Koin components. */
public final class Injection {
    private Injection() {
    }

    public static Scope scopeOf(Object owner) {
        // Every owner gets the same root scope. The wrapper is new on each call, but the scope
        // inside it is shared.
        return new Scope(GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope());
    }

    /** A Koin scope whose get takes the qualifier first. */
    public static final class Scope {
        private final org.koin.core.scope.Scope scope;

        Scope(org.koin.core.scope.Scope scope) {
            this.scope = scope;
        }

        public Object get(Qualifier qualifier, KClass<?> type, Function0<? extends ParametersHolder> parameters) {
            // Only reorders the arguments into Koin's get(type, qualifier, parameters) order.
            return scope.get(type, qualifier, parameters);
        }
    }
}
