/*
 * Executor job delivering the task's stored exception to the forwarder's failure listener.
 */
package app.tasks;

public final class ListenerNotifier implements Runnable {
    public final CompletionForwarder owner;
    public final Task task;

    public ListenerNotifier(CompletionForwarder owner, Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            OnFailureListener listener = owner.listener;
            if (listener != null) {
                Task current = task;
                Exception exception;
                // The task's lock is held only to read the exception, nested inside the
                // forwarder's lock, which stays held through onFailure.
                synchronized (current.lock) {
                    exception = current.exception;
                }
                listener.onFailure(exception);
            }
        }
    }
}
