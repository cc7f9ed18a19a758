package com.evrinex.views.customspinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.LayoutRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Spinner adapter that inflates one layout for every item and lets a binder fill it; the binder
 * is told whether the row it fills is the spinner's selected item.
 *
 * @param <T> the item type
 */
public class CustomSpinnerAdapter<T extends CustomSpinnerItem> extends BaseAdapter {

    /**
     * Fills an item's view.
     */
    public interface ItemViewBinder<T> {
        void bind(View itemView, T item, boolean isSelectedItemView);
    }

    @LayoutRes
    private final int layoutResId;
    private final ItemViewBinder<T> binder;
    private final List<T> items = new ArrayList<>();
    private int selectedPosition = -1;

    public CustomSpinnerAdapter(@LayoutRes int layoutResId, ItemViewBinder<T> binder) {
        this.layoutResId = layoutResId;
        this.binder = binder;
    }

    public void setItems(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Marks the row at the position as the selected one; -1 marks none.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * The selected item, or null while no row is selected.
     */
    public T getSelectedItem() {
        return selectedPosition >= 0 && selectedPosition < items.size() ? items.get(selectedPosition) : null;
    }

    public List<T> getItems() {
        return new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, position == selectedPosition);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent, position == selectedPosition);
    }

    private View bindView(int position, View convertView, ViewGroup parent, boolean isSelectedItemView) {
        View view = convertView != null
                ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        binder.bind(view, getItem(position), isSelectedItemView);
        return view;
    }
}
