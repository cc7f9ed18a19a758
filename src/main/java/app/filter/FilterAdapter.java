/*
 * Shows one row per filter type in a RecyclerView, with the type's display text as the title and
 * its current value below it, and hands the tapped row's filter type to a selection listener. The
 * owner pushes state in through setFilterTypes, setValueText and setDateFilter. None of these
 * refreshes rows by itself, so the owner must notify the adapter before a change shows. The date
 * formatter is injected only when the adapter is attached to a RecyclerView whose context is a
 * BaseActivity. Until then, created-date ranges are not formatted.
 */
package app.filter;

import tracing.TraceSection;
import app.ui.binding.RowBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.filter.FilterType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.res.StringIds;
import app.util.AppUtils2;
import app.util.DateUtils;

import R.BaseActivity;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * Set in onAttachedToRecyclerView through the component's inject and null until then, which is
     * why onBindViewHolder checks it before formatting a range.
     */
    @Inject
    DateUtils formatter;

    /**
     * Row order. setFilterTypes swaps in the caller's list as it is, so position indexes that list
     * directly.
     */
    private List<FilterType> filterTypes = new ArrayList<>();

    /**
     * Value text keyed by filter type. A later setValueText for the same type replaces the earlier
     * value, and a missing, null or empty value shows the emptyText placeholder.
     */
    private HashMap<FilterType, String> selectedValues = new HashMap<>();

    /**
     * Read only for the CREATED_ON_DATE_WITH_CALENDAR row, and only while customDateText is null.
     */
    private Pair<Date, Date> dateRange;

    /**
     * When non-null, it is shown for the date row in place of any dateRange.
     */
    private String customDateText;

    /**
     * May be null, in which case notifyListener drops the click.
     */
    private final FilterSelectionListener listener;

    FilterAdapter(FilterSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToParent false because RecyclerView adds the item view to the list
        // itself.
        final RowBinding binding = RowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FilterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {

        Context context = holder.itemView.getContext();
        FilterType filterType = filterTypes.get(position);

        String textValue = selectedValues.get(filterType);
        holder.title.setText(filterType.displayText(context.getResources()));
        holder.value.setText(AppUtils2.isNullOrEmpty(textValue) ? context.getString(StringIds.emptyText) : textValue);

        // The date row's text is replaced only if that row already has a non-null value, and
        // customDateText wins over dateRange. Example: value set, customDateText null, range set
        // and formatter injected gives "start - end" as formatted below. With no formatter, the
        // plain value stays.
        if (filterType.equals(FilterType.CREATED_ON_DATE_WITH_CALENDAR) && textValue != null && (dateRange != null || customDateText != null)) {
            if (customDateText != null) {
                holder.value.setText(customDateText);
            } else {
                Date start = dateRange.first;
                Date end = dateRange.second;
                if (formatter != null) {
                    // Same month: the start uses pattern D and the end uses DM. Otherwise both
                    // ends use DM.
                    if (formatter.isSameMonth(start, end)) {
                        holder.value.setText(formatter.formatWithPattern(DateUtils.DatePattern.D, start) + " - " + formatter.formatWithPattern(DateUtils.DatePattern.DM, end));
                    } else {
                        holder.value.setText(formatter.formatWithPattern(DateUtils.DatePattern.DM, start) + " - " + formatter.formatWithPattern(DateUtils.DatePattern.DM, end));
                    }
                }
            }
        }
        // Reset on every bind because a holder can be reused for another position. The lambda
        // captures this row's filterType.
        holder.itemView.setOnClickListener(view -> dispatchItemClick(FilterAdapter.this, filterType, view));
    }

    /**
     * Brackets the listener call between TraceSection begin and end. The finally makes end run
     * even if the listener throws.
     */
    private static void dispatchItemClick(FilterAdapter filterAdapter, FilterType filterType, View view) {
        TraceSection.begin(view);
        try {
            filterAdapter.notifyListener(filterType, view);
        } finally {
            TraceSection.end();
        }
    }

    public void setValueText(FilterType type, String value) {
        selectedValues.put(type, value);
    }

    /**
     * Only stores the values. The date row shows them at its next bind.
     */
    public void setDateFilter(Pair<Date, Date> dateRange, String customDateText) {
        this.dateRange = dateRange;
        this.customDateText = customDateText;
    }

    /**
     * The view argument is not read.
     */
    private void notifyListener(FilterType filterType, View view) {
        if (listener != null)
            listener.onFilterSelected(filterType);
    }

    @Override
    public int getItemCount() {
        return filterTypes.size();
    }

    /**
     * Injects the formatter here, once a context exists. The cast fails if the RecyclerView's
     * context is not a BaseActivity.
     */
    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
    }

    public void setFilterTypes(List<FilterType> filterTypes) {
        this.filterTypes = filterTypes;
    }

    /**
     * Exposes the binding's title and subtitle as title and value for onBindViewHolder.
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {

        TextView title;

        TextView value;

        private RowBinding binding;

        FilterViewHolder(RowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            bindViews();
        }

        private void bindViews() {
            title = binding.title;
            value = binding.subtitle;
        }
    }

    /**
     * FilterFragment passes its presenter as this listener.
     */
    interface FilterSelectionListener {
        void onFilterSelected(FilterType filterType);
    }
}
