package listeners;

import net.calnolix.bestapp.logic.pojo.Item;

/** Told which item a list card stands for when the card is clicked. */
public interface OnItemClickListener {
    /**
     * Called with the item of the clicked card.
     */
    void onItemClick(Item item);
}
