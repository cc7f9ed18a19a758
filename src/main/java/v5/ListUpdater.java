package v5;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Replaces the content of an adapter's list in place, so the adapter keeps its own list instance.
 * With an adapter, the difference between the old and the new rows (compared with equals) is sent
 * to it as fine-grained change notifications.
 */
public final class ListUpdater {

    private ListUpdater() {
    }

    public static <T> void update(@NonNull List<T> current, @Nullable List<? extends T> updated) {
        current.clear();
        if (updated != null) {
            current.addAll(updated);
        }
    }

    public static <T> void update(@NonNull List<T> current, @Nullable List<? extends T> updated,
                                  @NonNull RecyclerView.Adapter<?> adapter) {
        final List<T> oldItems = new ArrayList<>(current);
        final List<T> newItems = updated != null ? new ArrayList<T>(updated) : new ArrayList<>();
        DiffUtil.DiffResult diff = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return Objects.equals(oldItems.get(oldPosition), newItems.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return Objects.equals(oldItems.get(oldPosition), newItems.get(newPosition));
            }
        });
        current.clear();
        current.addAll(newItems);
        diff.dispatchUpdatesTo(adapter);
    }
}
