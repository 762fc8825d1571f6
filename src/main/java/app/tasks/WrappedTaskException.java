package app.tasks;

/** Exception for when a task wraps another exception as its cause. */
public final class WrappedTaskException extends TaskRuntimeException {
    /** Creates a new wrapped task exception. */
    public WrappedTaskException(Throwable cause) {
        // Keeps the original exception as the cause so callers can unwrap it.
        super(cause);
    }
}
