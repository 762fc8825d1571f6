package app.review;

import android.os.Handler;
import android.os.Looper;

/** Play Core's review manager: the review service, and the main-thread handler for review results. */
public final class ReviewManager
{
  public final ReviewService service;
  /**
   * Bound to the main looper, so anything posted through it runs on the main thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());

  public ReviewManager(ReviewService service)
  {
    this.service = service;
  }
}
