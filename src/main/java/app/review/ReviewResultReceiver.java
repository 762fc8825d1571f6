package app.review;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import app.playcore.TaskSource;

/** Completes its task source when the review screen reports back; the result code carries nothing. */
public final class ReviewResultReceiver extends ResultReceiver
{
  public final TaskSource source;

  public ReviewResultReceiver(Handler handler, TaskSource source)
  {
    // The handler picks the thread on which onReceiveResult runs.
    super(handler);
    this.source = source;
  }

  @Override
  protected final void onReceiveResult(int resultCode, Bundle resultData)
  {
    // Every reply, whatever its code, completes the task with null.
    source.setResult(null);
  }
}
