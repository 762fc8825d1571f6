/*
 * Base for a context element that is itself a one-entry context: fold applies the operation once
 * to this element, and get, minusKey and plus defer to the shared helpers in
 * CoroutineContext.Element.ElementHelper, which compare against the stored key.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * 上下文的单个元素
 */

public abstract class AbstractContextElement implements CoroutineContext.Element {
    public final Key<?> key;

    public AbstractContextElement(Key<?> key) {
        this.key = key;
    }

    public final Key<?> getKey() {
        return this.key;
    }

    public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Example: folding with initial 0 and an operation that adds 1 returns 1.
        return operation.invoke(initial, (Element)this);
    }

    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.ElementHelper.plus((CoroutineContext.Element)this, context);
    }

    public <E extends Element> E get(Key<E> key) {
        return CoroutineContext.Element.ElementHelper.get((CoroutineContext.Element)this, key);
    }

    public CoroutineContext minusKey(Key<?> key) {
        return CoroutineContext.Element.ElementHelper.minusKey((CoroutineContext.Element)this, key);
    }

}
