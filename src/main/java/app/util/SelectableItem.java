package app.util;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * An item that can be part of a list that might be selected at times
 * This class uses Objects to determine equality
 *
 */
public class SelectableItem<T extends SelectableItem.Rankable> implements Comparable<SelectableItem<T>> {

    private final T mItem;
    private final boolean mIsSelected;

    /**
     * @see SelectableItem#isSelected()
     */
    public SelectableItem(T item, boolean isSelected) {
        mItem = item;
        mIsSelected = isSelected;
    }

    /**
     * Orders by rank only, while equals compares the item and the selection, so unequal items of
     * the same rank compare as 0. A null item throws here.
     */
    @Override
    public int compareTo(@NonNull SelectableItem<T> otherSelectable) {
        return Integer.compare(getItem().rank(), otherSelectable.getItem().rank());
    }

    /** @return true if this item is selected/highlighted in the current context */
    public boolean isSelected() {
        return mIsSelected;
    }

    @Override
    public boolean equals(Object otherObj) {
        if (otherObj != null && (otherObj instanceof SelectableItem)) {
            T otherItem = this.getItem();
            SelectableItem  otherSelectable = (SelectableItem) otherObj;
            return Objects.equals(otherItem, otherSelectable.getItem()) &&
                    Boolean.valueOf(isSelected()).equals(otherSelectable.isSelected());
        }
        return false;
    }

    public T getItem() {
        return mItem;
    }

    @Override
    public int hashCode() {
        // XOR of the same two fields equals uses, so equal items hash alike.
        int hashCode = mItem == null ? 0 : mItem.hashCode();
        return hashCode ^ Boolean.valueOf(mIsSelected).hashCode();
    }

    /**
     * An entity that can be ranked.
     */
    public interface Rankable {
        /** Views that use this {@link Rankable} should be sorted by the return int of this method */
        int rank();
    }
}
