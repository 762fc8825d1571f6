package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A context of two or more elements: everything in left, then element.
 */
public final class CombinedContext implements CoroutineContext {
    /**
     * left is never empty: minusKey returns the lone element instead of pairing it with an empty
     * context.
     */
    public final CoroutineContext left;
    public final Element element;

    public CombinedContext(CoroutineContext left, Element element) {
        this.left = left;
        this.element = element;
    }

    /**
     * Searches from the outermost element inwards.
     */
    public final <E extends Element> E get(Key<E> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Walks the chain in a loop rather than recursing, so long chains do not deepen the stack.
        CombinedContext cur = this;
        while (true) {
            E found = cur.element.get(key);
            if (found != null) {
                return found;
            }
            // The innermost left is not a combined context and answers for itself.
            if (!(cur.left instanceof CombinedContext)) {
                return cur.left.get(key);
            }
            cur = (CombinedContext) cur.left;
        }
    }

    /**
     * Folds left first, then element, so elements are visited in the order they were added.
     */
    public final <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return operation.invoke(left.fold(initial, operation), element);
    }

    public final CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding the empty context returns this unchanged; otherwise each element of context is
        // folded onto this.
        return context != EmptyContext.INSTANCE ? context.fold((CoroutineContext) this, FoldAccumulator.INSTANCE) : this;
    }

    /**
     * Returns this when nothing has the key, otherwise the context without that key's element.
     */
    public final CoroutineContext minusKey(Key<?> key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A key holds at most one element, so removing it ends the search.
        if (element.get(key) != null) {
            return left;
        }
        CoroutineContext newLeft = left.minusKey(key);
        // Identity check: an unchanged left means the key was absent, so this is reused rather
        // than copied.
        if (newLeft == left) {
            return this;
        }
        if (newLeft == EmptyContext.INSTANCE) {
            // When the removal empties left, the pair collapses to the lone element.
            return element;
        }
        return new CombinedContext(newLeft, element);
    }
}
