/*
 * Routes a view click by the type code given at construction and casts owner to the class that
 * code expects. For code 0 it inflates one of two layouts, chosen by the static AppPrefs.rated
 * flag, and checks each required child view in a fixed order. It then wires the buttons to
 * listeners from this package and shows the card as an AlertDialog, giving every listener the same
 * dialog instance so any button can close it. The first missing child view stops the click with a
 * NullPointerException that names its resource.
 */
package app.rating;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ropps.survivethekiller.R;

import app.databinding.RateUsBinding;
import app.images.Images;
import app.loader.ImageLoader;
import app.prefs.AppPrefs;
import app.request.ImageRequest;
import app.ui.FeedAdapter;

import net.calnolix.bestapp.logic.pojo.Item;
import net.calnolix.bestapp.screens.item.ItemFragment;

/**
 * Type 0: on the item screen, shows the redirection dialog once the app was rated,
 * otherwise the rate-us dialog. Any other type: passes a feed item click to the adapter's listener.
 */
public final class ClickHandler implements View.OnClickListener {
  /**
   * Selects the branch in onClick: 0 means owner is an ItemFragment, anything else means owner is
   * a FeedAdapter, and a mismatch fails with ClassCastException.
   */
  public final int type;
  public final Object owner;
  public final Item item;

  public ClickHandler(Object owner, Item item, int type){
    this.type = type;
    this.owner = owner;
    this.item = item;
  }

  @Override
  public final void onClick(View view) {
    switch (type){
      case 0: {
        ItemFragment fragment = (ItemFragment) owner;
        Item currentItem = item;
        // Starts at title because a missing title is the one case in each layout that reaches the
        // throw without reassigning this id; every other missing view overwrites it.
        int missingId = R.id.title;
        if (AppPrefs.rated) {
          // Inflated with no parent and left unattached; the dialog builder later takes it as its
          // content view.
          View root = fragment.getLayoutInflater().inflate(R.layout.redirection, null, false);
          View btnAccept = (Button) ViewBindings.findChildViewById(root, R.id.accept);
          if (btnAccept != null) {
            View cancel = (Button) ViewBindings.findChildViewById(root, R.id.cancel);
            if (cancel != null) {
              ImageView img = (ImageView) ViewBindings.findChildViewById(root, R.id.image);
              if (img != null) {
                // imageCard, like text below, is only checked for presence; nothing here reads it.
                if ((CardView) ViewBindings.findChildViewById(root, R.id.imageCard) != null) {
                  TextView subtitle = (TextView) ViewBindings.findChildViewById(root, R.id.subTitle);
                  if (subtitle != null) {
                    if ((TextView) ViewBindings.findChildViewById(root, R.id.text) != null) {
                      TextView title = (TextView) ViewBindings.findChildViewById(root, R.id.title);
                      if (title != null) {
                        // The layout's root view itself is the card used as dialog content, so the
                        // root must be a CardView or this cast fails.
                        CardView redirectionCard = (CardView) root;
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                        // Only the first image is loaded; with an empty list the ImageView keeps
                        // whatever the layout gives it.
                        if (!currentItem.getImgs().isEmpty()) {
                          Object image = currentItem.getImgs().get(0);
                          ImageLoader imageLoader = Images.imageLoader(img.getContext());
                          ImageRequest.Builder request = new ImageRequest.Builder(img.getContext());
                          request.data = image;
                          request.target(img);
                          imageLoader.enqueue(request.build());
                        }
                        title.setText(currentItem.getTitle());
                        subtitle.setText(fragment.getString(R.string.author, currentItem.getAuthor()));
                        builder.setView(redirectionCard);
                        AlertDialog dialog = builder.create();
                        // The dialog is created before the listeners so both buttons act on the
                        // same instance.
                        btnAccept.setOnClickListener(new OpenUrlClickListener(dialog, currentItem, fragment));
                        cancel.setOnClickListener(new CancelClickListener(dialog));
                        dialog.show();
                        return;
                      }
                    } else {
                      missingId = R.id.text;
                    }
                  } else {
                    missingId = R.id.subTitle;
                  }
                } else {
                  missingId = R.id.imageCard;
                }
              } else {
                missingId = R.id.image;
              }
            } else {
              missingId = R.id.cancel;
            }
          } else {
            missingId = R.id.accept;
          }
          // Reached only when a lookup above returned null; the message ends with the id's full
          // resource name, for example ending in id/cancel when the cancel button is absent.
          String resourceName = root.getResources().getResourceName(missingId);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached only while the app is not yet marked rated.
        View root = fragment.getLayoutInflater().inflate(R.layout.rate_us, null, false);
        Button btnRateUs = (Button) ViewBindings.findChildViewById(root, R.id.hide);
        if (btnRateUs != null) {
          if ((ImageView) ViewBindings.findChildViewById(root, R.id.image) != null) {
            if ((CardView) ViewBindings.findChildViewById(root, R.id.imageCard) != null) {
              RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(root, R.id.ratingBar);
              if (ratingBar != null) {
                Button btnSend = (Button) ViewBindings.findChildViewById(root, R.id.send);
                if (btnSend != null) {
                  if ((TextView) ViewBindings.findChildViewById(root, R.id.text) != null) {
                    if ((TextView) ViewBindings.findChildViewById(root, R.id.title) != null) {
                      CardView rateUsLayout = (CardView) root;
                      // The binding carries the rating bar so RateClickListener can read the
                      // chosen stars when send is clicked.
                      RateUsBinding rateUsBinding = new RateUsBinding(rateUsLayout, btnRateUs, ratingBar, btnSend);
                      AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());
                      dialogBuilder.setView(rateUsLayout);
                      AlertDialog rateUsDialog = dialogBuilder.create();
                      btnSend.setOnClickListener(new RateClickListener(rateUsBinding, rateUsDialog, fragment));
                      // The view with id hide acts as the dismiss button: DismissClickListener
                      // marks the app rated, so the next type 0 click shows the redirection dialog
                      // instead.
                      btnRateUs.setOnClickListener(new DismissClickListener(fragment, rateUsDialog));
                      rateUsDialog.show();
                      return;
                    }
                  } else {
                    missingId = R.id.text;
                  }
                } else {
                  missingId = R.id.send;
                }
              } else {
                missingId = R.id.ratingBar;
              }
            } else {
              missingId = R.id.imageCard;
            }
          } else {
            missingId = R.id.image;
          }
        } else {
          missingId = R.id.hide;
        }
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }

      // Every type other than 0 lands here; the adapter's listener receives the item and no dialog
      // is built.
      default: {
        FeedAdapter adapter = (FeedAdapter) owner;
        Item clickedItem = item;
        adapter.listener.onItemClick(clickedItem);
        return;
      }
    }
  }
}
