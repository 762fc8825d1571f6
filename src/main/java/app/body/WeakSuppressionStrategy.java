/*
 * Records suppressed throwables outside the Throwable itself, in a map from weak identity keys to
 * lists, so an entry can be dropped once the suppressing throwable is collected. Each call first
 * purges keys the garbage collector has queued, then finds or creates the list for t and appends
 * to it.
 */
package app.body;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import throwables.SuppressionStrategy;

import util.WeakIdentityMap;

/**
 * The suppression strategy using weak identity references.
 */

public final class WeakSuppressionStrategy extends SuppressionStrategy {

    public final WeakIdentityMap suppressionMap = new WeakIdentityMap();

    @Override
    public final void suppress(Throwable t, Throwable throwable) {
        // Self suppression is rejected with the same exception type Throwable.addSuppressed uses.
        if (throwable == t) {
            throw new IllegalArgumentException("Self suppression is not allowed.", throwable);
        }
        WeakIdentityMap suppressionMap = this.suppressionMap;
        // Drop the entries whose throwables have been collected
        while (true) {
            Reference reference = ((ReferenceQueue) suppressionMap.queue).poll();
            if (reference == null) {
                break;
            }
            ((ConcurrentHashMap) suppressionMap.map).remove(reference);
        }
        // The lookup key has no queue, so only the stored key is ever enqueued for removal.
        IdentityWeakReference key = new IdentityWeakReference(t, null);
        List list = (List) ((ConcurrentHashMap) suppressionMap.map).get(key);
        if (list == null) {
            list = new Vector<>(2);
            // putIfAbsent settles a race between threads adding to the same t: the loser appends
            // to the winner's list, and the Vector keeps those adds synchronized.
            List previous = (List) ((ConcurrentHashMap) suppressionMap.map).putIfAbsent(
                    new IdentityWeakReference(t, (ReferenceQueue) suppressionMap.queue), list);
            if (previous != null) {
                list = previous;
            }
        }
        list.add(throwable);
    }
}
