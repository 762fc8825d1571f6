/*
 * Shows a list of purchases in a RecyclerView, one item_purchase row per entry, in the same way as
 * the achievements list. Holder caches the row's image, title and cost views, and onBindViewHolder
 * fills them from the entry at the position.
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

import java.util.List;

import net.calnolix.bestapp.logic.pojo.Purchases;

/** Rows of a game's in-game purchases: first thumbnail, name and price. */
public final class PurchasesAdapter extends RecyclerView.Adapter<PurchasesAdapter.Holder> {
    public final List<Purchases> items;

    public PurchasesAdapter(List<Purchases> items) {
        this.items = items;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView cost;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            cost = view.findViewById(R.id.cost);
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Purchases purchase = items.get(position);
        holder.title.setText(purchase.getTitle());
        // The cost goes into the purchase_cost string as it is, with no shortening.
        holder.cost.setText(holder.itemView.getContext().getString(R.string.purchase_cost, purchase.getCost()));
        // Only the first image URL is loaded. The loader drops a download whose view has since
        // received a newer request, so a recycled row does not show a picture from an earlier
        // entry.
        if (!purchase.getImgUrl().isEmpty()) {
            ImageRequest.Builder builder = new ImageRequest.Builder(holder.image.getContext());
            builder.data = purchase.getImgUrl().get(0);
            builder.target(holder.image);
            Images.imageLoader(holder.image.getContext()).enqueue(builder.build());
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
