/*
 * Shows a list of achievements in a RecyclerView, one item_achievement row per entry. RecyclerView
 * sizes the list through getItemCount and creates rows through onCreateViewHolder, whose Holder
 * caches the row's six views. onBindViewHolder then fills those views from the entry at the
 * position, passing the counts through Numbers.shorten and handing the first image URL to the
 * image loader.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.images.Images;
import app.request.ImageRequest;

import com.ropps.survivethekiller.R;

import format.Numbers;

import java.util.List;

import net.calnolix.bestapp.logic.pojo.Achievements;

/** Rows of a game's achievements: first thumbnail, name, description, win rate and awarded counts. */
public final class AchievementsAdapter extends RecyclerView.Adapter<AchievementsAdapter.Holder> {
    /**
     * The caller's list is stored itself, not copied, and is read again on every bind and size
     * query.
     */
    public final List<Achievements> items;

    public AchievementsAdapter(List<Achievements> items) {
        this.items = items;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView description;
        final TextView rate;
        final TextView total;
        final TextView pastDay;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            description = view.findViewById(R.id.description);
            rate = view.findViewById(R.id.rate);
            total = view.findViewById(R.id.total);
            pastDay = view.findViewById(R.id.pastDay);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params are resolved.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Achievements achievement = items.get(position);
        holder.title.setText(achievement.getTitle());
        holder.description.setText(achievement.getDescription());
        holder.rate.setText(holder.itemView.getContext().getString(R.string.achievement_rate, String.valueOf(achievement.getRate())));
        // Counts are shortened: a total of 1500 shows as 1.5K, 2000000 as 2M, and text that is not
        // a whole number is shown unchanged.
        holder.total.setText(holder.itemView.getContext().getString(R.string.achievement_total, Numbers.shorten(achievement.getTotal())));
        holder.pastDay.setText(holder.itemView.getContext().getString(R.string.achievement_past_day, Numbers.shorten(achievement.getPastDay())));
        // Only the first URL is loaded. The loader tags the view with its request, so a download
        // that ends after the row was rebound to another entry is dropped.
        if (!achievement.getImgUrl().isEmpty()) {
            ImageRequest.Builder builder = new ImageRequest.Builder(holder.image.getContext());
            builder.data = achievement.getImgUrl().get(0);
            builder.target(holder.image);
            Images.imageLoader(holder.image.getContext()).enqueue(builder.build());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
