package app.tasks;

import java.util.concurrent.Executor;

/** An executor which executes tasks immediately on the current thread. */
public final class DirectExecutor implements Executor {
    @Override
    public final void execute(Runnable runnable) {
        // Runs synchronously, so the listener executes on whichever thread completed the task.
        runnable.run();
    }
}
