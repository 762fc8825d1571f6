/*
 * Callback given the exception stored on a failed task.
 */
package app.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
