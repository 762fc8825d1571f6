package dispatch;

import app.rating.ClickHandler;
import app.rating.ReviewFlow;
import app.tasks.SuccessDispatcher;
import app.tasks.Task;

/**
 * Hands a completed task to a {@link SuccessDispatcher}'s listener when run by its executor.
 */
public final class DispatchRunnable implements Runnable {
    public final SuccessDispatcher owner;
    public final Task task;
    public final int path;

    public DispatchRunnable(SuccessDispatcher owner, Task task, int path) {
        this.owner = owner;
        this.task = task;
        this.path = path;
    }

    @Override
    public final void run() {
        // Called under the dispatcher's lock, so callbacks for one dispatcher never overlap.
        synchronized (owner.lock) {
            // A listener cleared before this runs drops the result silently.
            if (owner.listener == null) {
                return;
            }
            // Path 3 expects a ReviewFlow; any other path casts to ClickHandler, so a listener of
            // the wrong type throws ClassCastException.
            if (path == 3) {
                ((ReviewFlow) owner.listener).onComplete(task);
            } else {
                // ClickHandler has no success callback of its own: the success acts as its click.
                ((ClickHandler) owner.listener).onClick(null);
            }
        }
    }
}
