/*
 * A RecyclerView adapter that shows one row per FilterType in the list passed to setItems. Each
 * row shows the type's title and the value stored for that type by setValue, or the "any" string
 * when no value is stored. A tap on a row passes its type to the listener, if there is one.
 * Neither setter refreshes the rows, so callers must call notifyDataSetChanged afterwards, as the
 * fragment in this package does.
 */
package com.evrinex.bim.docs.ui.filters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.filter.FilterType;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.assignee2.ViewUtils;

/**
 * Shows each {@link FilterType} together with its selected value. A click on an item is passed on to
 * the {@link ItemClickListener}.
 */
class BaseFilterSelectionListAdapter extends RecyclerView.Adapter<BaseFilterSelectionListAdapter.FilterSelectionListItemViewHolder> {

    interface ItemClickListener {
        void onItemClick(FilterType filterType);
    }

    private final ItemClickListener listener;

    /**
     * The order of this list sets the row positions. setItems replaces the whole list.
     */
    private List<FilterType> items = new ArrayList<>();

    /**
     * Keyed by filter type, so a second setValue for the same type overwrites the first. Types
     * with no entry, or with a null or empty value, show "any".
     */
    private HashMap<FilterType, String> values = new HashMap<>();

    BaseFilterSelectionListAdapter(final ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(final List<FilterType> items) {
        // Keeps the given list reference as it is and does not notify the RecyclerView.
        this.items = items;
    }

    public void setValue(final FilterType type, final String value) {
        values.put(type, value);
    }

    @Override
    public FilterSelectionListItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView adds the row view to its parent itself.
        final View view = inflater.inflate(R.layout.filter_selection_list_item, parent, false);
        return new FilterSelectionListItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final FilterSelectionListItemViewHolder holder, final int position) {
        final Context context = holder.itemView.getContext();
        final FilterType type = items.get(position);
        // Returns null for a type that was never given a value, and the next lines show "any" in
        // that case.
        final String value = values.get(type);
        holder.title.setText(type.getTitle(context.getResources()));
        holder.value.setText(ViewUtils.isNullOrEmpty(value) ? context.getString(R.string.any) : value);
        // The listener is set again on every bind, so a recycled row reports the type it shows
        // now, not the one it showed before.
        holder.itemView.setOnClickListener(v -> onItemClicked(type, v));
    }

    private void onItemClicked(final FilterType filterType, final View v) {
        if (listener != null) {
            listener.onItemClick(filterType);
        }
    }

    class FilterSelectionListItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_title) TextView title;

        @BindView(R.id.filter_value) TextView value;

        FilterSelectionListItemViewHolder(final View itemView) {
            super(itemView);
            // Fills title and value through the matching ViewBinder, which fails at once if either
            // view is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }


}
