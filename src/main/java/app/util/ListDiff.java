/*
 * Brings a list in line with a second list when both are sorted by compareTo, reporting each step
 * as an insert, change or removal at an index of the list being edited. computeDiff walks both
 * lists once, like a merge, and drives a ListDiffCallback. applyDiff replays those steps onto the
 * source list, and applyDiffToAdapter does the same while notifying a RecyclerView adapter item by
 * item, so adapter positions match the list at every step.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that takes source two sorted lists of comparable items and finds the difference between them.
 * Used to either apply all items to some list or apply it to an adapter.
 */
public class ListDiff {

    /**
     * Positions refer to the source list as already edited by earlier calls, so callbacks must be
     * applied in the order reported.
     */
    public interface ListDiffCallback<T> {

        void onInserted(T item, int pos);

        void onChanged(T item, int pos);

        void onRemoved(T item, int pos);
    }

    public static <T extends Comparable> void applyDiffToAdapter(List<T> source, List<T> target, final RecyclerView.Adapter adapter) {
        computeDiff(source, target, new ListDiffCallback<T>() {

            @Override
            public void onInserted(T item, int pos) {
                source.add(pos, item);
                adapter.notifyItemInserted(pos);
            }

            @Override
            public void onChanged(T item, int pos) {
                // Removing and then adding at the same index replaces the element without shifting
                // later positions.
                source.remove(pos);
                source.add(pos, item);
                adapter.notifyItemChanged(pos);
            }

            @Override
            public void onRemoved(T item, int pos) {
                source.remove(pos);
                adapter.notifyItemRemoved(pos);
            }

        });
    }

    public static <T extends Comparable> void applyDiff(List<T> source, List<T> target) {
        computeDiff(source, target, new ListDiffCallback<T>() {

            @Override
            public void onInserted(T item, int pos) {
                source.add(pos, item);
            }

            @Override
            public void onChanged(T item, int pos) {
                source.remove(pos);
                source.add(pos, item);
            }

            @Override
            public void onRemoved(T item, int pos) {
                source.remove(pos);
            }

        });
    }

    /**
     * Computes the diff from the list of source comparables to the target list and reports it to the callback.
     */
    public static <T extends Comparable> void computeDiff(List<T> source, List<T> target, ListDiffCallback<T> callback) {
        // The copies let callbacks mutate source during the walk without disturbing iteration.
        List<T> leftList = new ArrayList<>(source), rightList = new ArrayList<>(target);
        int left = 0, right = 0;
        // pos counts elements already kept or inserted; a removal leaves pos in place because the
        // next element shifts into it.
        int pos = 0;
        for (;;) {
            T a = left < leftList.size() ? leftList.get(left) : null;
            T b = right < rightList.size() ? rightList.get(right) : null;

            // A null element ends that side early, so the lists must not contain nulls.
            if (a == null && b == null) {
                break;
            } else if (a == null || b == null) {
                if (a != null) {
                    // on removed
                    callback.onRemoved(a, pos);
                    left++;
                    continue;
                } else {
                    // on inserted
                    callback.onInserted(b, pos);
                    pos++;
                    right++;
                    continue;
                }
            }

            // For source [1,3] and target [2,3]: 1<2 removes 1 at 0, 3>2 inserts 2 at 0, then 3
            // equals 3 and pos moves to 2, leaving [2,3].
            int compare = a.compareTo(b);
            if (compare < 0) {
                // on removed
                callback.onRemoved(a, pos);
                left++;
            } else if (compare > 0) {
                // on inserted
                callback.onInserted(b, pos);
                pos++;
                right++;
            } else {
                // on changed
                if (!a.equals(b)) {
                    callback.onChanged(b, pos);
                }
                pos++;
                left++;
                right++;
            }
        }
    }

}
