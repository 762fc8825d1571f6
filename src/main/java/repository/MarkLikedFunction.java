/*
 * Handles both outcomes of an items request: for a non-empty response, each item whose id is in
 * the repository's likeList is flagged as liked and the list is published; null or an empty
 * content list publishes an empty result.
 */
package repository;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import net.calnolix.bestapp.logic.pojo.Item;
import net.calnolix.bestapp.logic.pojo.ResponseList;

/**
 * Mark those items which have been liked by the user.
 */
public final  class MarkLikedFunction extends Lambda<Unit> implements Function1<ResponseList, Unit> {

    public final ItemRepository repository;

    public MarkLikedFunction(ItemRepository repository) {
        super(1);
        this.repository = repository;
    }

    public final Unit invoke(ResponseList it) {
        int index;
        ResponseList response = it;
        if (it != null && !response.getContent().isEmpty()) {
            Iterable content = response.getContent();
            ItemRepository repository = this.repository;
            index = 0;
            for (Object element : content) {
                int nextIndex = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }

                Item item = (Item) element;
                if (repository.likeList.contains(item.getId())) {
                    // Flags are only set, never cleared, so an item already marked stays marked.
                    item.setUserLike(true);
                }
                index = nextIndex;
            }

            // LiveData.setValue must run on the main thread, which is where Volley delivers
            // responses by default.
            ItemRepository.itemsResult.setValue(new ItemRepository.ItemsResult(response.getContent(), false));
        } else {
            ItemRepository.itemsResult.setValue(new ItemRepository.ItemsResult(null, true));
        }
        return Unit.INSTANCE;
    }
}
