package app.tasks;

/**
 * A listener for tasks completes.
 */
public interface OnCompleteListener<ResultT> {
    /**
     * Called once per registration, after the task has completed.
     */
    void onComplete(Task task);
}
