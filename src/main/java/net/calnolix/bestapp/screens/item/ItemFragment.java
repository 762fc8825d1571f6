/*
 * Shows the detail screen for the item held in the static currentItem. onCreateView inflates
 * fragment_item, checks every required view in the root and in the stats and top-card includes,
 * and builds an ItemBinding from them. If currentItem is set, it then fills the title, author,
 * like and dislike counts, cover image, game stats, achievements and purchases, and wires the like
 * and play clicks. The back button is wired in every case. updateUserLikeIcon reads the binding,
 * so it works only from onCreateView until onDestroyView clears it.
 */
package net.calnolix.bestapp.screens.item;

import adapters.AchievementsAdapter;
import adapters.PurchasesAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.images.Images;
import app.loader.ImageLoader;
import app.rating.BackClickListener;
import app.rating.ClickHandler;
import app.rating.LikeClickListener;
import app.request.ImageRequest;

import com.ropps.survivethekiller.R;

import format.Numbers;

import itemviews.ItemBinding;
import itemviews.StatsBinding;
import itemviews.TopCardBinding;

import kotlin.jvm.internal.Intrinsics;

import net.calnolix.bestapp.logic.pojo.Item;

/**
 * Unlike the list pages it extends Fragment directly, and it takes all its data from currentItem;
 * it reads neither savedInstanceState nor the repository.
 */
public final class ItemFragment extends Fragment {
    /**
     * Holds the views between onCreateView and onDestroyView and is null otherwise. Every use goes
     * through checkNotNull, so touching it outside that window throws NullPointerException.
     */
    public ItemBinding binding;
    
    /**
     * Shared by every instance and read once per onCreateView, so it must be set before the view
     * is created. Changing it later does not refresh a view already built, and when it is null the
     * screen keeps its inflated content.
     */
    public static Item currentItem = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Tracks the missing view inside the two includes and for the later root-level views, and
        // is copied into id before the throw. It is always assigned before that copy, so the
        // starting 0 is never reported.
        int statId = 0;
        View inflated = inflater.inflate(R.layout.fragment_item, container, false);

