package selection;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.Selectable;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of which at most one is selected (by id). Rows open an item's children, select it
 * or deselect it; the listener hears of each.
 *
 * @param <T>  the listed items
 * @param <VH> the row view holder
 * @param <L>  the listener of the rows' actions
 */
public abstract class ItemListAdapter<T extends Selectable, VH extends RecyclerView.ViewHolder,
        L extends ItemListAdapter.ItemListener<T>> extends RecyclerView.Adapter<VH> {

    /**
     * Hears the actions taken on the rows.
     */
    public interface ItemListener<T> {
        void onPartExpandClick(T item);

        void onPartSelectClick(T item);

        void onPartDeselectClick(T item);
    }

    private final L listener;
    protected List<T> items = new ArrayList<>();
    @Nullable
    protected String selectedId;

    public ItemListAdapter(L listener) {
        this.listener = listener;
    }

    public L getListener() {
        return listener;
    }

    /**
     * Replaces the items and redraws the list.
     */
    public void setItems(@Nullable List<T> items) {
        this.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setSelectedId(@Nullable String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Nullable
    public String getSelectedId() {
        return selectedId;
    }

    /**
     * Marks the item as the selected one and tells the listener.
     */
    protected void selectItem(T item) {
        setSelectedId(item.getId());
        listener.onPartSelectClick(item);
    }

    /**
     * Clears the selection and tells the listener.
     */
    protected void deselectItem(T item) {
        setSelectedId(null);
        listener.onPartDeselectClick(item);
    }

    /**
     * A click on the row opens the item's children.
     */
    protected View.OnClickListener createSelectionListener(T item) {
        return view -> listener.onPartExpandClick(item);
    }

    public abstract VH createViewHolder(ViewGroup parent);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
