package app.tasks;

import java.util.ArrayDeque;

/**
 * Manages listeners that must be notified when a {@code Task} completes.
 */
public final class ListenerQueue<ResultT> {
    /**
     * Created lazily on first add; null means no listener was ever registered.
     */
    public ArrayDeque listeners;
    public boolean dispatching;
    public final Object lock = new Object();

    /**
     * Adds a Listener.
     */
    public final void addListener(OnCompleteListener<ResultT> listener) {
        synchronized (lock) {
            if (this.listeners == null) {
                this.listeners = new ArrayDeque();
            }
            listeners.add(listener);
        }
    }

    /**
     * Polls and notifies the queued listeners, unless another call is already dispatching.
     */
    public final void drain(Task task) {
        synchronized (lock) {
            // Only one thread drains at a time; a concurrent caller returns and its listeners are
            // picked up by the running loop.
            if (listeners == null || dispatching) {
                return;
            }
            dispatching = true;
        }
        while (true) {
            OnCompleteListener listener;
            synchronized (this.lock) {
                // Each listener is removed as it is polled, so it is notified at most once.
                listener = (OnCompleteListener) listeners.poll();
                if (listener == null) {
                    // The flag is cleared under the same lock as the empty check, so a listener
                    // added just after still waits for the next drain.
                    dispatching = false;
                    return;
                }
            }
            // Called outside the lock so a listener may add more listeners without deadlock.
            listener.onComplete(task);
        }
    }
}
