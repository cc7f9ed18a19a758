/*
 * Flattens model part property categories into a single RecyclerView list of header, property and
 * separator rows. setCategories rebuilds the row list and refreshes the whole list. Each row's
 * type, reported by getItemViewType, chooses the layout in onCreateViewHolder and the binder in
 * onBindViewHolder. A long press on a property row passes its name and value to the listener so it
 * can be copied.
 */
package app.modelproperties;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.viewer.properties.ModelPartCategory;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;

import app.res.ResourceIds;
import app.res.LayoutIds;

public class PartsAdapter extends RecyclerView.Adapter<PartsAdapter.PropertyViewHolder> {

    /**
     * Part title, written as the first property row on every rebuild; it must be set before
     * buildItems reads it.
     */
    private String title;
    /**
     * Row model; each rebuild replaces it with a new list.
     */
    private List<PartItem> items = new ArrayList<>();
    private final PropertyListener listener;

    public PartsAdapter(PropertyListener listener) {
        this.listener = listener;
    }

    @Override
    public PropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout;
        // Types 0 and 1 have their own layouts; any other type, in practice separator type 2, uses
        // the separator layout.
        switch (viewType) {
            case 0: {
                layout = LayoutIds.item_property_category;
                break;
            }
            case 1: {
                layout = LayoutIds.item_property;
                break;
            }
            default: {
                layout = LayoutIds.item_property_separator;
                break;
            }
        }
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View root = inflater.inflate(layout, parent, false);
        return new PropertyViewHolder(root);
    }

    private void bindProperty(PropertyViewHolder holder, PartItem item) {
        String name = item.getName();
        String value = item.getValue();

        if (name != null) {
            holder.nameView.setText(name);
            // The value view is hidden only for a null value; an empty string keeps it visible
            // with blank text.
            AppUtils2.setVisibleOrGone(value != null, holder.valueView);
            holder.valueView.setText(!AppUtils2.isNullOrEmpty(value) ? value : "");

            // Name and value are captured at each bind, so a recycled holder copies the row it now
            // shows.
            holder.itemView.setOnLongClickListener(v -> this.onPropertyLongClick(name, value, v));
        }
    }

    private void bindCategory(PropertyViewHolder holder, PartItem item) {
        String name = item.getName();
        // Category layouts expose their header under the toolbar id; findViewById leaves
        // headerView null in any layout that lacks that id.
        holder.headerView.setText(name);
    }

    private boolean onPropertyLongClick(String name, String value, View v) {
        if (listener != null) {
            listener.onCopyRequested(name, value);
        }
        // Returning true consumes the long press even when no listener is set.
        return true;
    }

    @Override
    public void onBindViewHolder(PropertyViewHolder holder, int position) {
        PartItem item = items.get(position);
        switch (item.getType()) {
            case 0: {
                bindCategory(holder, item);
                break;
            }
            case 1: {
                bindProperty(holder, item);
                break;
            }
            // Separator rows have nothing to bind.
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public void setCategories(String title, List<ModelPartCategory> categories) {
        this.title = title;
        buildItems(categories);
        // A full refresh is needed because the whole row list has been replaced.
        notifyDataSetChanged();
    }

    // Item types: 0 = category header, 1 = property row, 2 = separator
    private void buildItems(List<ModelPartCategory> categories) {
        // For title Door and one category Identity with two properties, the rows are property Door
        // with no value (so its value view is hidden), separator, header Identity, two property
        // rows, separator: six in all.
        items = new ArrayList<>();
        items.add(new PartItem(1, title));
        items.add(new PartItem(2));
        for (ModelPartCategory category : categories) {
            // A category named Other gets no header but still gets its property rows and trailing
            // separator.
            if (!"Other".equals(category.getName())) {
                items.add(new PartItem(0, category.getName()));
            }
            // Property rows follow the key iteration order of the category's properties map.
            for (String name : category.getProperties().keySet()) {
                items.add(new PartItem(1, name, category.getProperties().get(name)));
            }
            items.add(new PartItem(2));
        }
    }

    static class PropertyViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        TextView nameView;
        @Nullable
        TextView valueView;
        @Nullable
        TextView headerView;

        public PropertyViewHolder(View itemView) {
            super(itemView);
            bindViews();
        }

        private void bindViews() {
            // Each layout holds only some of these ids, so fields missing from the inflated layout
            // stay null; each binder touches only the fields its row type uses.
            nameView = itemView.findViewById(ResourceIds.property_name);
            valueView = itemView.findViewById(ResourceIds.property_value);
            headerView = itemView.findViewById(ResourceIds.toolbar);
        }
    }

    public interface PropertyListener {

        void onCopyRequested(String name, String value);
    }

    private static class PartItem {

        private int type;
        private String name;
        private String value;

        public PartItem(int type) {
            this(type, null);
        }

        public PartItem(int type, String name) {
            this(type, name, null);
        }

        public PartItem(int type, String name, String value) {
            this.type = type;
            this.name = name;
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
