/*
 * Builds RecyclerView rows from a list of Item objects using the item_user layout and the same
 * ItemFeedBinding shape as the feed rows. onCreateViewHolder looks up each required child view and
 * fails with the missing view's resource name; onBindViewHolder sets title, author line, raw like
 * and dislike counts, a heart matching the user's like, and the first item image. Each bound row
 * gets an ItemClickListener that reports the item to listener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.images.Images;
import app.loader.ImageLoader;
import app.request.ImageRequest;

import bindings.ItemFeedBinding;

import com.ropps.survivethekiller.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import listeners.OnItemClickListener;

import lists.Lists;

import net.calnolix.bestapp.logic.pojo.Item;

public final class UserAdapter extends RecyclerView.Adapter {
    /**
     * Indexed by position in onBindViewHolder; its size is the row count.
     */
    public List<Item> items;
    /**
     * Read by ItemClickListener when a row is clicked, not when it is bound.
     */
    public OnItemClickListener listener;

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        public final ItemFeedBinding binding;
        public UserViewHolder(ItemFeedBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public UserAdapter(List<Item> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // attachment to the RecyclerView.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user, viewGroup, false);
        // Each lookup first stores its id in viewId, which the error path reports if that lookup
        // returns null.
        int viewId = R.id.dislike;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
        if (textView != null) {
            viewId = R.id.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
            if (imageView != null) {
                viewId = R.id.imageCard;
                CardView cardView = (CardView) ViewBindings.findChildViewById(inflate, viewId);
                if (cardView != null) {
                    viewId = R.id.like;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                    if (textView2 != null) {
                        viewId = R.id.linearLayout;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, viewId);
                        if (linearLayout != null) {
                            viewId = R.id.play;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                            if (textView3 != null) {
                                viewId = R.id.subTitle;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                if (textView4 != null) {
                                    viewId = R.id.title;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                                    if (textView5 != null) {
                                        viewId = R.id.userLike;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
                                        if (imageView2 != null) {
                                            // item_user's root has to be a CardView for this cast;
                                            // imageCard, linearLayout and play must exist but are
                                            // not stored in the binding.
                                            return new UserViewHolder(new ItemFeedBinding((CardView) inflate, textView, imageView, textView2, textView4, textView5, imageView2));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout lacking the like view stops at that lookup and the message carries
        // the resource name of R.id.like.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only UserViewHolder is created by this adapter, so the cast matches its own holders.
        UserViewHolder userViewHolder = (UserViewHolder) holder;
        Item pojo = this.items.get(position);
        // A null Item in the list throws a NullPointerException naming item.
        Intrinsics.checkNotNullParameter(pojo, "item");
        userViewHolder.binding.title.setText(pojo.getTitle());
        ItemFeedBinding binding = userViewHolder.binding;
        // Fills the author string resource with the item's author.
        binding.subTitle.setText(binding.root.getContext().getString(R.string.author, pojo.getAuthor()));
        // A request is enqueued in both cases, so a reused holder's heart is reloaded for its new
        // item.
        if (pojo.getUserLike()) {
            ImageView imageView = userViewHolder.binding.userLike;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.userLike");
            ImageLoader engine = Images.imageLoader(imageView.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
            builder.data = R.drawable.heart_fill_small;
            builder.target(imageView);
            engine.enqueue(builder.build());
        } else {
            ImageView imageView2 = userViewHolder.binding.userLike;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.userLike");
            ImageLoader engine = Images.imageLoader(imageView2.getContext());
            ImageRequest.Builder builder = new ImageRequest.Builder(imageView2.getContext());
            builder.data = R.drawable.heart_outline_small;
            builder.target(imageView2);
            engine.enqueue(builder.build());
        }
        // Counts are shown as given, not passed through Numbers.shorten; "0" falls back to fav.
        if (!Intrinsics.areEqual(pojo.getLike(), "0")) {
            // Exact text match: like "12" shows "12", while like "0" with fav "7" shows "7".
            userViewHolder.binding.like.setText(pojo.getLike());
        } else {
            userViewHolder.binding.like.setText(pojo.getFav());
        }
        // Only the exact text "0" is replaced by a dash; other dislike values are shown as given.
        if (!Intrinsics.areEqual(pojo.getDislike(), "0")) {
            userViewHolder.binding.dislike.setText(pojo.getDislike());
        } else {
            userViewHolder.binding.dislike.setText("-");
        }
        ImageView imageView3 = userViewHolder.binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView3, "binding.image");
        // Only the first image is shown. With none the data is null: the loader clears the view
        // and drops a load still under way for a recycled holder.
        Object imageData = Lists.getOrNull(pojo.getImgs(), 0);
        ImageLoader engine = Images.imageLoader(imageView3.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView3.getContext());
        builder.data = imageData;
        builder.target(imageView3);
        engine.enqueue(builder.build());
        // Binds a fresh ItemClickListener for this item, replacing the previous item's listener on
        // a recycled row.
        userViewHolder.binding.root.setOnClickListener(new ItemClickListener(this, pojo));
    }
}
