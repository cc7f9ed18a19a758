/*
 * Builds a RecyclerView list of selectable items, mixing three row kinds: item rows, separator
 * rows and an optional "Unspecified" row. filterAndSetItems is the entry point. It may filter
 * users by id and sort them by name, then moves the current user to the top and calls buildRows.
 * buildRows and appendRows turn the items into rows and decide where separators go.
 * getItemViewType, onCreateViewHolder and onBindViewHolder then read that shared rows list by
 * position to pick a layout and a bind method. Selection state lives in selectedItem and is read
 * again on every bind.
 */
package com.evrinex.bim.docs.ui.base.selectablelist;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.ListableItem;
import com.evrinex.bim.docs.data.model.user.CurrentUser;
import com.evrinex.bim360.docs.R;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import v5.ViewUtils2;

public class BaseSelectableListAdapter<S extends ListableItem>
        extends RecyclerView.Adapter<BaseSelectableListAdapter.BaseItemListHolder> {

    public interface ItemClickListener<S extends ListableItem> {
        /**
         * Called when a row of the list is clicked.
         *
         * @param item     Clicked item, or null for the "Unspecified" row.
         * @param selected Selection flag passed along with the item.
         */
        void onItemClick(@Nullable final S item, final Boolean selected);
    }

    public interface ListRow<S extends ListableItem> {
        boolean isChecked();

        S getItem();

        int getType();
    }

    /**
     * Wraps one item. The checked flag receives the letter flag from createItemRow, so isChecked
     * reports whether this row starts a new first letter, not whether it is selected.
     */
    public static class ListItem<S extends ListableItem> implements ListRow<S> {

        private Resources resources;

        private S item;

        private boolean checked;


        public ListItem(Resources resources, S item, boolean checked) {
            this.resources = resources;
            this.item = item;
            this.checked = checked;
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        /**
         * Returns the upper-cased first character of the display name, or "" when the name is
         * empty, so "bob" gives "B".
         */
        public String getLetter() {
            return ViewUtils2.isEmpty(item.getDisplayName(resources)) ? "" :
                    item.getDisplayName(resources).substring(0, 1).toUpperCase();
        }

        @Override
        public S getItem() {
            return item;
        }

        @Override
        public int getType() {
            return TYPE_ITEM;
        }
    }

    /**
     * Stands for "no value" and has no item. A click on it reports null to the listener, and
     * isSelected(null) treats it as selected when nothing else is.
     */
    public static class UnspecifiedItem<S extends ListableItem> implements ListRow<S> {

        protected UnspecifiedItem() {
        }

        @Override
        public boolean isChecked() {
            return true;
        }

        public String getLetter() {
            return "";
        }

        @Override
        public S getItem() {
            return null;
        }

        @Override
        public int getType() {
            return TYPE_UNSPECIFIED;
        }
    }

    private static class SeparatorItem<S extends ListableItem> implements ListRow<S> {

        @Override
        public boolean isChecked() {
            return false;
        }

        @Override
        public S getItem() {
            return null;
        }

        @Override
        public int getType() {
            return TYPE_SEPARATOR;
        }
    }

    public static class BaseItemListHolder extends RecyclerView.ViewHolder {

        @Nullable @BindView(R.id.name) public TextView name;

        @Nullable @BindView(R.id.color_marker) public View colorMarker;

        @Nullable @BindView(R.id.check_box) public CheckBox checkbox;

        @Nullable @BindView(R.id.description) public TextView description;

        @Nullable @BindView(R.id.letter) public TextView letter;

        @Nullable @BindView(androidx.appcompat.R.id.checked) public View checked;

        @Nullable @BindView(R.id.separator) public View separator;

        @Nullable @BindView(R.id.company) public TextView company;

        public BaseItemListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * getType returns one of these codes, and onCreateViewHolder gets it back as viewType to
     * choose the layout.
     */
    public static final int TYPE_ITEM = 0;
    private static final int TYPE_SEPARATOR = 1;
    private static final int TYPE_UNSPECIFIED = 2;

    protected CurrentUser currentUser;
    protected S selectedItem;
    /**
     * When non-empty, filterAndSetItems keeps only CurrentUser items whose user id appears in this
     * list.
     */
    protected List<String> filterIds;
    /**
     * User id that filterAndSetItems makes the selected item if it passes the filter; it has no
     * effect when no filter is set.
     */
    protected String defaultId;
    /**
     * Rows currently shown. Positions in the adapter index straight into this list.
     */
    protected List<ListRow<S>> rows = new ArrayList<>();
    private boolean multiSelectEnabled = false;
    private boolean letterHeadersOnly = false;
    protected ItemClickListener<S> listener;
    protected String searchQuery;

    /**
     * Constructor
     *
     * @param listener           Listener that will be receiving notifications for the item
     *                           click events
     * @param multiSelectEnabled Is multi select flow
     * @param letterHeadersOnly  Should show only letter headers as separator
     */
    public BaseSelectableListAdapter(ItemClickListener<S> listener, boolean multiSelectEnabled,
            boolean letterHeadersOnly) {
        this.listener = listener;
        this.multiSelectEnabled = multiSelectEnabled;
        this.letterHeadersOnly = letterHeadersOnly;
    }

    private List<S> moveCurrentUserFirst(List<S> items) {
        // The check goes by equals, and only the first match is moved. If currentUser is absent,
        // or null and not in the list, the list comes back unchanged.
        if (items.contains(currentUser)) {
            items.remove(currentUser);
            items.add(0, (S) currentUser);
        }
        return items;
    }

    private void onItemClicked(final ListableItem item, final View v) {
        ((ItemClickListener) listener).onItemClick(item, Boolean.TRUE);
    }

    private void onUnspecifiedClicked(final View v) {
        listener.onItemClick(null, Boolean.TRUE);
    }

    /**
     * Null users or null names sort after named ones, and the stable Collections.sort keeps them
     * in input order. Case is ignored: "bob" sorts after "Alice".
     */
    private static int compareByName(final CurrentUser lhs, final CurrentUser rhs) {
        final String lhsName = lhs == null ? null : lhs.getName();
        final String rhsName = rhs == null ? null : rhs.getName();
        if (lhsName == null || rhsName == null) {
            return lhsName == null ? (rhsName == null ? 0 : 1) : -1;
        }

        return lhsName.compareToIgnoreCase(rhsName);
    }

    private List<ListRow<S>> buildRows(Resources r, List<S> items) {
        // Show "Unspecified" choice...
        List<ListRow<S>> rows = new ArrayList<>();

        // The "Unspecified" row is added only in multi-select mode, and always as row 0.
        if (multiSelectEnabled) {
            rows.add(new UnspecifiedItem<>());
        }

        return appendRows(r, items, rows);
    }

    /**
     * Both names must be non-null; an empty name differs only from a non-empty one.
     */
    private boolean firstLetterDiffers(String itemName, String previousItemName) {
        // When either name is empty, the result is true only if exactly one is empty: "" against
        // "" gives false, "" against "Bob" gives true.
        if (itemName.isEmpty() || previousItemName.isEmpty()) {
            return itemName.isEmpty() != previousItemName.isEmpty();
        }
        // Compares the first characters in lower case, so "alice" and "Amy" share a letter.
        return itemName.toLowerCase()
                .charAt(0) != previousItemName.toLowerCase()
                .charAt(0);
    }

    public void setSelectedItem(S item) {
        selectedItem = item;
    }

    public void filterAndSetItems(Resources r, List<S> items) {

        List<S> filtered = new ArrayList<>();
        // A null or empty filter list skips filtering, sorting and moving the current user, and
        // builds rows from items as given.
        if (filterIds != null && !filterIds.isEmpty()) {
            for (String filterId : filterIds) {
                for (S item : items) {
                    // Only CurrentUser items can pass the filter, so any other kind of item is
                    // dropped when a filter is set.
                    if (item instanceof CurrentUser) {
                        String id = ((CurrentUser) item).getUserId();
                        // The outer loop runs over filter ids, so an item listed under two equal
                        // ids is added twice. The later sort decides the final order anyway.
                        if (id != null && id.equals(filterId)) {
                            filtered.add(item);

                            // Auto-select the default item
                            if (defaultId != null && id.equals(defaultId)) {
                                selectedItem = item;
                            }
                        }
                    }
                }
            }

            if (!filtered.isEmpty() && filtered.get(0) instanceof CurrentUser) {
                Collections.sort(filtered,
                        (final S lhs, final S rhs) ->
                                compareByName((CurrentUser) lhs, (CurrentUser) rhs)
                );
            }

            // The current user is moved to the top only after sorting, so it stays first whatever
            // its name.
            filtered = moveCurrentUserFirst(filtered);

            // Rows are replaced without notifying the adapter, so a caller that needs a redraw
            // must call notifyDataSetChanged itself.
            this.rows = buildRows(r, filtered);
        } else {
            this.rows = buildRows(r, items);
        }
    }

    @Override
    public void onBindViewHolder(BaseItemListHolder holder, int position) {
        final ListRow<S> row = this.rows.get(position);
        final int type = row.getType();

        // A row type outside the three constants is left unbound.
        switch (type) {
            case TYPE_ITEM :
                bindItemRow(holder, row);
                break;
            case TYPE_SEPARATOR :
                bindSeparatorRow(holder, row);
                break;
            case TYPE_UNSPECIFIED :
                bindUnspecifiedRow(holder, (UnspecifiedItem<S>) row);
                break;
        }
    }

    @CallSuper
    protected List<ListRow<S>> appendRows(Resources r, List<S> items,
            List<ListRow<S>> result) {
        for (int i = 0; i < items.size(); i++) {
            final S item = items.get(i);

            // A letter starts at the first item and wherever the first letter changes.
            boolean shouldStickLetter = (i == 0) ||
                    (i > 0 && firstLetterDiffers(item.getDisplayName(r), items.get(i - 1)
                            .getDisplayName(r)));

            // The first item gets a section row only in multi-select mode, where it follows the
            // Unspecified row. Later items get one either on every item, or, with
            // letterHeadersOnly, only where the first letter changes. Example with Alice, Amy,
            // Bob, multi-select off and letterHeadersOnly on: Alice gets no section because
            // multi-select is off, Amy gets none because the letter is the same, and Bob gets a
            // separator. The rows are Alice, Amy, separator, Bob.
            boolean shouldShowSection = i == 0 ? isMultiSelectEnabled() :
                    !letterHeadersOnly || shouldStickLetter;

            if (shouldShowSection) {
                final ListRow<S> sectionRow = createSectionRow(item);
                // Subclasses may return null from createSectionRow to add no section row for this
                // item.
                if (sectionRow != null) {
                    result.add(sectionRow);
                }
            }
            result.add(createItemRow(r, item, shouldStickLetter));
        }

        return result;
    }

    /**
     * Allows subclasses to create custom rows with data extracted from the item before
     * {@link #createItemRow(Resources, ListableItem, boolean)} is called.
     * Created rows will be added before calling createItemRow method for the same item.
     * Return <code>null</code> for not adding additional row.
     *
     * @param item The item for which we will create new {@link ListRow} by calling
     *             {@link #createItemRow(Resources, ListableItem, boolean)}
     * @return New row to be added or {@code null}.
     */
    protected ListRow<S> createSectionRow(S item) {
        return new SeparatorItem<>();
    }

    public void setMultiSelectEnabled(boolean multiSelectEnabled) {
        this.multiSelectEnabled = multiSelectEnabled;
    }

    @Override
    public BaseItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The separator layout is the default. Item and Unspecified rows share the item layout,
        // and their holder fields stay null for views the layout lacks.
        int layout = R.layout.item_list_item_separator;
        if (viewType == TYPE_ITEM || viewType == TYPE_UNSPECIFIED) {
            layout = R.layout.item_list_item;
        }

        return new BaseItemListHolder(layoutInflater.inflate(layout, parent, false));
    }

    protected void bindItemRow(RecyclerView.ViewHolder holder, ListRow<S> row) {
        final S item = row.getItem();
        final BaseItemListHolder itemRowHolder = ((BaseItemListHolder) holder);
        final Context context = itemRowHolder.itemView.getContext();

        // The check mark view is shown only when isSelected matches this item's id with the
        // current selection.
        ViewUtils2.setVisibleOrGone(this.isSelected(item), itemRowHolder.checked);
        // The click listener is set again on each bind, so a recycled view always reports the item
        // now bound to it.
        itemRowHolder.itemView.setOnClickListener(view -> onItemClicked(item, view));
        itemRowHolder.name.setText(item.getDisplayName(context.getResources()));

        ViewUtils2.setVisibleOrInvisible(row.isChecked(), itemRowHolder.letter);
        ViewUtils2.hide(itemRowHolder.letter);
    }

    protected boolean isMultiSelectEnabled() {
        return multiSelectEnabled;
    }

    protected void bindUnspecifiedRow(BaseItemListHolder holder, UnspecifiedItem<S> item) {
        final Context context = holder.itemView.getContext();
        holder.itemView.setOnClickListener(this::onUnspecifiedClicked);
        holder.name.setText(context.getString(R.string.unspecified));
        // The check mark shows on the Unspecified row only in multi-select mode and while no item
        // is selected.
        ViewUtils2.setVisibleOrGone(multiSelectEnabled && selectedItem == null, holder.checked);
        ViewUtils2.hide(holder.letter);
    }

    public void bindSeparatorRow(BaseItemListHolder holder, ListRow<S> row) {
        // Does nothing by default.
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.rows.get(position)
                .getType();
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    /**
     * Subclasses can return their own row types here. The letter flag becomes ListItem's checked
     * value.
     */
    protected ListRow<S> createItemRow(Resources resources, S item, boolean letter) {
        return new ListItem<>(resources, item, letter);
    }

    protected boolean isSelected(S item) {
        // --- Unspecified case
        if (item == null) {
            // A null item is the Unspecified row, which counts as selected only when nothing is
            // selected.
            return selectedItem == null;
        }

        // --- Selected item case
        return selectedItem != null && item.getId()
                .equals(selectedItem.getId());
    }
}
