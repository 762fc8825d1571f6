package app.tasks;

/**
 * Base class for runtime exceptions raised by tasks.
 */
public abstract class TaskRuntimeException extends RuntimeException {

    /**
     * Creates a new task runtime exception with the given message.
     */
    public TaskRuntimeException(String message) {
        // Used for failures described only by a message.
        super(message);
    }

    public TaskRuntimeException(Throwable cause) {
        // Used when the failure wraps another throwable.
        super(cause);
    }
}
