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

import com.evrinex.bim.docs.data.model.Selectable;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.AppUtils2;

import app.res.LayoutIds;
import app.res.ResourceIds2;
import app.res.ResourceIds;

import tracing.TraceSection;

/**
 * The selectable list adapter that allows selection of a select-able object.
 *
 * @param <S> the type of selectable.
 */
@SuppressWarnings("WeakerAccess")
public class SelectableListAdapter<S extends Selectable> extends RecyclerView.Adapter<SelectableListAdapter
    .ViewHolder> {

    /**
     * View type codes. The header and content types both use the item layout, and every other
     * type, including unknown ones, uses the spacer layout.
     */
    private static final int TYPE_HEADER_ITEM = 2;
    private static final int TYPE_CONTENT_ITEM = 0;
    private static final int TYPE_EMPTY_ITEM = 1;

    protected List<ListItem<S>> items = new ArrayList<>();
    protected OnItemClickListener<S> listener;
    protected String filterText;
    protected List<String> userIds;
    private boolean headerEnabled;
    protected S selectedItem;
    protected UserEntity currentUser;
    protected String currentUserOxygenId;
    private boolean groupSections;

    public SelectableListAdapter(OnItemClickListener<S> onItemClickListener, boolean headerEnabled, boolean groupSections) {
        this.listener = onItemClickListener;
        this.headerEnabled = headerEnabled;
        this.groupSections = groupSections;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position's type comes from its ListItem, so types change only when setItems
        // rebuilds the list.
        return items.get(position).getType();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        int layoutId;
        switch (viewType) {
            case TYPE_HEADER_ITEM:
            case TYPE_CONTENT_ITEM:
                layoutId = LayoutIds.item_layout;
                break;
            case TYPE_EMPTY_ITEM:
            default:
                layoutId = LayoutIds.spacer_layout;
                break;
        }
        return new ViewHolder(inflater.inflate(layoutId, parent, false));
    }

    /**
     * Binds the item at the given position according to its type.
     *
     * @param holder - ViewHolder
     * @param position - int
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Items reporting the header type are cast to HeaderItem, so any ListItem that returns
        // TYPE_HEADER_ITEM has to be a HeaderItem.
        ListItem item = items.get(position);

        switch (item.getType()) {
            case TYPE_CONTENT_ITEM:
                bindContentItem(holder, item);
                break;

            case TYPE_HEADER_ITEM:
                bindHeaderItem(holder, (HeaderItem<S>) item);
                break;

            case TYPE_EMPTY_ITEM:
                bindEmptyItem(holder, item);
                break;

            default:
                break;
        }
    }

    public void setFilterText(String filterText) {
        this.filterText = filterText;
    }

    public void setSelectedItem(S item) {
        this.selectedItem = item;
    }

    public void setHeaderEnabled(boolean headerEnabled) {
        this.headerEnabled = headerEnabled;
    }

    protected boolean isHeaderEnabled() {
        return headerEnabled;
    }

    /**
     * Listener for clicks on list items.
     *
     * @param <S> click item
     */
    public interface OnItemClickListener<S extends Selectable> {

        /**
         * On item click.
         *
         * @param item the item
         */
        void onItemClicked(S item, Boolean isHeaderItem);
    }

    /**
     * A class to hold views for our Selectable contents
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @Nullable public TextView titleView;
        @Nullable public TextView subtitleView;
        @Nullable public TextView initialView;
        @Nullable public TextView badgeView;
        @Nullable public View container;
        @Nullable public View selectedIcon;
        @Nullable public CheckBox checkBox;
        @Nullable public View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            bindViews();
        }

        private void bindViews() {
            titleView = (TextView) itemView.findViewById(ResourceIds.title);
            container = itemView.findViewById(ResourceIds.container);
            checkBox = itemView.findViewById(ResourceIds.checkBox);
            subtitleView = (TextView) itemView.findViewById(ResourceIds.role);
            initialView = (TextView) itemView.findViewById(ResourceIds.initial);
            selectedIcon = itemView.findViewById(ResourceIds.item_selected_icon);
            divider = itemView.findViewById(ResourceIds.divider);
            badgeView = (TextView) itemView.findViewById(ResourceIds.company);
        }
    }

    /**
     * A class to present a list item.
     *
     * @param <S> The template parameter extending Selectable.
     */
    public interface ListItem<S extends Selectable> {

        S getItem();

        int getType();

        boolean isSelectable();
    }

    /**
     * If userIds is non-empty, only UserEntity items whose oxygenId appears in userIds are kept.
     * They are sorted by name and the current user is moved to the top. Otherwise all items are
     * used in the given order.
     */
    public void setItems(Resources resources, List<S> items) {
        List<S> usersList = new ArrayList<>();

        if (userIds != null && !userIds.isEmpty()) {
            for (String userId : userIds) {
                for (S item : items) {
                    if (item instanceof UserEntity) {
                        String id = ((UserEntity) item).oxygenId();
                        if (id != null && id.equals(userId)) {
                            // An item is added once for each matching id, so a repeated id in
                            // userIds repeats the item.
                            usersList.add(item);
                            if (currentUserOxygenId != null && id.equals(currentUserOxygenId)) {
                                // If several kept users match currentUserOxygenId, the last one
                                // found becomes the selection.
                                selectedItem = item;
                            }
                        }
                    }
                }
            }
            // check if the items are users
            if (!usersList.isEmpty() && usersList.get(0) instanceof UserEntity) {
                // sort users by name
                Collections.sort(usersList,
                    (lhs, rhs) -> compareUsersByName((UserEntity) lhs, (UserEntity) rhs));
            }

            // Replaces the parameter with the filtered list, so only the kept users are built into
            // rows.
            items = moveCurrentUserToTop(usersList);
            this.items = buildItems(resources, items);
        } else {
            this.items = buildItems(resources, items);
        }
    }

    /**
     * Build a list of items
     *
     * @param res            resources required to populate items
     * @param selectableList to read from
     * @return a list of sorted items by display title
     */
    private List<ListItem<S>> buildItems(Resources res, List<S> selectableList) {
        final List<ListItem<S>> itemList = new ArrayList<>();

        // When enabled, the header row always comes first, ahead of every section.
        if (headerEnabled) {
            itemList.add(new HeaderItem<S>());
        }

        return buildSections(res, selectableList, itemList);
    }

    /**
     * Build sections for items
     *
     * @param res            resources required to populate items
     * @param selectableList to read from
     * @param itemList       of items to build
     * @return a list of sorted items by display title
     */
    @CallSuper
    protected List<ListItem<S>> buildSections(Resources res, List<S> selectableList, List<ListItem<S>> itemList) {
        // Example with the header enabled, grouping on, and titles "Anna", "Adam", "Bob": header,
        // spacer, Anna, Adam, spacer, Bob. With grouping off, every item after the first is
        // preceded by a spacer.
        for (int i = 0; i < selectableList.size(); i++) {
            final S currentItem = selectableList.get(i);
            // the first item, or an item whose initial differs from the previous one, starts a section
            boolean lastItemInitial = i == 0 || (i > 0 && isDifferentInitial(currentItem.getDisplayTitle(res),
                selectableList.get(i - 1).getDisplayTitle(res)));

            boolean isHeader;
            if (i == 0) {
                isHeader = isHeaderEnabled();
            } else if (groupSections) {
                isHeader = lastItemInitial;
            } else {
                isHeader = true;
            }

            if (isHeader) {
                ListItem<S> header = createHeaderItem(currentItem);
                // A subclass may return null from createHeaderItem to leave out the separator.
                if (header != null) {
                    itemList.add(header);
                }
            }

            // The section-start flag becomes the content item's third argument, which ContentItem
            // returns from isSelectable.
            itemList.add(createContentItem(res, currentItem, lastItemInitial));
        }

        return itemList;
    }

    /**
     * Returns true if currentInitial is different from lastinitial
     *
     * @param currentInitial - String
     * @param lastInitial - String
     * @return boolean
     */
    private boolean isDifferentInitial(String currentInitial, String lastInitial) {
        // Both titles have to be non-null; an empty title differs only from a non-empty one.
        if (currentInitial.isEmpty() || lastInitial.isEmpty()) {
            return currentInitial.isEmpty() != lastInitial.isEmpty();
        }
        return currentInitial.toLowerCase().charAt(0) != lastInitial.toLowerCase().charAt(0);
    }

    /**
     * Returns a new ListItem to use in the ListAdapter
     * By default, it instantiates a ContentItem
     * <p>
     * Subclasses can overwrite this to use other types of ListItems
     *
     * @param res               resources required to populate items
     * @param selectable        that contains the data
     * @param isSectionGroupper true if the item starts a new section
     */
    protected ListItem<S> createContentItem(Resources res, S selectable, boolean isSectionGroupper) {
        return new ContentItem<S>(res, selectable, isSectionGroupper);
    }

    /**
     * Returns a new ListItem to use in the ListAdapter
     * By default, it instantiates a SpacerItem
     * <p>
     * Subclasses can overwrite this to use other types of ListItems
     *
     * @param itemToGroup - selectable object that contains the data
     */
    protected ListItem<S> createHeaderItem(S itemToGroup) {
        return new SpacerItem<S>();
    }

    protected void bindContentItem(RecyclerView.ViewHolder holder, ListItem<S> item) {
        final S s = item.getItem();
        ViewHolder viewHolder = (ViewHolder) holder;
        Context context = viewHolder.itemView.getContext();

        // Selection is matched by id, so a different object with the same id is still shown as
        // selected.
        boolean selected = isSelected(s);
        AppUtils2.setVisibleOrGone(selected, viewHolder.selectedIcon);

        viewHolder.itemView.setOnClickListener(v -> {
            onItemClickWrapper(SelectableListAdapter.this, s, v);
        });

        viewHolder.titleView.setText(s.getDisplayTitle(context.getResources()));
        AppUtils2.setVisibleOrInvisible(item.isSelectable(), viewHolder.initialView);
        AppUtils2.setGone(viewHolder.initialView);
    }

    protected void bindHeaderItem(ViewHolder holder, HeaderItem<S> item) {
        ViewHolder viewHolder = holder;
        Context context = viewHolder.itemView.getContext();

        viewHolder.itemView.setOnClickListener(v -> {
            onHeaderClickWrapper(SelectableListAdapter.this, v);
        });

        viewHolder.titleView.setText(context.getString(ResourceIds2.default_header_text));

        // The header's tick appears only when headers are enabled and nothing is selected.
        AppUtils2.setVisibleOrGone(headerEnabled && selectedItem == null, viewHolder.selectedIcon);

        AppUtils2.setGone(viewHolder.initialView);
    }

    /**
     * Binds an empty item, implemented by subclasses
     *
     * @param holder item that wraps the layout
     * @param item - the item with details
     */
    @SuppressWarnings("unused")
    public void bindEmptyItem(ViewHolder holder, ListItem<S> item) {
        // do nothing on base class
    }

    /**
     * Sends the action to listener.onItemClicked.
     *
     * @param item the item
     */
    private void notifyItemClicked(S item, View view) {
        listener.onItemClicked(item, false);
    }

    /**
     * Force current user entity to be at the top of the list
     *
     * @param usersList - list of users
     * @return the modified users list
     */
    private List<S> moveCurrentUserToTop(List<S> usersList) {
        // contains and remove rely on equals. The current user moves to index 0 only if it is
        // already in the list.
        if (usersList.contains(currentUser)) {
            usersList.remove(currentUser);
            usersList.add(0, (S) currentUser);
        }
        return usersList;
    }

    private void notifyHeaderClicked(View view) {
        // A header click reports a null item, which isSelected treats as the "no selection"
        // choice.
        listener.onItemClicked(null, true);
    }

    private static int compareUsersByName(UserEntity a, UserEntity b) {
        // A null user or null name sorts after named ones. Collections.sort is stable, so such
        // entries keep their relative order.
        final String aName = a == null ? null : a.nameRaw();
        final String bName = b == null ? null : b.nameRaw();
        if (aName == null || bName == null) {
            return aName == null ? (bName == null ? 0 : 1) : -1;
        }

        return aName.compareToIgnoreCase(bName);
    }

    /**
     * Returns true if the given object is selected.
     *
     * @param object to check if selected
     * @return boolean
     */
    protected boolean isSelected(S object) {
        // A null object stands for the header, which counts as selected only when nothing else is.
        if (object == null) {
            return selectedItem == null;
        }

        return selectedItem != null && object.getId().equals(selectedItem.getId());
    }

    /**
     * A simple list item that represents a common select-able object.
     *
     * @param <S> The template parameter extending Selectable.
     */
    public static class ContentItem<S extends Selectable> implements ListItem<S> {

        private S selectable;
        private Resources resources;
        private boolean selected;

        public ContentItem(Resources res, S selectable, boolean selected) {
            this.resources = res;
            this.selectable = selectable;
            this.selected = selected;
        }

        @Override
        public S getItem() {
            return selectable;
        }

        @Override
        public int getType() {
            return TYPE_CONTENT_ITEM;
        }

        @Override
        public boolean isSelectable() {
            // Returns the section-start flag passed to the constructor.
            return selected;
        }

        @SuppressWarnings("unused")
        public String getSectionLetter() {
            String letter = "";
            if (!AppUtils2.isNullOrEmpty(selectable.getDisplayTitle(resources))) {
                // Uses the upper-cased first character of the title. A null or empty title gives
                // "".
                letter = selectable.getDisplayTitle(resources).substring(0, 1).toUpperCase();
            }
            return letter;
        }
    }

    /**
     * A header list item.
     *
     * @param <S>
     */
    public static class HeaderItem<S extends Selectable> implements ListItem<S> {

        protected HeaderItem() {
        }

        @Override
        public S getItem() {
            return null;
        }

        @Override
        public int getType() {
            return TYPE_HEADER_ITEM;
        }

        @Override
        public boolean isSelectable() {
            return true;
        }

        @SuppressWarnings("unused")
        public String getSectionLetter() {
            return "";
        }
    }

    /**
     * Wrapper for TraceSection implementation of onItemClicked
     *
     * @param adapter  to use for this item
     * @param selected item that was clicked
     */
    private static <S extends Selectable> void onItemClickWrapper(SelectableListAdapter<S> adapter, S selected, View v) {
        TraceSection.begin(v);
        try {
            adapter.notifyItemClicked(selected, v);
        } finally {
            // Ending in finally closes the trace section even if the listener throws.
            TraceSection.end();
        }
    }

    private static void onHeaderClickWrapper(final SelectableListAdapter adapter, final View v) {
        TraceSection.begin(v);
        try {
            adapter.notifyHeaderClicked(v);
        } finally {
            TraceSection.end();
        }
    }

    /**
     * Row type for section separators. It carries no item and is bound through bindEmptyItem.
     */
    private static class SpacerItem<S extends Selectable> implements ListItem<S> {

        @Override
        public boolean isSelectable() {
            return false;
        }

        @Override
        public S getItem() {
            return null;
        }

        @Override
        public int getType() {
            return TYPE_EMPTY_ITEM;
        }
    }
}
