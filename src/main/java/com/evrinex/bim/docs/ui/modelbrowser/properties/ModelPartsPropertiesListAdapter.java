/*
 * Turns a part name and a list of ModelPartCategory objects into a flat list of typed rows for a
 * RecyclerView. setPartProperties stores the name and buildItems rebuilds the row list. The row
 * type doubles as the view type: getItemViewType hands it to onCreateViewHolder to pick a layout,
 * and onBindViewHolder uses it to pick how to fill the row. Long clicks on property rows go to the
 * PropertyListener given at construction.
 */
package com.evrinex.bim.docs.ui.modelbrowser.properties;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.List;

import com.evrinex.bim.docs.data.model.viewer.properties.ModelPartCategory;
import v5.ViewUtils2;
/**
 * Adapter class for model parts properties' list
 */

public class ModelPartsPropertiesListAdapter extends RecyclerView.Adapter<ModelPartsPropertiesListAdapter.ModelPartPropertyViewHolder> {
    /**
     * Row types stored in PropertyItem and returned as RecyclerView view types.
     */
    private static final int ROW_TYPE_CATEGORY = 0;
    private static final int ROW_TYPE_PROPERTY = 1;
    private static final int ROW_TYPE_SEPARATOR = 2;

    private List<PropertyItem> items = new ArrayList<>();
    private final PropertyListener listener;
    private String partName;

    public interface PropertyListener {
        void onPropertyLongClick(@Nullable String property, @Nullable String value);
    }

    /**
     * One row of the list. The field name holds the row type and title holds the displayed text,
     * as getType and getName show.
     */
    private static class PropertyItem {
        private int name;
        private String title;
        private String value;

        public PropertyItem(final int type) {
            this(type, null);
        }

        public String getName() {
            return title;
        }

        public int getType() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public PropertyItem(final int type, final String title) {
            this(type, title, null);
        }

        public PropertyItem(final int type, final String title, final String value) {
            this.name = type;
            this.title = title;
            this.value = value;
        }
    }

    static class ModelPartPropertyViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.property_name)
        TextView mPropertyName;
        @Nullable
        @BindView(R.id.property_value)
        TextView mPropertyValue;
        @Nullable
        @BindView(R.id.category_name)
        TextView mCategoryName;

        public ModelPartPropertyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ModelPartsPropertiesListAdapter(PropertyListener listener) {
        this.listener = listener;
    }

    private void bindCategory(@NonNull ModelPartPropertyViewHolder holder, @NonNull PropertyItem item) {
        final String name = item.getName();
        holder.mCategoryName.setText(name);
    }

    private void bindProperty(@NonNull ModelPartPropertyViewHolder holder, @NonNull PropertyItem item) {
        @Nullable final String name = item.getName();
        @Nullable final String value = item.getValue();
        // With a null name, as when partName was null, nothing in the holder is set.
        if (name != null) {
            holder.mPropertyName.setText(name);
            // For the part-name row that buildItems builds first, the value is null, so setVisible
            // receives false for the value view. An empty string still counts as a value.
            ViewUtils2.setVisible(value != null, holder.mPropertyValue);
            // Null and empty values both show as blank text.
            holder.mPropertyValue.setText(!ViewUtils2.isNullOrEmpty(value) ? value : "");
            holder.itemView.setOnLongClickListener((v) -> onPropertyLongClick(name, value, v));
        }
    }

    private boolean onPropertyLongClick(@Nullable String name, @Nullable String value, View v) {
        if (listener != null) {
            listener.onPropertyLongClick(name, value);
        }
        // Returning true consumes the long click whether or not a listener is set.
        return true;
    }

    /**
     * Example: part "Door" with categories Dimensions {Width: 900} and Other {Tag: A} yields seven
     * rows: PROPERTY(Door), SEPARATOR, CATEGORY(Dimensions), PROPERTY(Width, 900), SEPARATOR,
     * PROPERTY(Tag, A), SEPARATOR. A category named "Other" gets no header. Property rows follow
     * the key order of each category's map.
     */
    private void buildItems(@NonNull final List<ModelPartCategory> properties) {
        // A fresh list replaces the old one, so rows from a previous part never carry over.
        items = new ArrayList<>();
        items.add(new PropertyItem(ROW_TYPE_PROPERTY, partName));
        items.add(new PropertyItem(ROW_TYPE_SEPARATOR));

        for (ModelPartCategory category : properties) {
            if (!"Other".equals(category.getName())) {
                items.add(new PropertyItem(ROW_TYPE_CATEGORY, category.getName()));
            }

            for (String key : category.getProperties().keySet()) {
                items.add(new PropertyItem(ROW_TYPE_PROPERTY, key, category.getProperties().get(key)));
            }
            items.add(new PropertyItem(ROW_TYPE_SEPARATOR));
        }
    }

    @Override
    public ModelPartPropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        @LayoutRes int layout;
        switch (viewType) {
            case ROW_TYPE_PROPERTY:
                layout = R.layout.model_parts_properties_property_item;
                break;
            case ROW_TYPE_CATEGORY:
                layout = R.layout.model_parts_properties_category_item;
                break;
            // Separator rows and any unknown type share the line separator layout.
            default:
                layout = R.layout.model_parts_properties_property_line_separator;
                break;
        }

        View view = layoutInflater.inflate(layout, parent, false);

        return new ModelPartPropertyViewHolder(view);
    }

    public void setPartProperties(String partName, final List<ModelPartCategory> properties) {
        // partName must be stored before buildItems, which reads it for the first row.
        this.partName = partName;
        buildItems(properties);
        // The whole list is replaced, so every row is refreshed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return items.get(position).getType();
    }

    @Override
    public void onBindViewHolder(ModelPartPropertyViewHolder holder, int position) {
        @NonNull final PropertyItem item = items.get(position);
        final int type = item.getType();
        switch (type) {
            case ROW_TYPE_PROPERTY:
                bindProperty(holder, item);
                break;
            case ROW_TYPE_CATEGORY:
                bindCategory(holder, item);
                break;
            // Separator rows have nothing to bind.
            default:
                //do nothing
        }
    }
}
