/*
 * Context element type keyed by the singleton Job.Key.INSTANCE, which FoldAccumulator uses to find
 * and reorder a job; ID is always 0.
 */
package coroutines;

public interface Job extends  CoroutineContext.Element{

    int ID = beginID();

    static int beginID()
    {
        return 0;
    }

    <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    static final class Key implements CoroutineContext.Key<Job> {

        public static final Key INSTANCE = new Key();

    }
}
