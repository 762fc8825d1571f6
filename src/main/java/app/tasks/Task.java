package app.tasks;

/**
 * Represents an asynchronous operation.
 */
public final class Task<ResultT> {
    /**
     * Written once under the lock; completion is final.
     */
    public boolean complete;
    public ResultT result;
    public Exception exception;
    public final ListenerQueue<ResultT> listenerQueue = new ListenerQueue<>();
    public final Object lock = new Object();

    /**
     * Notifies the queued listeners if the task has completed.
     */
    public final void notifyListeners() {
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }

        // Drains outside the task lock so listeners may read the task without deadlock.
        listenerQueue.drain(this);
    }

    /**
     * Set a failure exception.
     */
    public final void setException(Exception exception) {
        synchronized (lock) {
            // A second completion throws, so result and exception are never both set.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.exception = exception;
        }

        // Notify listeners of change
        listenerQueue.drain(this);
    }

    /**
     * Sets the result of an asynchronous operation.
     */
    public final void setResult(ResultT result) {
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
        }

        // Notify listeners of change
        this.listenerQueue.drain(this);
    }

    /**
     * Returns the task's result, or throws if the task has failed or is not yet complete.
     */
    public final ResultT getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                // A failed task surfaces its exception wrapped in an unchecked exception.
                throw new WrappedTaskException(exception);
            }
            return result;
        }
    }

    /**
     * Check if the task has completed successfully
     */
    public final boolean isSuccessful() {
        synchronized (lock) {
            // A task is successful only when it completed with no exception recorded.
            return complete && exception == null;
        }
    }
}
