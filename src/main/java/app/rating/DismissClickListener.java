/*
 * Hide-button listener for the rate-us dialog that sets the shared rated flag, persists prefs
 * through the fragment's activity, then cancels the dialog, which makes later ClickHandler clicks
 * open the redirection dialog.
 */
package app.rating;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.prefs.AppPrefs;

import net.calnolix.bestapp.screens.item.ItemFragment;

/** Marks the app as rated and closes the rate-us dialog. */
public final class DismissClickListener implements View.OnClickListener
{
  public final ItemFragment fragment;
  public final AlertDialog dialog;

  public DismissClickListener(ItemFragment fragment, AlertDialog dialog)
  {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    ItemFragment redirectFragment = this.fragment;
    AlertDialog redirectDialog = this.dialog;

    AppPrefs.Companion ratingFlow = AppPrefs.Companion;
    FragmentActivity ratingActivity = redirectFragment.requireActivity();
    // Set before save so the persisted state already includes the flag.
    AppPrefs.rated = true;
    ratingFlow.save(ratingActivity);
    redirectDialog.cancel();
  }
}
