/*
 * Extends the base selectable list adapter so that content rows show a checkbox reflecting whether
 * the item's id is in selectedIds. Each content row is wrapped in a CheckableItem holding its
 * checked flag; setSelectedIds refreshes those flags, and binding copies them into the checkbox.
 * Taps on the row and on the checkbox both report the item and its selection state at bind time to
 * the click listener, each inside a trace section.
 */
package app.selectablelist;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.res.LayoutIds;
import tracing.TraceSection;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectableListAdapter<S extends Selectable>
        extends com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter<S> {

    /**
     * setSelectedIds replaces this with the caller's own list object. Through the fragment that is
     * the presenter's list, so later presenter changes show up here too.
     */
    protected List<String> selectedIds = new ArrayList<>();

    public SelectableListAdapter(OnItemClickListener<S> itemClickListener,
                                 boolean isHeaderVisible,
                                 boolean isGroupBySection) {
        super(itemClickListener, isHeaderVisible, isGroupBySection);
    }

    private static class CheckableItem<S extends Selectable> extends ContentItem<S> {
        private boolean checked;

        public CheckableItem(Resources resources,
                             S item,
                             boolean showSections,
                             boolean checked) {
            super(resources, item, showSections);
            this.checked = checked;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    @Override
    protected ListItem<S> createContentItem(Resources resources, S item, boolean showSections) {
        // The checked flag is fixed when the item is created and is updated only by
        // setSelectedIds.
        boolean isSelected = selectedIds.contains(item.getId());
        return new CheckableItem<>(resources, item, showSections, isSelected);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is a content row, any other type uses the header layout
        final int layoutId =
                viewType != 0 ? LayoutIds.item_list_header : LayoutIds.item_serviceplan;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public void setSelectedIds(List<String> selectedIds) {
        // A null list is ignored, leaving the previous selection and checked flags in place.
        if (selectedIds == null) {
            return;
        }

        this.selectedIds = selectedIds;
        for (final ListItem listItem : items) {
            // Type 0 items are the content rows built by createContentItem, so for them the cast
            // to CheckableItem holds.
            if (listItem.getType() == 0) {
                ((CheckableItem) listItem).setChecked(
                        this.selectedIds.contains(listItem.getItem().getId()));
            }
        }
    }

    @Override
    protected void bindContentItem(RecyclerView.ViewHolder holder, ListItem<S> itemInfo) {
        super.bindContentItem(holder, itemInfo);

        final ViewHolder viewHolder = (ViewHolder) holder;
        final CheckableItem checkableItem = (CheckableItem) itemInfo;
        final S item = itemInfo.getItem();
        // Captured now, so both click handlers report the state at bind time; a change needs a
        // rebind, which showSelectedIds forces with notifyDataSetChanged.
        boolean isSelected = selectedIds.contains(item.getId());

        viewHolder.checkBox.setChecked(checkableItem.isChecked());
        viewHolder.checkBox.setOnClickListener(view -> handleCheckClick(this, item, isSelected, view));
        // Content rows always show the checkbox and hide the selected icon.
        AppUtils2.setVisible(viewHolder.checkBox);
        AppUtils2.setGone(viewHolder.selectedIcon);

        viewHolder.itemView.setOnClickListener(view -> handleRowClick(this, item, isSelected, view));
    }

    private static <S extends Selectable> void handleRowClick(SelectableListAdapter<S> that,
                                                              S item,
                                                              boolean isSelected,
                                                              View view) {
        TraceSection.enter(view);
        // The finally block closes the trace section even when the listener throws.
        try {
            that.notifyRowClicked(item, isSelected, view);
        } finally {
            TraceSection.exit();
        }
    }
    private static <S extends Selectable> void handleCheckClick(SelectableListAdapter<S> that,
                                                                S item,
                                                                boolean isSelected,
                                                                View view) {
        TraceSection.enter(view);
        try {
            that.notifyCheckClicked(item, isSelected, view);
        } finally {
            TraceSection.exit();
        }
    }
    private void notifyRowClicked(S item, boolean isSelected, View v) {
        listener.onItemClicked(item, isSelected);
    }

    /**
     * Row taps and checkbox taps both reach onItemClicked with the same arguments.
     */
    private void notifyCheckClicked(S item, boolean isSelected, View v) {
        listener.onItemClicked(item, isSelected);
    }
}
