/*
 * Drives the item screen's play button through its dialogs. Before the item is rated, play shows a
 * rate dialog. Four or five stars close it, save the rated flag, and open the store details page,
 * or start the in-app review when the review service can be bound. Zero stars only thank the user.
 * Two stars thank, save and close. Hide also saves. Once rated, play shows a redirect dialog whose
 * accept opens the item's URL, or shows an error toast when nothing can open it.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.ResultReceiver;
import android.widget.RatingBar;
import android.widget.TextView;

import app.prefs.AppPrefs;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.ropps.survivethekiller.R;
import java.util.Collections;
import net.calnolix.bestapp.logic.pojo.Item;
import net.calnolix.bestapp.screens.MainActivity;
import net.calnolix.bestapp.screens.item.ItemFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import playstore.ReviewServiceStandIn;

@RunWith(RobolectricTestRunner.class)
public class RatingFlowTest {
  private static final String URL = "https://example.com/games/7";
  private MainActivity activity;
  private ItemFragment fragment;

  /**
   * Each test starts unrated, with this item set as the current item before the item fragment is
   * added, so the fragment shows it.
   */
  @Before
  public void showItemScreen() {
    AppPrefs.rated = false;
    activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ItemFragment.currentItem = new Item(false, 7L, "game", URL, "Escape", "Maker", Collections.emptyList(), "10", "0",
        "3", "5", "100", "2020-01-02T00:00:00Z", "8", "About", Collections.emptyList(), Collections.emptyList());
    fragment = new ItemFragment();
    // commitNow makes the fragment's views exist before any test clicks.
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
  }

  private AlertDialog play() {
    // Each press shows a new dialog, and the latest one shown is returned.
    fragment.binding.topCard.play.performClick();
    idle();
    return (AlertDialog) ShadowDialog.getLatestDialog();
  }

  private void rate(AlertDialog dialog, float stars) {
    ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(stars);
    dialog.findViewById(R.id.send).performClick();
    idle();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Clears the in-memory flag and reloads it from preferences, so true means the flag was saved,
   * not just set.
   */
  private boolean savedRated() {
    AppPrefs.rated = false;
    AppPrefs.Companion.load(activity);
    return AppPrefs.rated;
  }

  @Test
  public void fiveStarsWithoutPlayStoreOpensStorePage() {
    AlertDialog dialog = play();
    rate(dialog, 5);
    assertFalse(dialog.isShowing());
    assertTrue(savedRated());
    // Before checkActivities is turned on, the market details intent is recorded as started even
    // with nothing to handle it.
    Intent market = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, market.getAction());
    assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());

    // No market app: the browser page opens instead.
    String page = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "com.example.browser";
    browser.activityInfo.name = "Browser";
    shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
    // With checkActivities on, starting an intent nothing resolves fails, so the market intent
    // fails and the flow falls back to the browser page registered above.
    shadowOf(activity.getApplication()).checkActivities(true);
    // Reset so that play shows the rate dialog again instead of the redirect dialog.
    AppPrefs.rated = false;
    rate(play(), 4);
    assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
  }

  @Test
  public void fiveStarsWithPlayStoreStartsReviewScreen() {
    // Registers a test service for the review bind intent. Binding then succeeds, so five stars
    // start the review screen instead of the store page.
    Intent bind = new Intent("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE").setPackage("com.android.vending");
    shadowOf(activity.getApplication()).setComponentNameAndServiceForBindServiceForIntent(bind,
        new ComponentName("com.android.vending", ReviewServiceStandIn.class.getName()),
        Robolectric.setupService(ReviewServiceStandIn.class).onBind(bind));
    rate(play(), 5);
    Intent review = shadowOf(activity).getNextStartedActivity();
    ComponentName wrapper = new ComponentName(activity, PlayCoreDialogWrapperActivity.class);
    assertEquals(wrapper, review.getComponent());
    // The review screen's wrapper activity must be enabled for it to start.
    assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        activity.getPackageManager().getComponentEnabledSetting(wrapper));
    assertTrue(review.getParcelableExtra("confirmation_intent") instanceof PendingIntent);
    assertTrue(review.getParcelableExtra("result_receiver") instanceof ResultReceiver);
  }

  @Test
  public void lowOrNoRatingThanksWithoutReview() {
    AlertDialog dialog = play();
    rate(dialog, 0);
    // Zero stars leave the dialog open and save nothing.
    assertTrue(dialog.isShowing());
    assertFalse(AppPrefs.rated);
    assertEquals(activity.getString(R.string.rating_thanks), ShadowToast.getTextOfLatestToast());
    rate(dialog, 2);
    assertFalse(dialog.isShowing());
    assertTrue(savedRated());
    // One thanks toast was shown for the zero rating and one for the two-star rating.
    assertEquals(2, ShadowToast.shownToastCount());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void hideThenRedirectionOpensItemUrl() {
    AlertDialog rateUs = play();
    // Hide closes the rate dialog and saves the rated flag, just as a rating does.
    rateUs.findViewById(R.id.hide).performClick();
    idle();
    assertFalse(rateUs.isShowing());
    assertTrue(savedRated());

    // Once rated, play shows the redirect dialog with the item's title and author.
    AlertDialog redirect = play();
    assertEquals("Escape", ((TextView) redirect.findViewById(R.id.title)).getText().toString());
    assertEquals(activity.getString(R.string.author, "Maker"),
        ((TextView) redirect.findViewById(R.id.subTitle)).getText().toString());
    redirect.findViewById(R.id.accept).performClick();
    idle();
    assertFalse(redirect.isShowing());
    Intent view = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(URL, view.getDataString());

    AlertDialog again = play();
    again.findViewById(R.id.cancel).performClick();
    idle();
    assertFalse(again.isShowing());

    // Nothing can open the link: an error toast instead.
    shadowOf(activity.getApplication()).checkActivities(true);
    // With checkActivities on, nothing resolves the item's URL, so accept shows the error toast.
    play().findViewById(R.id.accept).performClick();
    idle();
    assertEquals(activity.getString(R.string.error_null), ShadowToast.getTextOfLatestToast());
  }
}
