/*
 * Fills the guide list whenever item results change. Titles and texts come from two string-array
 * resources, one randomly chosen image comes from each item that has images, and all three lists
 * go into a new GuideAdapter set on the GuideFragment's list. The stored fragment must be a
 * GuideFragment whose binding is live when onChanged runs.
 */
package app.pages;

import android.content.res.Resources;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.GuideAdapter;

import collections.ArrayConversions;

import com.ropps.survivethekiller.R;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;

import net.calnolix.bestapp.logic.pojo.Item;

import random.RandomSource;

import repository.ItemRepository;

import widgets.RootListBinding;

public final class FeedObserver implements Observer {
    /**
     * Typed as Object but cast to GuideFragment on every change, so any other type throws
     * ClassCastException.
     */
    public final Object fragment;

    public FeedObserver(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        GuideFragment this_ = (GuideFragment) this.fragment;
        ItemRepository.ItemsResult state = (ItemRepository.ItemsResult) obj;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        Iterable tmps = state.getItems();

        Resources resources = this_.getResources();
        int arrayResId = R.array.guide_titles;
        String[] strings = resources.getStringArray(arrayResId);
        Intrinsics.checkNotNullExpressionValue(strings, "resources.getStringArray(R.array.guide_titles)");
        List<String> titles = ArrayConversions.toList(strings);

        Resources resources1 = this_.getResources();
        int arrayResId1 = R.array.guide_texts;
        String[] strings1 = resources1.getStringArray(arrayResId1);
        Intrinsics.checkNotNullExpressionValue(strings1, "resources.getStringArray(R.array.guide_texts)");
        List<String> texts = ArrayConversions.toList(strings1);

        // Items without images add nothing, so imgs can be shorter than the item list and need not
        // line up with item positions; with null items it stays empty.
        List imgs = new ArrayList();

        if (tmps != null) {
            Iterable<Item> items = (Iterable<Item>) tmps;
            for (Item tmp : items) {
                if (!tmp.getImgs().isEmpty()) {
                    List imgs2 = tmp.getImgs();
                    RandomSource.DefaultSource picker = RandomSource.DEFAULT;

                    Intrinsics.checkNotNullParameter(imgs2, "<this>");
                    if (imgs2.isEmpty()) {
                        throw new NoSuchElementException("Collection is empty.");
                    }

                    // One random image per item
                    int randomValue = picker.nextInt(imgs2.size());
                    // The value from nextInt, given the list size, is used directly as the index,
                    // so with three images it must fall in 0 to 2.
                    Object tmp_ = imgs2.get(randomValue);
                    imgs.add(tmp_);
                }
            }
        }


        // Each change builds a fresh adapter, replacing the previous one rather than updating it.
        RootListBinding binding = this_.binding;
        Intrinsics.checkNotNull(binding);
        ((RecyclerView) binding.list).setAdapter(new GuideAdapter(titles, texts, imgs));
    }
}
