package app.review;

import android.app.PendingIntent;

/** The review service's answer: the PendingIntent that opens the review screen. */
public final class ReviewInfo
{
  /**
   * Null when the answer carried no confirmation_intent.
   */
  public final PendingIntent pendingIntent;

  public ReviewInfo(PendingIntent pendingIntent)
  {
    this.pendingIntent = pendingIntent;
  }

  public final PendingIntent getPendingIntent()
  {
    return pendingIntent;
  }
}
