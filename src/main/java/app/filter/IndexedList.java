/*
 * copy builds a new list holding the same elements with the same index, so later changes to the
 * original list do not reach the copy. getItems, by contrast, hands out the stored list itself.
 */
package app.filter;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Wraps a list of items together with an index.
 */
public class IndexedList<T> {

    private final List<T> items;

    private final int index;

    public IndexedList(List<T> items, int index) {
        this.items = items;
        this.index = index;
    }

    public IndexedList<T> copy() {
        return new IndexedList<>(CollectionsKt.toList(items), index);
    }

    public List<T> getItems() {
        return items;
    }

    public int getIndex() {
        return index;
    }
}
