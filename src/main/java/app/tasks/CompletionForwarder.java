/*
 * Forwards a task's failure: when a completed task reports no success, a ListenerNotifier is
 * handed to the executor, and it reads the task's exception and calls the failure listener.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Notifies an {@link OnFailureListener} when a task completes without success.
 */
public final class CompletionForwarder<ResultT> implements OnCompleteListener<ResultT> {
    public final Object lock = new Object();
    public final Executor executor;
    public final OnFailureListener listener;

    public CompletionForwarder(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        // Successful completions are dropped; this listener reacts to failures only.
        if (!task.isSuccessful()) {
            synchronized (lock) {
                if (listener == null) {
                    return;
                }
            }
            this.executor.execute(new ListenerNotifier(this, task));
            return;
        }
    }
}
