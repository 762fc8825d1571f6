/*
 * Completion handler for the review-info task that RateClickListener starts. On success it starts
 * PlayCoreDialogWrapperActivity with the review info's pending intent as confirmation_intent and a
 * ReviewResultReceiver, built on the manager's handler and a fresh TaskSource, as result_receiver.
 * On failure it tries the market store intent first and then the https store page.
 */
package app.rating;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import app.playcore.TaskSource;
import app.review.ReviewInfo;
import app.review.ReviewManager;
import app.review.ReviewResultReceiver;
import app.tasks.Task;

import net.calnolix.bestapp.screens.item.ItemFragment;

/**
 * Handles the result of the review flow request: launches the in-app review dialog,
 * or falls back to the store page (market first, then browser).
 */
public final class ReviewFlow
{
  public final ReviewManager reviewManager;
  public final ItemFragment fragment;
  public final Intent marketIntent;
  public final Intent browserIntent;

  public ReviewFlow(ReviewManager reviewManager, ItemFragment fragment, Intent marketIntent, Intent browserIntent)
  {
    this.reviewManager = reviewManager;
    this.fragment = fragment;
    this.marketIntent = marketIntent;
    this.browserIntent = browserIntent;
  }

  public final void onComplete(Task task)
  {
    ReviewManager reviewManager = this.reviewManager;
    ItemFragment fragment = this.fragment;
    Intent marketIntent = this.marketIntent;
    Intent browserIntent = this.browserIntent;

    if (task.isSuccessful())
    {
      // requireActivity throws IllegalStateException if the fragment is no longer attached when
      // the task completes.
      Activity activity = fragment.requireActivity();
      // The task result must be a ReviewInfo; its pending intent becomes the confirmation_intent
      // extra.
      ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
      Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
      intent.putExtra("confirmation_intent", reviewInfo.getPendingIntent());
      TaskSource taskSource = new TaskSource(1);
      intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) reviewManager.handler, taskSource));
      activity.startActivity(intent);
    } else
    {
      try
      {
        fragment.requireActivity().startActivity(marketIntent);
      } catch (ActivityNotFoundException e)
      {
        // Reached only when no activity handles market links; the https page is tried next, and if
        // that also has no handler the click ends with nothing opened.
        try
        {
          fragment.requireActivity().startActivity(browserIntent);
        } catch (ActivityNotFoundException e1)
        {
        }
      }
    }
  }
}
