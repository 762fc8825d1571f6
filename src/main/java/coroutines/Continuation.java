package coroutines;

/**
 * 协程
 */

public interface Continuation<T>{
    //get the CoroutineContext of this continuation
    CoroutineContext getContext();

    /**
     * The argument is untyped, so callers and implementations must agree on its form.
     */
    void resumeWith(Object o);
}
