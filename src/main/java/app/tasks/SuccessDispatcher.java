/*
 * Completion listener whose behaviour the constructor picks: with a ReviewFlow it posts a
 * DispatchRunnable for every completed task, with a ClickHandler only for successful ones.
 */
package app.tasks;

import dispatch.DispatchRunnable;

import app.rating.ClickHandler;
import app.rating.ReviewFlow;

import java.util.concurrent.Executor;

public final class SuccessDispatcher implements OnCompleteListener {
    public final Object lock;
    public final Executor executor;
    public final Object listener;
    /**
     * Set only by the constructors: 0 for the ReviewFlow one, 1 for the ClickHandler one.
     */
    public final int mode;

    public SuccessDispatcher(Executor executor, ReviewFlow listener) {
        this.mode = 0;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task task) {
        switch (mode) {
            case 0:
                // The null check holds the lock, but the runnable is posted after releasing it, so
                // the executor runs it outside this lock.
                synchronized (lock) {
                    if (listener == null) {
                        return;
                    }
                }
                executor.execute(new DispatchRunnable(this, task, 3));
                return;
            default:
                // Mode 1 skips failed tasks.
                if (task.isSuccessful()) {
                    synchronized (lock) {
                        if (listener == null) {
                            return;
                        }
                    }
                    executor.execute(new DispatchRunnable(this, task, 4));
                }
                return;
        }
    }

    public SuccessDispatcher(Executor executor, ClickHandler listener) {
        this.mode = 1;
        this.lock = new Object();
        this.executor = executor;
        this.listener = listener;
    }
}
