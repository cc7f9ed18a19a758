package app.filter2;

import app.ui.binding.SwitchRowBinding;

import R.BaseActivity;

import app.prefs.SettingsRepository;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.filter.FilterItem;

import java.util.List;

import app.res.ResourceIds2;
import app.res.DrawableResources;

/**
 * Bottom sheet filter list adapter.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * Enum class providing all localized user-facing string labels and icons
     * for each filter item type
     */
    private enum FilterKind {
        MARKUPS(ResourceIds2.markups, DrawableResources.toolbar_markup, FilterItem.Type.Markup),
        RFIS(ResourceIds2.rfis, DrawableResources.ic_rfi_filter_checkmark, FilterItem.Type.Rfi),
        FIELD_ISSUES(ResourceIds2.field_issues, DrawableResources.toolbar_issue, FilterItem.Type.BribeRia);

        /**
         * Row label resource
         */
        final int labelRes;

        /**
         * Row icon resource
         */
        final int iconRes;

        /**
         * Filter type
         */
        final FilterItem.Type type;

        /**
         * Constructor
         *
         * @param labelRes label resource
         * @param iconRes  icon resource
         * @param type     filter type
         */
        FilterKind(@StringRes int labelRes, @DrawableRes int iconRes, @NonNull FilterItem.Type type) {
            this.labelRes = labelRes;
            this.iconRes = iconRes;
            this.type = type;
        }

        /**
         * Returns enum type associated with given filter type or null if not found
         *
         * @param type filter item type
         * @return enum value
         */
        static FilterKind fromType(@NonNull FilterItem.Type type) {
            for (FilterKind kind : FilterKind.values()) {
                if (kind.type == type) {
                    return kind;
                }
            }
            return null;
        }
    }

    SettingsRepository tracker;

    /**
     * Item selection listener
     */
    private FilterListener listener;

    /**
     * List of all filter items being displayed
     */
    private List<FilterItem> filterItems;

    /**
     * Constructor
     *
     * @param listener     selection listener
     * @param filterItems  filters
     */
    public FilterAdapter(@NonNull FilterListener listener, @NonNull List<FilterItem> filterItems) {
        this.listener = listener;
        // The list is kept by reference, so item objects changed by toggles are the same ones the
        // presenter handed over.
        this.filterItems =filterItems;
    }

    @Override
    public int getItemCount() {
        return filterItems.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Injection happens here, so tracker is null until the adapter is attached. The cast needs
        // the RecyclerView's context to be a BaseActivity, or it throws ClassCastException.
        super.onAttachedToRecyclerView(recyclerView);

        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
    }
    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        final FilterItem item = filterItems.get(position);

        // fromType returns null for a type with no FilterKind entry, and the next line would then
        // throw NullPointerException. Every type the presenter sends needs an entry.
        FilterKind kind = FilterKind.fromType(item.type);
        int label = kind.labelRes;
        int icon = kind.iconRes;

        holder.label.setText(label);
        holder.icon.setImageResource(icon);
        // Holders are recycled, so the item is rebound on every bind and toggleItem acts on
        // whatever item was bound last.
        holder.item = item;
        // A disabled item shows unchecked even if isOn is true. setOnClickListener in the
        // constructor forces the row clickable, and this bind runs later, so the setClickable call
        // below keeps disabled rows unclickable.
        holder.toggle.setChecked(item.isOn && item.isEnabled);

        //If user can't enable it - it is not selectable either
        holder.itemView.setClickable(item.isEnabled);
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final SwitchRowBinding binding = SwitchRowBinding.inflate(inflater, parent, false);
        return new FilterViewHolder(binding);
    }

    /**
     * View holder class for showing indiviual filter items in the list
     */
    class FilterViewHolder extends RecyclerView.ViewHolder{

        /**
         * The item currently linked to this view
         */
        public FilterItem item;

        /**
         * Item view toggle switch
         */
        Switch toggle;

        /**
         * Filter label
         */
        TextView label;

        /**
         * Filter icon
         */
        ImageView icon;
        private SwitchRowBinding binding;

        public FilterViewHolder(@NonNull SwitchRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            bindViews();
            //Init the click listener that will toggle the item's switch

            itemView.setOnClickListener(v -> {
                // onClick_EXIT() sits in finally so every onClick_ENTER(v) gets a matching onClick_EXIT(), even when toggleItem
                // throws.
                com.dynatrace.android.callback.Callback.onClick_ENTER(v);
                try {
                    toggleItem(v);
                } finally {
                    com.dynatrace.android.callback.Callback.onClick_EXIT();
                }
            });
        }

        /**
         * Bind class members to view UI elements
         */
        private void bindViews() {
            icon = binding.iconView;
            label = binding.titleView;
            toggle = binding.toggle;
        }

        /**
         * Handle item toggle event
         */
        private void toggleItem(View v) {
            // Flips isOn on the shared item object, so a later rebind shows the new state.
            item.isOn ^= true;
            item.source = FilterItem.Source.Manual;
            toggle.setChecked(item.isOn);

            listener.onFilterSelected(item);
        }
    }

}
