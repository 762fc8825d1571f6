package app.playcore;

import app.tasks.Task;

/** Owns a task and completes it once, with a result or an exception. */
public final class TaskSource
{
  /**
   * Both completions pass straight to this task; the source keeps no state of its own.
   */
  public final Task task = new Task();

  /** The argument names the kind of source; 1, a plain completion source, is the only kind. */
  public TaskSource(int kind)
  {
  }

  public final void setResult(Object result)
  {
    task.setResult(result);
  }

  public final void setException(Exception exception)
  {
    task.setException(exception);
  }
}
