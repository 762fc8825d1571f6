/*
 * Set of elements indexed by Key, where each Element is a context holding only itself.
 * ElementHelper gives the single-element behaviour used by element classes: lookup and removal
 * match on key equality, and plus merges by folding the other context into this element through
 * FoldAccumulator.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public interface CoroutineContext {
    interface Element extends CoroutineContext {

        Key<?> getKey();

        <E extends Element> E get(Key<E> key);

        public final static class ElementHelper{
            public static <R> R fold(CoroutineContext.Element element, R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation)
            {
                Intrinsics.checkNotNullParameter(operation, "operation");
                return operation.invoke(initial,element);
            }
            public static <E extends Element> E get(Element element, Key<E> key)
            {
                Intrinsics.checkNotNullParameter(key, "key");
                return !Intrinsics.areEqual(element.getKey(), key) ? null : (E) element;
            }
            public static CoroutineContext minusKey(Element element,Key<?> key)
            {
                Intrinsics.checkNotNullParameter(key, "key");
                // Removing this element's own key leaves the empty context; any other key leaves
                // the element unchanged.
                return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
            }
            public static CoroutineContext plus(Element element, CoroutineContext context)
            {
                Intrinsics.checkNotNullParameter(context, "context");
                // Adding the empty context returns the element itself; otherwise every element of
                // context is folded in with this element as the starting accumulator, so on a
                // shared key the added element replaces this one.
                return context != EmptyContext.INSTANCE ? context.fold((CoroutineContext) element,FoldAccumulator.INSTANCE) : element;
            }
        }
    }

    interface Key<E extends CoroutineContext.Element> {
    }

    public <E extends Element> E get(Key<E> key);

    public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation);

    public CoroutineContext plus(CoroutineContext context);

    public CoroutineContext minusKey(Key<?> key);
}
