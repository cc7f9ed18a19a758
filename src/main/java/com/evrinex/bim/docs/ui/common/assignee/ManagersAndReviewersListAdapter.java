/*
 * Feeds a selectable list of users for picking managers and reviewers, building on the row list
 * and selection state of BaseSelectableListAdapter. filterAndSetItems first reads the current user
 * from the session. createItemForUser then drops that user's row, and createItem marks it and
 * turns off its multi-select. onCreateViewHolder picks a layout per view type, and
 * onBindViewHolder binds user rows (type 0) itself through bindItemRow while other row types go to
 * the base class. Clicking a user row hands that user to the item click listener.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import di.AppSession;

import com.evrinex.bim.docs.data.model.user.CurrentUser;
import com.evrinex.bim.docs.data.model.user.User;
import app.issue.model.UserType;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim360.docs.R;
import java.util.List;

import util.UserNameFormatter;
import v5.ViewUtils2;

public class ManagersAndReviewersListAdapter<S extends User>
        extends BaseSelectableListAdapter<S> {

    /**
     * Session used only to look up the current user each time items are filtered and set.
     */
    private AppSession component;


    /**
     * filterIds is stored in the inherited field for the base class's filtering; this form sets no
     * default assignee id.
     */
    public ManagersAndReviewersListAdapter(AppSession component,
                                   BaseSelectableListAdapter.ItemClickListener<S> listener,
                                   boolean multiSelect,
                                   List<String> filterIds) {
        super(listener, multiSelect, true);
        this.component = component;
        this.filterIds = filterIds;
    }

    /**
     * Same as the other constructor, but also stores the id of the default assignee in the
     * inherited defaultId.
     */
    public ManagersAndReviewersListAdapter(AppSession component,
                                   BaseSelectableListAdapter.ItemClickListener<S> listener,
                                   boolean multiSelect,
                                   List<String> filterIds,
                                   String defaultAssigneeId) {
        super(listener, multiSelect, true);
        this.component = component;
        this.filterIds = filterIds;
        this.defaultId = defaultAssigneeId;
    }


    /**
     * Rows reach here only through onBindViewHolder for view type 0, and the cast to AssigneeItem
     * holds because createItem builds every item row as one.
     */
    @Override
    protected void bindItemRow(RecyclerView.ViewHolder holder, ListRow<S> row) {
        Context context = holder.itemView.getContext();
        AssigneeListAdapter.AssigneeListHolder item = (AssigneeListAdapter.AssigneeListHolder) holder;

        AssigneeItem<S> assigneeItem = (AssigneeItem<S>) row;
        S user = row.getItem();
        UserType userType = user.getType();
        // The company line is shown only for user types that have a company. For USER rows it is
        // hidden again below when no company name can be formatted.
        ViewUtils2.setVisibleOrGone(userType.hasCompany(), item.company);

        switch (userType) {

            case USER:
                Resources res = context.getResources();
                UserNameFormatter.loadAvatar(context, user.getAvatar(),
                        item.profile_image,
                        R.drawable.circular_white_avatar_with_grey_background);

                // Invisible rather than gone, so the marker keeps its space and rows of other
                // users line up with the current user's row.
                ViewUtils2.setVisibleOrInvisible(assigneeItem.isCurrentUser(), item.me);

                String company = UserNameFormatter.getCompany(res, user);
                if (company != null) {
                    item.company.setText(company);
                } else {
                    ViewUtils2.setGone(item.company);
                }

                break;
        }

        // Selection state comes from the base class's isSelected, and a click always reports the
        // user as chosen through selectItem.
        boolean isSelected = isSelected(user);
        item.itemView.setSelected(isSelected);
        item.itemView.setOnClickListener(v -> selectItem(user, v));

        String label = user.getDisplayName(context.getResources());

        // Prepend additional text indicating Inherit from Checklist Assignee value.
        if (ViewUtils2.isTrue(user.getInheritChecklistAssignee())) {
            label = context.getString(R.string.section_assignee_inherit_checklist_assignee, label);
        }

        item.name.setText(label);

        // The letter badge shows only on checked rows, and its text is blanked on unchecked ones,
        // so a recycled holder never keeps an old letter.
        ViewUtils2.setVisibleOrInvisible(assigneeItem.isChecked(), item.letter);

        item.letter.setActivated(true);

        String letter = assigneeItem.isChecked() ? assigneeItem.getLetter() : "";
        item.letter.setText(letter);

        // The avatar slot shows only for USER rows and collapses for every other type.
        ViewUtils2.setVisibleOrGone(user.getType() == UserType.USER, item.profile_image);
    }

    /**
     * Relies on currentUser having been set by filterAndSetItems. For example, with multiSelect
     * true and the row's id equal to the current user's id, the row is built with multiSelect
     * false and marked as current user.
     */
    @Override
    protected ListRow<S> createItem(Resources resources, S item, boolean multiSelect) {
        boolean isCurrentUser = currentUser.id().equals(item.id());
        multiSelect &= !isCurrentUser;
        return new AssigneeItem<>(resources, item, multiSelect, isCurrentUser);
    }

    /**
     * Binds the "unassigned" row: the base binding runs first, then the letter is shown but not
     * activated, and the avatar is hidden with its space kept.
     */
    @Override
    protected void bindUnspecifiedRow(BaseItemListHolder holder, UnspecifiedItem<S> item) {
        super.bindUnspecifiedRow(holder, item);

        Context context = holder.itemView.getContext();
        AssigneeListAdapter.AssigneeListHolder unspecifiedHolder = (AssigneeListAdapter.AssigneeListHolder) holder;
        unspecifiedHolder.letter.setText(item.getLetter());
        unspecifiedHolder.letter.setActivated(false);
        unspecifiedHolder.name.setText(context.getString(R.string.unassigned));
        unspecifiedHolder.itemView.setSelected(isSelected(item.getItem()));
        ViewUtils2.setVisible(holder.letter);
        ViewUtils2.setInvisible(unspecifiedHolder.profile_image);
    }

    /**
     * Returns null instead of a row when the ids match, and otherwise defers to the base class.
     */
    @Override
    protected ListRow<S> createItemForUser(S user) {
        // The current user gets no row here.
        return currentUser.id().equals(user.id()) ? null : super.createItemForUser(user);
    }

    /**
     * The view is ignored, and the listener is always called with true.
     */
    private void selectItem(User item, View view) {
        this.itemClickListener.onItemClick((S) item, true);
    }

    /**
     * List item that also records whether it belongs to the signed-in user, which bindItemRow
     * reads to show the "me" marker.
     */
    private static class AssigneeItem<S extends User> extends ListItem<S> {

        private boolean currentUser;

        public AssigneeItem(Resources res,
                            S item,
                            boolean multiSelect,
                            boolean currentUser) {
            super(res, item, multiSelect);
            this.currentUser = currentUser;
        }

        public boolean isCurrentUser() {
            return currentUser;
        }

    }

    /**
     * currentUser is refreshed before the base filtering runs, because createItem and
     * createItemForUser compare each user against it.
     */
    @Override
    public void filterAndSetItems(Resources res, List<S> items) {
        currentUser = (CurrentUser) component.getUserProvider().currentUser().getValue();
        super.filterAndSetItems(res, items);
    }


    @Override
    public void onBindViewHolder(BaseItemListHolder holder, int position) {
        ListRow<S> listRow = rows.get(position);
        // View type 0 is a user row and is bound here.
        if (listRow.getType() != 0) {
            super.onBindViewHolder(holder, position);
        } else {
            bindItemRow(holder, listRow);
        }
    }

    /**
     * View types 0 and 2 share the assignee row layout, and type 1 uses the separator layout. Any
     * other type is created by the base class.
     */
    @Override
    public BaseItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int itemView;
        switch (viewType) {
            case 0:
                itemView = R.layout.assignee_list_item;
                break;
            case 2:
                itemView = R.layout.assignee_list_item;
                break;
            case 1:
                itemView = R.layout.assignee_list_item_separator;
                break;
            default:
                return super.onCreateViewHolder(parent, viewType);
        }

        return new AssigneeListAdapter.AssigneeListHolder(inflater.inflate(itemView, parent, false));
    }


    static class AssigneeListHolder extends BaseItemListHolder {

        @Nullable
        @BindView(R.id.profile_image)
        ImageView profile_image;

        @Nullable
        @BindView(R.id.me)
        View me;

        protected AssigneeListHolder() {
            super(null);
        }
    }

}
