/*
 * Step function used while folding one context into another in plus: for each element it drops any
 * entry with the same key from the accumulator, then adds the new element. A Job found in the
 * remainder is split off and passed as the second argument of the outermost CombinedContext, after
 * the new element.
 */
package coroutines;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FoldAccumulator extends Lambda<CoroutineContext> implements Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    public static final FoldAccumulator INSTANCE = new FoldAccumulator();

    public FoldAccumulator() {
        super(2);
    }

    public final CoroutineContext invoke(CoroutineContext acc, CoroutineContext.Element element) {
        CoroutineContext result;
        CoroutineContext folded;
        Intrinsics.checkNotNullParameter(acc, "acc");
        Intrinsics.checkNotNullParameter(element, "element");
        CoroutineContext minusKey = acc.minusKey(element.getKey());
        if (minusKey == (CoroutineContext) EmptyContext.INSTANCE) {
            folded = element;
        } else {
            Job.Key jobKey = Job.Key.INSTANCE;
            Job job = (Job) minusKey.get(jobKey);
            if (job == null) {
                result = (CoroutineContext) (new CombinedContext(minusKey, element));
            } else {
                jobKey = Job.Key.INSTANCE;
                CoroutineContext minusKey2 = minusKey.minusKey(jobKey);
                if (minusKey2 == (CoroutineContext) EmptyContext.INSTANCE) {
                    result = (CoroutineContext) (new CombinedContext(element, (CoroutineContext.Element) job));
                } else {
                    // Example: acc holds A and a job, element B: the remainder keeps both,
                    // removing the job leaves A, and the result is
                    // CombinedContext(CombinedContext(A, B), job).
                    result = (CoroutineContext) (new CombinedContext((CoroutineContext) (new CombinedContext(minusKey2, element)), (CoroutineContext.Element) job));
                }
            }
            folded = result;
        }

        return folded;
    }

}
