/*
 * Shows guide rows from three parallel lists indexed by position, with titles setting the row
 * count. onCreateViewHolder inflates item_guide and checks for its image, text and title views,
 * failing with the missing view's resource name; onBindViewHolder sets the title and text when
 * present and enqueues the image URL on the ImageLoader from Images.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.images.Images;
import app.loader.ImageLoader;
import app.request.ImageRequest;

import com.ropps.survivethekiller.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import layouts.GuideBinding;

import lists.Lists;

public final class GuideAdapter extends RecyclerView.Adapter {
    /**
     * Its size alone is the row count; texts and imageUrls are read at the same index and may be
     * shorter.
     */
    public List<String> titles;
    public List<String> texts;
    public List<String> imageUrls;

    public final class GuideViewHolder extends RecyclerView.ViewHolder {
        public final GuideBinding binding;
        public GuideViewHolder(GuideBinding binding) {
            // The binding's root is cast to LinearLayout, so item_guide's root must be one.
            super((LinearLayout) binding.root);
            this.binding = binding;
        }
    }

    public GuideAdapter(List<String> titles, List<String> texts, List<String> imageUrls) {
        this.titles = titles;
        this.texts = texts;
        this.imageUrls = imageUrls;
    }

    @Override
    public final int getItemCount() {
        return titles.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Not attached to the parent here; the RecyclerView adds the row when it is displayed.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_guide, viewGroup, false);
        int viewId = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, viewId);
        if (imageView != null) {
            viewId = R.id.text;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, viewId);
            if (textView != null) {
                viewId = R.id.title;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, viewId);
                if (textView2 != null) {
                    return new GuideViewHolder(new GuideBinding((LinearLayout) inflate, imageView, textView, textView2));
                }
            }
        }
        // viewId still holds the lookup that failed: if only the text view is missing, the message
        // names the resource of R.id.text.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GuideViewHolder guideViewHolder = (GuideViewHolder) holder;
        // getOrNull yields null past the end of a list, so a row beyond texts or imageUrls gets
        // null there instead of throwing.
        String title = Lists.getOrNull(titles, position);
        String text = Lists.getOrNull(texts, position);
        String imageUrl = Lists.getOrNull(imageUrls, position);
        // Null entries leave the view's text untouched.
        if (title != null) {
            ((TextView) guideViewHolder.binding.title).setText(title);
        }
        if (text != null) {
            ((TextView) guideViewHolder.binding.text).setText(text);
        }
        ImageView imageView = (ImageView) guideViewHolder.binding.image;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.image");
        ImageLoader engine = Images.imageLoader(imageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        // A null URL is still enqueued, so the loader handles the empty case for this target.
        builder.data = imageUrl;
        builder.target(imageView);
        engine.enqueue(builder.build());
    }
}
