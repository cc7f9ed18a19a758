/*
 * Subclasses build each row from a single view-holder factory and bind it by reading items and
 * selectedId. Each setter replaces that state and rebinds every row, and the click helpers capture
 * one item per row for the listener.
 */
package list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.NodeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for one level of nodes. Clicks go to the listener given to the constructor; the selected
 * node is marked by its id.
 */
public abstract class BaseAdapter<T extends NodeEntity, VH extends RecyclerView.ViewHolder,
        L extends BaseAdapter.Listener<T>> extends RecyclerView.Adapter<VH> {

    protected final L listener;
    protected List<T> items = new ArrayList<>();
    protected String selectedId;

    public BaseAdapter(L listener) {
        this.listener = listener;
    }

    public abstract VH onCreateViewHolder(ViewGroup viewGroup);

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is ignored, so every row comes from the one-argument factory.
        return onCreateViewHolder(viewGroup);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<T> items) {
        // A null list becomes an empty one, so getItemCount always has a list to count; a non-null
        // list is kept as given, not copied.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    /**
     * The returned listener holds this item, so a reused row needs a fresh one when it is bound to
     * another item.
     */
    protected View.OnClickListener rowClickListener(final T item) {
        return view -> listener.onRowClicked(item);
    }

    protected View.OnClickListener expandClickListener(final T item) {
        return view -> listener.onExpandClicked(item);
    }

    protected View.OnClickListener selectClickListener(final T item) {
        return view -> listener.onSelectClicked(item);
    }

    public interface Listener<T> {

        void onSelectClicked(T item);

        void onExpandClicked(T item);

        void onRowClicked(T item);
    }
}