        // id names the root-level view being looked up and is reset just before each lookup, so
        // the message names the first missing one. For example, with achievementsEmpty found and
        // achievementsRecyclerView absent, the exception names achievementsRecyclerView.
        int id = R.id.achievementsEmpty;
        TextView achievementsEmpty = (TextView) ViewBindings.findChildViewById(inflated, R.id.achievementsEmpty);
        if (achievementsEmpty != null) {
            id = R.id.achievementsRecyclerView;
            RecyclerView achievementsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(inflated, R.id.achievementsRecyclerView);
            if (achievementsRecyclerView != null) {
                id = R.id.achievementsTitle;
                // achievementsTitle, and later descriptionTitle, imageCard, linearLayout and
                // purchasesTitle, are only checked for presence; none of them is passed to a
                // binding, yet a missing one still stops creation.
                if (((TextView) ViewBindings.findChildViewById(inflated, R.id.achievementsTitle)) != null) {
                    id = R.id.description;
                    TextView description = (TextView) ViewBindings.findChildViewById(inflated, R.id.description);
                    if (description != null) {
                        id = R.id.descriptionTitle;
                        if (((TextView) ViewBindings.findChildViewById(inflated, R.id.descriptionTitle)) != null) {
                            id = R.id.includeStats;
                            // The four stat texts are looked up inside includeStats rather than
                            // the whole layout, so they must be its descendants to be found.
                            View includeStats = ViewBindings.findChildViewById(inflated, R.id.includeStats);
                            if (includeStats != null) {
                                statId = R.id.statCreated;
                                TextView statCreated = (TextView) ViewBindings.findChildViewById(includeStats, R.id.statCreated);
                                if (statCreated != null) {
                                    statId = R.id.statOnline;
                                    TextView statOnline = (TextView) ViewBindings.findChildViewById(includeStats, R.id.statOnline);
                                    if (statOnline != null) {
                                        statId = R.id.statSize;
                                        TextView statSize = (TextView) ViewBindings.findChildViewById(includeStats, R.id.statSize);
                                        if (statSize != null) {
                                            statId = R.id.statVisits;
                                            TextView statVisits = (TextView) ViewBindings.findChildViewById(includeStats, R.id.statVisits);
                                            if (statVisits != null) {
                                                // includeStats must be a LinearLayout, or this cast
                                                // throws ClassCastException before any binding
                                                // exists.
                                                LinearLayout linearLayout = (LinearLayout) includeStats;
                                                StatsBinding statsBinding = new StatsBinding(statCreated, statOnline, statSize, statVisits, linearLayout);
                                                // statId is not reset for this lookup; a missing top
                                                // card is reported through the else branch further
                                                // down, which sets statId to includeTopCard.
                                                View includeTopCard = ViewBindings.findChildViewById(inflated, R.id.includeTopCard);
                                                if (includeTopCard != null) {
                                                    statId = R.id.dislike;
                                                    TextView dislike = (TextView) ViewBindings.findChildViewById(includeTopCard, R.id.dislike);
                                                    if (dislike != null) {
                                                        statId = R.id.image;
                                                        ImageView image = (ImageView) ViewBindings.findChildViewById(includeTopCard, R.id.image);
                                                        if (image != null) {
                                                            statId = R.id.imageCard;
                                                            if (((CardView) ViewBindings.findChildViewById(includeTopCard, R.id.imageCard)) != null) {
                                                                statId = R.id.like;
                                                                TextView like = (TextView) ViewBindings.findChildViewById(includeTopCard, R.id.like);
                                                                if (like != null) {
                                                                    statId = R.id.linearLayout;
                                                                    if (((LinearLayout) ViewBindings.findChildViewById(includeTopCard, R.id.linearLayout)) != null) {
                                                                        statId = R.id.play;
                                                                        TextView play = (TextView) ViewBindings.findChildViewById(includeTopCard, R.id.play);
                                                                        if (play != null) {
                                                                            statId = R.id.subTitle;
                                                                            TextView subTitle = (TextView) ViewBindings.findChildViewById(includeTopCard, R.id.subTitle);
                                                                            if (subTitle != null) {
                                                                                statId = R.id.title;
                                                                                TextView title = (TextView) ViewBindings.findChildViewById(includeTopCard, R.id.title);
                                                                                if (title != null) {
                                                                                    // The top card's root must be a FrameLayout, or this
                                                                                    // cast throws ClassCastException.
                                                                                    FrameLayout frameLayout = (FrameLayout) includeTopCard;
                                                                                    TopCardBinding topCardBinding = new TopCardBinding(dislike, image, like, play, subTitle, title);
                                                                                    // From here the lookups search the root layout
                                                                                    // again, but the id being tried is still carried in
                                                                                    // statId and copied into id after the nested blocks.
                                                                                    statId = R.id.navUpBtn;
                                                                                    TextView navUpBtn = (TextView) ViewBindings.findChildViewById(inflated, R.id.navUpBtn);
                                                                                    if (navUpBtn != null) {
                                                                                        statId = R.id.purchasesEmpty;
                                                                                        TextView purchasesEmpty = (TextView) ViewBindings.findChildViewById(inflated, R.id.purchasesEmpty);
                                                                                        if (purchasesEmpty != null) {
                                                                                            statId = R.id.purchasesRecyclerView;
                                                                                            RecyclerView purchasesRecyclerView = (RecyclerView) ViewBindings.findChildViewById(inflated, R.id.purchasesRecyclerView);
                                                                                            if (purchasesRecyclerView != null) {
                                                                                                statId = R.id.purchasesTitle;
                                                                                                if (((TextView) ViewBindings.findChildViewById(inflated, R.id.purchasesTitle)) != null) {
                                                                                                    statId = R.id.statsTitle;
                                                                                                    TextView statsTitle = (TextView) ViewBindings.findChildViewById(inflated, R.id.statsTitle);
                                                                                                    if (statsTitle != null) {
                                                                                                        statId = R.id.userLike;
                                                                                                        ImageView userLike = (ImageView) ViewBindings.findChildViewById(inflated, R.id.userLike);
                                                                                                        if (userLike != null) {
                                                                                                            // The inflated root must be a NestedScrollView; it
                                                                                                            // becomes both the binding's root and the view that
                                                                                                            // is returned.
                                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) inflated;
                                                                                                            // Assigned before any filling, because
                                                                                                            // updateUserLikeIcon and every step below read
                                                                                                            // this.binding rather than the local view variables.
                                                                                                            binding = new ItemBinding(nestedScrollView, achievementsEmpty, achievementsRecyclerView, description, statsBinding, topCardBinding, navUpBtn, purchasesEmpty, purchasesRecyclerView, statsTitle, userLike);
                                                                                                            // Takes a single read of currentItem. If it is null,
                                                                                                            // the labels, lists and image stay as inflated and
                                                                                                            // only the back button below is wired.
                                                                                                            Item item = currentItem;
                                                                                                            if (item != null) {
                                                                                                                // Writes through the local title view, which is the
                                                                                                                // same view held as the top card's title in the
                                                                                                                // binding.
                                                                                                                title.setText(item.getTitle());
                                                                                                                ItemBinding binding = this.binding;
                                                                                                                Intrinsics.checkNotNull(binding);
                                                                                                                TextView author = binding.topCard.subTitle;
                                                                                                                // getString fills the author string resource with
                                                                                                                // the item's author as its format argument.
                                                                                                                author.setText(getString(R.string.author, item.getAuthor()));

                                                                                                                // Picks the filled or outlined heart from the item's
                                                                                                                // user-like flag; it depends on the binding assigned
                                                                                                                // above.
                                                                                                                updateUserLikeIcon(item);

                                                                                                                ItemBinding binding1 = this.binding;
                                                                                                                Intrinsics.checkNotNull(binding1);
                                                                                                                TextView desciption = binding1.description;
                                                                                                                desciption.setText(item.getDescription());
                                                                                                                // Counts arrive as strings, and only the exact text
                                                                                                                // "0" counts as no likes; any other value goes to
                                                                                                                // Numbers.shorten. Example: a like of "0" with a fav
                                                                                                                // of "15" puts the shortened fav on the like label.
                                                                                                                if (!Intrinsics.areEqual(item.getLike(), "0")) {
                                                                                                                    ItemBinding binding2 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding2);

                                                                                                                    TextView likeTextView = binding2.topCard.like;
                                                                                                                    String like1 = item.getLike();
                                                                                                                    String w = Numbers.shorten(like1);
                                                                                                                    likeTextView.setText(w);
                                                                                                                } else {
                                                                                                                    ItemBinding binding2 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding2);

                                                                                                                    // Without likes the favourites count is shown instead
                                                                                                                    TextView likeTextView2 = binding2.topCard.like;
                                                                                                                    String fav = item.getFav();
                                                                                                                    likeTextView2.setText(Numbers.shorten(fav));
                                                                                                                }

                                                                                                                // Dislikes have no fallback count: a dislike of
                                                                                                                // exactly "0" shows a dash, and anything else shows
                                                                                                                // its shortened value.
                                                                                                                if (!Intrinsics.areEqual(item.getDislike(), "0")) {
                                                                                                                    ItemBinding binding3 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding3);

                                                                                                                    TextView textView3 = binding3.topCard.dislike;
                                                                                                                    String txt4 = item.getDislike();
                                                                                                                    String w2 = Numbers.shorten(txt4);
                                                                                                                    textView3.setText(w2);
                                                                                                                } else {
                                                                                                                    ItemBinding binding4 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding4);

                                                                                                                    binding4.topCard.dislike.setText("-");
                                                                                                                }

                                                                                                                // Only the first image is used here, whereas
                                                                                                                // FeedObserver picks one at random. With no images,
                                                                                                                // the image view keeps its inflated content.
                                                                                                                if (!item.getImgs().isEmpty()) {
                                                                                                                    ItemBinding binding5 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding5);

                                                                                                                    ImageView imageView5 = binding5.topCard.image;
                                                                                                                    Intrinsics.checkNotNullExpressionValue(imageView5, "binding.includeTopCard.image");

                                                                                                                    Object img = item.getImgs().get(0);

                                                                                                                    // The request carries the image object as its data
                                                                                                                    // and the image view as its target, and it goes to
                                                                                                                    // the loader that Images returns for that view's
                                                                                                                    // context.
                                                                                                                    ImageLoader loader = Images.imageLoader(imageView5.getContext());
                                                                                                                    ImageRequest.Builder requestBuilder = new ImageRequest.Builder(imageView5.getContext());
                                                                                                                    requestBuilder.data = img;
                                                                                                                    requestBuilder.target(imageView5);
                                                                                                                    ImageRequest request = requestBuilder.build();
                                                                                                                    loader.enqueue(request);
                                                                                                                }

                                                                                                                ItemBinding binding6 = this.binding;
                                                                                                                Intrinsics.checkNotNull(binding6);

                                                                                                                // The like listener receives the same item object
                                                                                                                // shown here, together with this fragment.
                                                                                                                binding6.userLike.setOnClickListener(new LikeClickListener(item, this));

                                                                                                                ItemBinding binding7 = this.binding;
                                                                                                                Intrinsics.checkNotNull(binding7);

                                                                                                                // The play handler gets this fragment, the item and
                                                                                                                // the constant 0; what happens on click is decided
                                                                                                                // inside ClickHandler.
                                                                                                                binding7.topCard.play.setOnClickListener(new ClickHandler(this, item, 0));

                                                                                                                // Any type other than "game" hides the stats title
                                                                                                                // and block.
                                                                                                                if (!Intrinsics.areEqual(item.getType(), "game")) {
                                                                                                                    ItemBinding binding8 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding8);

                                                                                                                    // GONE also removes the space these views take in
                                                                                                                    // the layout, not just their drawing.
                                                                                                                    binding8.statsTitle.setVisibility(View.GONE);

                                                                                                                    ItemBinding binding9 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding9);

                                                                                                                    binding9.stats.root.setVisibility(View.GONE);
                                                                                                                } else {
                                                                                                                    ItemBinding binding8 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding8);

                                                                                                                    // For games, online and visits go through
                                                                                                                    // Numbers.shorten, while created is cut to a prefix
                                                                                                                    // and the max value is shown as given.
                                                                                                                    binding8.stats.statOnline.setText(getString(R.string.stats_online, Numbers.shorten(item.getOnline())));

                                                                                                                    ItemBinding binding9 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding9);

                                                                                                                    // subSequence keeps the first ten characters and
                                                                                                                    // throws IndexOutOfBoundsException for anything
                                                                                                                    // shorter, which aborts onCreateView. For example, a
                                                                                                                    // 24-character value shows only its first ten.
                                                                                                                    binding9.stats.statCreated.setText(getString(R.string.stats_created, item.getCreated().subSequence(0, 10)));

                                                                                                                    ItemBinding binding10 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding10);

                                                                                                                    binding10.stats.statVisits.setText(getString(R.string.stats_visits, Numbers.shorten(item.getVisits())));

                                                                                                                    ItemBinding binding11 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding11);

                                                                                                                    // getMax is passed to the stats_size string
                                                                                                                    // unchanged, without shortening.
                                                                                                                    binding11.stats.statSize.setText(getString(R.string.stats_size, item.getMax()));
                                                                                                                }

                                                                                                                // With no achievements the empty text is shown,
                                                                                                                // and the list then gets
                                                                                                                // no adapter.
                                                                                                                if (item.getAchievements().isEmpty()) {
                                                                                                                    ItemBinding binding8 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding8);

                                                                                                                    binding8.achievementsEmpty.setVisibility(View.VISIBLE);
                                                                                                                } else {
                                                                                                                    ItemBinding binding9 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding9);
                                                                                                                    // On this branch the achievementsEmpty text's
                                                                                                                    // visibility is left as inflated, and the adapter
                                                                                                                    // receives the item's achievement list itself.
                                                                                                                    binding9.achievementsRecyclerView.setAdapter(new AchievementsAdapter(item.getAchievements()));
                                                                                                                }

                                                                                                                // Purchases follow the same rule as achievements: an
                                                                                                                // empty list shows the purchasesEmpty text and
                                                                                                                // leaves the list without an adapter.
                                                                                                                if (item.getPurchases().isEmpty()) {
                                                                                                                    ItemBinding binding8 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding8);

                                                                                                                    binding8.purchasesEmpty.setVisibility(View.VISIBLE);
                                                                                                                } else {
                                                                                                                    ItemBinding binding9 = this.binding;
                                                                                                                    Intrinsics.checkNotNull(binding9);
                                                                                                                    binding9.purchasesRecyclerView.setAdapter(new PurchasesAdapter(item.getPurchases()));
                                                                                                                }
                                                                                                            }
                                                                                                            // Runs whether or not an item was shown, so the back
                                                                                                            // button is wired even on an empty screen.
                                                                                                            ItemBinding binding = this.binding;
                                                                                                            Intrinsics.checkNotNull(binding);

                                                                                                            binding.navUpBtn.setOnClickListener(new BackClickListener(this));

                                                                                                            ItemBinding binding1 = this.binding;
                                                                                                            Intrinsics.checkNotNull(binding1);

                                                                                                            // Returns the NestedScrollView root that the binding
                                                                                                            // was built on, which is the same view that was
                                                                                                            // inflated.
                                                                                                            NestedScrollView root = binding1.root;
                                                                                                            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                                            return root;
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached when the top card's contents or a later
                                                    // root-level view was missing; statId holds the id
                                                    // of the lookup that failed.
                                                    id = statId;
                                                } else {
                                                    // Reached when includeTopCard itself is absent from
                                                    // the layout.
                                                    statId = R.id.includeTopCard;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Also covers a missing stat text, since statId holds the last id
                                // tried, which is the one that failed.
                                id = statId;
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a failed lookup; getResourceName turns the id into the resource name
        // shown in the message.
        String message = "Missing required view with ID: ".concat(inflated.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cleared so destroyed views are not held; calling updateUserLikeIcon after this throws
        // NullPointerException.
        binding = null;
    }

    /**
     * Loads the heart_fill_small drawable into the userLike view when the item's user-like flag is
     * true, and heart_outline_small otherwise, passing the drawable id as the request data to the
     * image loader. It reads the current binding, so it may run only while the view exists.
     */
    public final void updateUserLikeIcon(Item item) {
        int selectedFlag;
        ImageRequest.Builder iv_request;
        ImageView icon;
        ImageLoader loader;
        int resId;

        // The liked branch returns early, so the outline request below is not also sent.
        if (item.getUserLike()) {
            ItemBinding binding1 = this.binding;
            Intrinsics.checkNotNull(binding1);
            icon = binding1.userLike;
            Intrinsics.checkNotNullExpressionValue(icon, "binding.userLike");
            
            loader = Images.imageLoader(icon.getContext());

            resId = R.drawable.heart_fill_small;
            iv_request = new ImageRequest.Builder(icon.getContext());
            iv_request.data = resId;
            iv_request.target(icon);

            loader.enqueue(iv_request.build());
            return;
        }

        ItemBinding binding1 = this.binding;
        Intrinsics.checkNotNull(binding1);

        icon = binding1.userLike;
        Intrinsics.checkNotNullExpressionValue(icon, "binding.userLike");

        loader = Images.imageLoader(icon.getContext());
        // For the unliked case it builds the same request, differing only in the outline drawable.
        selectedFlag = R.drawable.heart_outline_small;
        ImageRequest.Builder iv_request2 = new ImageRequest.Builder(icon.getContext());
        iv_request2.data = selectedFlag;
        iv_request2.target(icon);

        loader.enqueue(iv_request2.build());
    }
}
