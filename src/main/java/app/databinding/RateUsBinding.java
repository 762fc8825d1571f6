package app.databinding;

import android.widget.Button;
import android.widget.RatingBar;

import androidx.cardview.widget.CardView;

/** The views of the rate-us dialog (layout rate_us) that its listeners use. */
public final class RateUsBinding
{
  public final CardView root;
  public final Button hide;
  public final RatingBar ratingBar;
  public final Button send;

  /**
   * Holds views that are already found; it neither inflates nor looks anything up.
   */
  public RateUsBinding(CardView root, Button hide, RatingBar ratingBar, Button send)
  {
    this.root = root;
    this.hide = hide;
    this.ratingBar = ratingBar;
    this.send = send;
  }
}
