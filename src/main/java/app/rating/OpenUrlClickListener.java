/*
 * Accept-button listener for the redirection dialog. It closes the dialog, parses the item's url
 * and starts an ACTION_VIEW intent from the fragment's activity. If no installed activity can
 * handle that uri, startActivity throws ActivityNotFoundException and a long toast with the
 * error_null string is shown instead.
 */
package app.rating;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.ropps.survivethekiller.R;

import net.calnolix.bestapp.logic.pojo.Item;
import net.calnolix.bestapp.screens.item.ItemFragment;

/** Closes the dialog and opens the item's URL, showing an error toast if nothing can open it. */
public final class OpenUrlClickListener implements View.OnClickListener
{
  public final AlertDialog dialog;
  public final Item item;
  public final ItemFragment fragment;

  @Override
  public final void onClick(View view)
  {
    AlertDialog redirectDialog = this.dialog;
    Item redirectItem = this.item;
    ItemFragment redirectFragment = this.fragment;
    // Dismissed before the launch, so the dialog is closed whether the launch succeeds or not.
    redirectDialog.dismiss();
    String link = redirectItem.getUrl();
    FragmentActivity context = redirectFragment.requireActivity();
    Uri url = Uri.parse(link);
    try
    {
      context.startActivity(new Intent(Intent.ACTION_VIEW, url));
    } catch (ActivityNotFoundException e)
    {
      Toast.makeText(context, context.getString(R.string.error_null), Toast.LENGTH_LONG).show();
    }
  }

  public OpenUrlClickListener(AlertDialog dialog, Item item, ItemFragment fragment)
  {
    this.dialog = dialog;
    this.item = item;
    this.fragment = fragment;
  }
}
