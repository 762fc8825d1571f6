/*
 * Weak reference to a Throwable whose equality and hash rest on the referent's identity, so it can
 * key a hash map without keeping the Throwable alive. The identity hash is captured at
 * construction, so hashCode stays the same after the referent is collected.
 */
package app.body;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference uses identity hash code.
 */

public final class IdentityWeakReference extends WeakReference<Throwable> {
    public final int identityHash;

    public IdentityWeakReference(Throwable r, ReferenceQueue<Throwable> q) {
        super(r, q);
        this.identityHash = System.identityHashCode(r);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != IdentityWeakReference.class) {
            return false;
        }
        // The self check lets a cleared reference still match itself, which is how a queued key is
        // found and removed from a map.
        if (this == obj) {
            return true;
        }
        IdentityWeakReference ref = (IdentityWeakReference) obj;
        return identityHash == ref.identityHash && get() == ref.get();
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }

}
