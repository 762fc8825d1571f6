/*
 * Click listener that cancels the one dialog it was built with; ClickHandler attaches it to the
 * redirection dialog's cancel button.
 */
package app.rating;

import android.app.AlertDialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener
{
  public final AlertDialog dialog;

  public CancelClickListener(AlertDialog dialog)
  {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view)
  {
    AlertDialog redirectDialog = this.dialog;
    redirectDialog.cancel();
  }
}
