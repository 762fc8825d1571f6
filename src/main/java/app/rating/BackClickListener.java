/*
 * Click listener that makes a click act like the back key, by asking the item fragment's host
 * activity to handle back.
 */
package app.rating;

import android.view.View;

import net.calnolix.bestapp.screens.item.ItemFragment;

public final class BackClickListener implements View.OnClickListener
{
  public final ItemFragment fragment;

  public BackClickListener(ItemFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    ItemFragment ratingFragment = this.fragment;
    ratingFragment.requireActivity().onBackPressed();
  }
}
