/*
 * Key that carries a base key and a cast function for narrowing an element of the base type to the
 * subtype E.
 */
package coroutines;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base class for {@link CoroutineContext.Key} implementations, which defines type-safe key "casting".
 */

public abstract class ContextKeyBase<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

    public final CoroutineContext.Key<?> baseKey;
    public final Function1<CoroutineContext.Element, E> safeKey;

    @SuppressWarnings("unchecked")
    public ContextKeyBase(CoroutineContext.Key<B> baseKey,
                          Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");

        this.safeKey = (Function1<CoroutineContext.Element, E>) safeCast;
        // Flatten nested keys to their base key.
        this.baseKey = baseKey instanceof ContextKeyBase ? ((ContextKeyBase<?, ?>) baseKey).baseKey : baseKey;
    }
}
