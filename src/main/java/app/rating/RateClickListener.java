/*
 * Runs when the rate-us dialog's send button is clicked and reads the stars from the binding's
 * rating bar. Two independent thresholds apply in order: above zero closes the dialog and persists
 * the rated flag, and four or more then requests review info from a ReviewService and hands the
 * resulting task to ReviewFlow.
 */
package app.rating;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ropps.survivethekiller.R;

import app.databinding.RateUsBinding;
import app.playcore.ServiceRequest;
import app.playcore.TaskSource;
import app.prefs.AppPrefs;
import app.review.ReviewManager;
import app.review.ReviewService;
import app.tasks.MainThreadExecutor;
import app.tasks.SuccessDispatcher;
import app.tasks.Task;
import app.tasks.TaskExecutors;

import net.calnolix.bestapp.screens.item.ItemFragment;

/**
 * Sends the rating: any rating marks the app as rated; four stars or more start the
 * in-app review flow, lower ratings only show a thank-you toast.
 */
public final class RateClickListener implements View.OnClickListener
{
  public final RateUsBinding rateUsBinding;
  public final AlertDialog dialog;
  public final ItemFragment fragment;

  public RateClickListener(RateUsBinding rateUsBinding, AlertDialog dialog, ItemFragment fragment)
  {
    this.rateUsBinding = rateUsBinding;
    this.dialog = dialog;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    ItemFragment rateUsFragment = this.fragment;
    // Example: 3 stars dismisses and saves here, then skips the review branch and shows the toast;
    // 0 stars skips this block, leaves the dialog open and still shows the toast.
    if (rateUsBinding.ratingBar.getRating() > 0.0F) {
      dialog.dismiss();
      AppPrefs.Companion prefs = AppPrefs.Companion;
      FragmentActivity activity = rateUsFragment.requireActivity();
      AppPrefs.rated = true;
      prefs.save(activity);
    }

    if (rateUsBinding.ratingBar.getRating() >= 4.0F) {
      // Both store intents use this app's own package name and go to ReviewFlow as fallbacks for a
      // failed review request.
      Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + rateUsFragment.requireActivity().getPackageName()));
      Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + rateUsFragment.requireActivity().getPackageName()));
      Context context = rateUsFragment.requireContext();

      // Enables the PlayCoreDialogWrapperActivity component of this package, which ReviewFlow
      // starts on success; DONT_KILL_APP keeps the process alive while the setting changes.
      context.getPackageManager().setComponentEnabledSetting(new ComponentName(context.getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

      Context appContext = context.getApplicationContext();
      // Falls back to the given context when no application context is returned.
      if (appContext == null) {
        appContext = context;
      }

      ReviewManager reviewManager = new ReviewManager(new ReviewService(appContext));
      ReviewService reviewService = reviewManager.service;
      ReviewService.LOGGER.log(Log.INFO, "requestInAppReview (%s)", new Object[]{reviewService.packageName});
      // The task of this source is the one observed below, and the same source goes into the
      // request handed to the service connection.
      TaskSource taskSource = new TaskSource(1);
      reviewService.connection.execute(new ServiceRequest(reviewService, taskSource, taskSource, 2));

      Task reviewTask = taskSource.task;

      ReviewFlow onCompleteListener = new ReviewFlow(reviewManager, rateUsFragment, marketIntent, browserIntent);

      MainThreadExecutor mainThreadExecutor = TaskExecutors.MAIN_THREAD;
      // ReviewFlow is wrapped in a SuccessDispatcher bound to the main-thread executor, and
      // notifyListeners is called right after registration.
      reviewTask.listenerQueue.addListener(new SuccessDispatcher(mainThreadExecutor, onCompleteListener));
      reviewTask.notifyListeners();
    } else {
      Toast.makeText(rateUsFragment.requireContext(), rateUsFragment.getString(R.string.rating_thanks), Toast.LENGTH_LONG).show();
    }
  }
}
