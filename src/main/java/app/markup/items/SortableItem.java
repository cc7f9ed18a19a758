/*
 * Wraps a markup item so that lists of mixed item kinds can be sorted by each item's order, while
 * equality and hashing defer to the wrapped item.
 */
package app.markup.items;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Wraps all {@link MarkupItem} objects to implement {@link Comparable}
 *
 *
 * @param <T> Type
 */
public class SortableItem<T extends MarkupItem> implements Comparable<SortableItem> {

    private final T mItem;

    public SortableItem(T item) {
        mItem = item;
    }

    /**
     * Compares by 'order'
     */
    @Override
    public int compareTo(@NonNull SortableItem item) {
        // Two FILL items both give 400 and compare as 0; a null wrapped item throws a
        // NullPointerException here.
        int compared = this.getItem().getOrder().compareTo(item.getItem().getOrder());
        if (compared != 0) {
            return compared;
        }

        return 0;
    }

    public T getItem() {
        return mItem;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SortableItem && Objects.equals(getItem(), ((SortableItem) other).getItem());
    }

    @Override
    public int hashCode() {
        // A null item hashes to 0, which agrees with equals, since Objects.equals treats two null
        // items as equal.
        return getItem() == null ? 0 : getItem().hashCode();
    }


}
