package util;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.body.IdentityWeakReference;

/**
 * Lists of suppressed throwables keyed weakly by their throwable's identity; keys whose throwable
 * was collected are enqueued on queue for removal.
 */
public final class WeakIdentityMap {
    public final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();
    /**
     * Initial capacity 16, load factor 0.75, concurrency level 10. Keys compare by identity, so
     * equal but distinct throwables get separate lists.
     */
    public final ConcurrentHashMap<IdentityWeakReference, List<Throwable>> map =
            new ConcurrentHashMap<>(16, 0.75f, 10);
}
