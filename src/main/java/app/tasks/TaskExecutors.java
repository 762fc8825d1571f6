package app.tasks;

/**
 * Shared executor instances; both are stateless apart from the main-thread handler.
 */
public final class TaskExecutors {
    /** An executor which executes tasks on the main thread. */
    public static final MainThreadExecutor MAIN_THREAD = new MainThreadExecutor();

    /** An executor which executes tasks immediately on the current thread. */
    public static final DirectExecutor DIRECT_EXECUTOR = new DirectExecutor();
}
