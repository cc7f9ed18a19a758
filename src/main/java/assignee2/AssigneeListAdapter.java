/*
 * Binds assignee rows for a selectable list and marks the signed-in user. setItems first reads the
 * current user from the session, blocking until it arrives, and then lets the base class build the
 * rows. createContentItem uses that user to disable the user's own row, and createHeaderItem uses
 * it to skip that row's header. Rows of view type 0 are bound here: an avatar and company badge
 * for USER entries, the current-user check, the selection state, and a title with filter matches
 * in bold. Clicks go straight to the listener with a TRUE flag, inside a trace section.
 */
package assignee2;

import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.sync.SessionUserSync;
import tracing.TraceSection;
import app.util.AppUtils2;
import app.util.ViewHelpers;
import app.util.UserDisplay;
import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AssigneeListAdapter<S extends AssigneeEntity> extends SelectableListAdapter<S> {

    private SessionUserSync session;

    public AssigneeListAdapter(SessionUserSync session,
                               final OnItemClickListener<S> listener,
                               boolean showEmptySelection) {
        super(listener, showEmptySelection, true);
        this.session = session;
    }

    // Runs the item click inside a trace section
    private static void onItemClickTraced(AssigneeListAdapter adapter, AssigneeEntity item, View view) {
        // The finally block closes the trace section even when the listener throws.
        TraceSection.enter(view);
        try {
            adapter.onItemClick(item, view);
        } finally {
            TraceSection.exit();
        }
    }

    /**
     * The raw OnItemClickListener cast lets an AssigneeEntity reach a listener that is typed on S.
     */
    private void onItemClick(AssigneeEntity item, View view) {
        ((OnItemClickListener) listener).onItemClicked(item, Boolean.TRUE);
    }

    @Override
    protected void bindHeaderItem(ViewHolder holder, HeaderItem<S> listItem) {
        super.bindHeaderItem(holder, listItem);
        final Context context = holder.itemView.getContext();
        final AssigneeViewHolder nbcHolder = (AssigneeViewHolder) holder;
        nbcHolder.initialView.setText(listItem.getSectionLetter());
        // Headers show the section letter in a non-activated initial view. The avatar is made
        // invisible, so it keeps its space rather than collapsing.
        nbcHolder.initialView.setActivated(false);
        nbcHolder.titleView.setText(context.getString(ResourceIds2.assignee_header_title));
        nbcHolder.itemView.setSelected(isSelected(listItem.getItem()));
        AppUtils2.setVisible(holder.initialView);
        AppUtils2.setInvisible(nbcHolder.avatarView);
    }

    @Override @Nullable
    protected ListItem<S> createHeaderItem(S item) {
        // Returns null for the signed-in user's entry, so no header is made for it. This reads the
        // currentUser value set in setItems.
        return currentUser.id().equals(item.id()) ? null : super.createHeaderItem(item);
    }

    @Override
    public void setItems(Resources resources, List<S> items) {
        // toBlocking().first() blocks the calling thread until the session emits a user, and it
        // throws if the stream completes without one. currentUser is set first so it is ready for
        // createContentItem and createHeaderItem, which read it.
        currentUser = session.getCurrentUser().toBlocking().first();
        super.setItems(resources, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ListItem listItem = items.get(position);

        // Type 0 is the content row bound here. Every other type goes to the base adapter.
        switch (listItem.getType()) {
            case 0:
                bindContentItem(holder, listItem);
                break;
            default:
                super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        int layoutId;

        // Types 0 and 2 share the item layout and type 1 uses the header layout, all wrapped in
        // AssigneeViewHolder. Any other type comes from the base adapter.
        switch (viewType) {
            case 1:
                layoutId = LayoutIds.assignee_list_header_layout;
                break;

            case 0:
                layoutId = LayoutIds.assignee_list_item_layout;
                break;

            case 2:
                layoutId = LayoutIds.assignee_list_item_layout;
                break;

            default:
                return super.onCreateViewHolder(parent, viewType);
        }

        return new AssigneeViewHolder(layoutInflater.inflate(layoutId, parent, false));
    }

    @Override
    protected ListItem<S> createContentItem(Resources res, S item, boolean isEnabled) {
        final boolean isCurrentUser = currentUser.id().equals(item.id());
        // The current user's row is disabled whatever the caller passes. For example, isEnabled
        // true with isCurrentUser true gives false.
        isEnabled = isEnabled && !isCurrentUser;
        return new AssigneeItem<>(res, item, isEnabled, isCurrentUser);
    }

    @Override
    protected void bindContentItem(RecyclerView.ViewHolder holder, ListItem<S> listItem) {
        final Context context = holder.itemView.getContext();
        final AssigneeViewHolder assigneeViewHolder = (AssigneeViewHolder) holder;
        AssigneeItem assigneeItem = ((AssigneeItem)  listItem);

        final S item = listItem.getItem();
        Assignee.UserType userType = item.getUserType();
        // Badge visibility follows isUser first. The USER branch below can still hide the badge
        // when no company name is found.
        AppUtils2.setVisibleOrGone(userType.isUser(), assigneeViewHolder.badgeView);
        // Only USER rows load an avatar and the company badge. Other types only reset the
        // current-user check.
        switch (userType) {
            case USER:
                UserDisplay.loadPlaceholderImage(context, item.getProfileImageUrl(),
                        assigneeViewHolder.avatarView, DrawableResources.avatar_placeholder);
                AppUtils2.setVisibleOrInvisible(assigneeItem.isCurrentUser(), assigneeViewHolder.checkView);

                final String companyName = UserDisplay.getCompanyName(context.getResources(), item);
                // A null company name sets the badge to GONE, so no empty badge takes up space.
                if(companyName != null) {
                    assigneeViewHolder.badgeView.setText(companyName);
                } else {
                    AppUtils2.setGone(assigneeViewHolder.badgeView);
                }
                break;
            default:
                // Only the current-user check needs resetting.
                AppUtils2.setVisibleOrInvisible(assigneeItem.isCurrentUser(), assigneeViewHolder.checkView);
                break;
        }

        // Selection comes from the base adapter's isSelected, so a rebound row reflects the
        // current selection.
        final boolean isSelected = isSelected(item);
        assigneeViewHolder.itemView.setSelected(isSelected);
        // Set click listener on the item view
        assigneeViewHolder.itemView.setOnClickListener(view -> onItemClickTraced(this, item, view));

        final String displayName = item.getDisplayTitle(context.getResources());
        // For inherited entries, the display name becomes the format argument of the
        // inherited-title string.
        String displayValue = AppUtils2.isTrue(item.isInherited())
                ? context.getString(ResourceIds2.assignee_inherited_title, displayName) : displayName;

        SpannableStringBuilder displayValueSpan = new SpannableStringBuilder(displayValue);
        // Matches are bolded only when the filter text is non-empty.
        if (!AppUtils2.isNullOrEmpty(filterText)) {
            displayValueSpan = ViewHelpers.boldMatches(displayValueSpan, filterText);
        }
        assigneeViewHolder.titleView.setText(displayValueSpan);

        // A row that is not selectable gets an empty letter and an invisible initial view, which
        // still takes up its space.
        String sectionLetter = assigneeItem.isSelectable() ? assigneeItem.getSectionLetter() : "";
        AppUtils2.setVisibleOrInvisible(assigneeItem.isSelectable(), assigneeViewHolder.initialView);
        // Content rows set activated to true and header rows set it to false, so the same initial
        // view can be styled differently for each.
        assigneeViewHolder.initialView.setActivated(true);
        assigneeViewHolder.initialView.setText(sectionLetter);

        // The avatar is GONE for every type other than USER. This runs after the USER branch has
        // started loading the image.
        AppUtils2.setVisibleOrGone(item.getUserType() == Assignee.UserType.USER, assigneeViewHolder.avatarView);
    }

    /**
     * Adds the avatar and current-user check views to the base holder. Both are looked up by id
     * and may be null when the inflated layout lacks them.
     */
    static class AssigneeViewHolder extends ViewHolder {
        @Nullable
        ImageView avatarView;
        @Nullable
        View checkView;

        public AssigneeViewHolder(View itemView) {
            super(itemView);
            bindViews();
        }

        private void bindViews() {
            avatarView = itemView.findViewById(ResourceIds.avatar_image);
            checkView = itemView.findViewById(ResourceIds.current_user_check);
        }
    }

    /**
     * Content item that also records whether it is the signed-in user, as decided in
     * createContentItem.
     */
    private static class AssigneeItem<S extends AssigneeEntity> extends ContentItem<S> {

        private boolean currentUser;

        public AssigneeItem(Resources res, S item, boolean isEnabled, boolean user) {
            super(res, item, isEnabled);
            currentUser = user;
        }

        public boolean isCurrentUser() {
            return currentUser;
        }
    }
}
