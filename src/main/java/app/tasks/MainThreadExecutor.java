package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** An executor which executes tasks on the main thread. */
public final class MainThreadExecutor implements Executor {
    /**
     * Bound to the main looper, so posted runnables always run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void execute(Runnable runnable) {
        // Posting queues the runnable; it never runs inline, even when called from the main
        // thread.
        handler.post(runnable);
    }
}
