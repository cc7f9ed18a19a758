/*
 * Shows one row per FilterItem with an icon, a label and an on/off switch, and reports row taps to
 * an OptionsMenuHost. onBindViewHolder maps each item's type to its label and icon through
 * FilterTypeDisplay and stores the item in the holder. The holder's click handler flips isOn,
 * marks the change as manual, updates the switch and calls back. AdapterHelper is injected only
 * when the adapter is attached to a RecyclerView.
 */
package com.evrinex.bim.docs.ui.viewer.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import com.evrinex.bim360.docs.R;

import java.util.List;

import javax.inject.Inject;

import helper.AdapterHelper;

public class ViewerFilterListAdapter extends RecyclerView.Adapter<ViewerFilterListAdapter.FilterViewHolder> {

    /**
     * Keeps the caller's list as given, so getItemCount and binding read whatever that list holds
     * at the time.
     */
    private List<FilterItem> filters;
    private OptionsMenuHost callback;

    @Inject AdapterHelper helper;

    public ViewerFilterListAdapter(final OptionsMenuHost callback,
                                   final List<FilterItem> filters) {
        this.callback = callback;
        this.filters = filters;
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Injection happens on attach because the component comes from the RecyclerView's context.
     * That context must implement ComponentProvider or the cast throws ClassCastException, and
     * helper stays null until then.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((ComponentProvider) recyclerView.getContext()).getComponent().inject(this);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(final ViewGroup viewGroup,
                                               final int viewType) {

        View view = LayoutInflater.from(viewGroup.getContext())
                                .inflate(R.layout.filter_list_item, viewGroup, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FilterViewHolder filterViewHolder,
                                 int position) {

        FilterItem filter = filters.get(position);
        // fromType scans the enum values for a matching type.
        FilterTypeDisplay display = FilterTypeDisplay.fromType(filter.type);

        int text = display.textRes;
        int icon = display.iconRes;

        filterViewHolder.text.setText(text);
        filterViewHolder.icon.setImageResource(icon);
        // Storing the item lets the click handler change the item now shown in this row; rebinding
        // a recycled holder replaces it.
        filterViewHolder.filter = filter;

        // The switch shows on only when the filter is both on and enabled, e.g. isOn true with
        // isEnabled false gives an unchecked switch.
        boolean checked = filter.isOn && filter.isEnabled;
        filterViewHolder.aSwitch.setChecked(checked);
        // setOnClickListener in the constructor made the row clickable. Binding runs later, so
        // this value decides whether disabled rows receive taps.
        filterViewHolder.itemView.setClickable(filter.isEnabled);
    }

    /**
     * Enum that contains the UI data for each filter type.
     */
    private enum FilterTypeDisplay {
        MARKUPS(R.string.markups, R.drawable.ic_markup_unfilled_ind, FilterItem.ItemType.Markup),
        RFIS(R.string.rfis, R.drawable.ic_rfis_unfilled_ind, FilterItem.ItemType.Rfi),
        FIELD_ISSUES(R.string.issues, R.drawable.ic_issues_unfilled_ind,
                FilterItem.ItemType.BribeRia),;

        @StringRes final int textRes;
        @DrawableRes final int iconRes;
        final FilterItem.ItemType type;

        FilterTypeDisplay(int textRes, int iconRes, FilterItem.ItemType type) {
            this.textRes = textRes;
            this.iconRes = iconRes;
            this.type = type;
        }

        /**
         * Returns the first entry whose type matches, or null when no entry lists the type.
         */
        static FilterTypeDisplay fromType(final FilterItem.ItemType type) {
            for (FilterTypeDisplay display : values()) {
                if (display.type == type) return display;
            }

            return null;
        }

    }

    /**
     * A non-static inner class, so the click handler can reach the adapter's callback.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.filter_item_icon) ImageView icon;
        @BindView(R.id.filter_item_text) TextView text;
        @BindView(R.id.filter_item_switch) Switch aSwitch;

        public FilterItem filter;

        public FilterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            // Flips isOn and keeps the new value, e.g. false becomes true and the switch is
            // checked.
            boolean newState = filter.isOn = !filter.isOn;
            filter.source = FilterItem.ItemSource.Manual;
            aSwitch.setChecked(newState);
            // The callback receives the same FilterItem object that sits in the adapter's list,
            // already changed.
            callback.onFilterChanged(filter);
        }
    }
}
