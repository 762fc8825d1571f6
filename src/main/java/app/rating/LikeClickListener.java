/*
 * Click listener that flips the item's like flag, refreshes the fragment's like icon, then adds or
 * removes the item id in the static AppPrefs.likedIds set and saves prefs through the fragment's
 * activity.
 */
package app.rating;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.prefs.AppPrefs;

import net.calnolix.bestapp.logic.pojo.Item;
import net.calnolix.bestapp.screens.item.ItemFragment;

/** Toggles the like of an item and stores the liked item ids. */
public final class LikeClickListener implements View.OnClickListener
{
  public final Item item;
  public final ItemFragment fragment;

  public LikeClickListener(Item item, ItemFragment fragment)
  {
    this.item = item;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view)
  {
    Item ratingItem = this.item;
    ItemFragment ratingFragment = this.fragment;
    ratingItem.setUserLike(!ratingItem.getUserLike());
    ratingFragment.updateUserLikeIcon(ratingItem);
    AppPrefs.Companion prefs = AppPrefs.Companion;
    FragmentActivity activity = ratingFragment.requireActivity();
    long id = ratingItem.getId();
    // Membership in likedIds, not the item's new like flag, decides whether the id is removed or
    // added.
    if (AppPrefs.likedIds.contains(id)) {
      AppPrefs.likedIds.remove(Long.valueOf(id));
    } else {
      AppPrefs.likedIds.add(Long.valueOf(id));
    }
    // Saved after the set changes, so the stored prefs include this click.
    prefs.save(activity);
  }
}
