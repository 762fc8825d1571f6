/*
 * Passes a UserAdapter row's Item to the adapter's OnItemClickListener when the row is clicked.
 */
package app.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import net.calnolix.bestapp.logic.pojo.Item;

public final class ItemClickListener implements View.OnClickListener {

    public final UserAdapter adapter;
    public final Item item;

    public ItemClickListener(UserAdapter adapter, Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        Item pojo = this.item;

        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(pojo, "$item");
        // The listener is read from the adapter at click time, so replacing that field affects
        // rows already bound.
        adapter.listener.onItemClick(pojo);
    }
}
