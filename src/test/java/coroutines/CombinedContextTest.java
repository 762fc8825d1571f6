/*
 * Checks how CoroutineContext elements combine. plus keeps one element per key, replacing an older
 * one, and keeps the Job last in fold order. get finds an element by key, and minusKey drops one
 * key. Both plus with an empty context and minusKey of an absent key return the same instance.
 */
package coroutines;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class CombinedContextTest {
    /**
     * A, B and C are instances of this one class, yet they act as three separate keys.
     */
    static final class TestKey implements CoroutineContext.Key<Elem> {}

    static final TestKey A = new TestKey(), B = new TestKey(), C = new TestKey();

    static final class Elem extends AbstractContextElement {
        Elem(TestKey key) { super(key); }
    }

    /**
     * A Job registered under Job.Key.INSTANCE. Its two interceptor methods do nothing; the tests
     * only look at where it sits.
     */
    static final class TestJob extends AbstractContextElement implements Job {
        TestJob() { super(Job.Key.INSTANCE); }
        public <T> Continuation<T> interceptContinuation(Continuation<? super T> c) { return null; }
        public void releaseInterceptedContinuation(Continuation<?> c) {}
    }

    /**
     * fold visits the elements in order, so the list records that order.
     */
    static List<CoroutineContext.Element> elements(CoroutineContext context) {
        return context.fold(new ArrayList<CoroutineContext.Element>(), (list, e) -> {
            list.add(e);
            return list;
        });
    }

    @Test
    public void plusReplacesSameKeyAndKeepsJobOutermost() {
        Elem a = new Elem(A), b = new Elem(B), a2 = new Elem(A);
        TestJob job = new TestJob();
        CoroutineContext context = a.plus(job).plus(b);
        assertEquals(List.of(a, b, job), elements(context));
        context = context.plus(a2);
        // a is removed and a2 goes in before the job, giving b, a2, job.
        assertEquals(List.of(b, a2, job), elements(context));
        assertSame(a2, context.get(A));
        assertSame(job, context.get(Job.Key.INSTANCE));
        assertNull(context.get(C));
        // Adding the empty context returns the very same instance.
        assertSame(context, context.plus(EmptyContext.INSTANCE));
    }

    @Test
    public void minusKeyRemovesOnlyThatKey() {
        Elem a = new Elem(A), b = new Elem(B), c = new Elem(C);
        CoroutineContext context = a.plus(b).plus(c);
        assertEquals(List.of(a, c), elements(context.minusKey(B)));
        assertSame(context, context.minusKey(Job.Key.INSTANCE));
        // Removing every key yields the EmptyContext singleton rather than an empty combination.
        assertSame(EmptyContext.INSTANCE, context.minusKey(A).minusKey(B).minusKey(C));
    }
}
