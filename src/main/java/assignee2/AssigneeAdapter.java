/*
 * Turns assignee entities into RecyclerView rows and binds both header and item layouts through
 * AssigneeListAdapter.AssigneeViewHolder. setItems first fetches the signed-in user from the
 * session. createContentItem then compares each entity's id with that user, so the user's own row
 * is never selectable and is flagged in AssigneeItem. onBindViewHolder sends content rows (type 0)
 * to bindContentItem and all other types to the base adapter.
 */
package assignee2;

import app.sync.SessionUserSync;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;

import java.util.List;

import app.util.UiUtils;
import app.util.UserDisplay;

import app.ids.DrawableIds;
import app.res.LayoutIds;
import app.res.TextIds;

/**
 * Assignee list adapter. It never makes the current user's row selectable, and binds header and
 * content rows through AssigneeViewHolder.
 */
public class AssigneeAdapter<S extends AssigneeEntity>
    extends SelectableListAdapter<S> {

  /**
   * The current session user sync
   */
  private SessionUserSync session;

  /**
   * @param session     the user information
   * @param listener    the listener to notify when an item was tapped
   * @param multiSelect handed on to the base adapter
   * @param selectedIds the ids handed on to the base adapter
   */
  public AssigneeAdapter(final SessionUserSync session,
                         final OnItemClickListener<S> listener,
                         final boolean multiSelect,
                         final List<String> selectedIds) {
    // Both constructors write the selected ids straight into the base adapter's userIds field once
    // super has run.
    super(listener, multiSelect, true);
    this.session = session;
    this.userIds = selectedIds;
  }

  /**
   * @param session             the user information
   * @param listener            the listener to notify when an item was tapped
   * @param multiSelect         handed on to the base adapter
   * @param selectedIds         the ids handed on to the base adapter
   * @param currentUserOxygenId the id stored in the base adapter
   */
  public AssigneeAdapter(final SessionUserSync session,
                         final OnItemClickListener<S> listener,
                         final boolean multiSelect,
                         final List<String> selectedIds,
                         final String currentUserOxygenId) {
    super(listener, multiSelect, true);
    this.session = session;
    this.userIds = selectedIds;
    // Only this constructor sets currentUserOxygenId; the other leaves whatever value the base
    // class holds.
    this.currentUserOxygenId = currentUserOxygenId;
  }

  @Override
  protected void bindHeaderItem(final ViewHolder holder,
                                final HeaderItem<S> item) {
    // The base binding runs first, and the lines below then override the letter, title, selection
    // and avatar for the header.
    super.bindHeaderItem(holder, item);

    final Context context = holder.itemView.getContext();
    final AssigneeListAdapter.AssigneeViewHolder assigneeHolder = (AssigneeListAdapter.AssigneeViewHolder) holder;
    assigneeHolder.initialView.setText(item.getSectionLetter());
    // Header letters stay deactivated while bindContentItem activates content letters, so the
    // activated state tells the two kinds of row apart.
    assigneeHolder.initialView.setActivated(false);
    assigneeHolder.titleView.setText(context.getString(TextIds.assignee_header_title));
    holder.itemView.setSelected(isSelected(item.getItem()));

    UiUtils.setVisible(holder.initialView);
    // Invisible rather than gone, so the avatar's space stays in the header row.
    UiUtils.setInvisible(assigneeHolder.avatarView);
  }

  @Override
  protected ListItem<S> createContentItem(final Resources resources,
                                          final S item,
                                          final boolean selectable) {

    // Relies on currentUser, which setItems fetches before calling the base setItems; a null
    // currentUser would throw here.
    final boolean isCurrentUser = currentUser.id().equals(item.id());

    // Example: a selectable list and the signed-in user's own entity give isSelectable false, so
    // that row cannot be picked.
    final boolean isSelectable = selectable && !isCurrentUser;
    return new AssigneeAdapter.AssigneeItem<>(resources, item, isSelectable, isCurrentUser);
  }

  @Override
  protected void bindContentItem(final RecyclerView.ViewHolder viewHolder,
                                 final ListItem<S> listItem) {
    final Context context = viewHolder.itemView.getContext();
    final AssigneeListAdapter.AssigneeViewHolder holder = ((AssigneeListAdapter.AssigneeViewHolder) viewHolder);

    final AssigneeAdapter.AssigneeItem<S> contentItem = (AssigneeAdapter.AssigneeItem<S>) listItem;
    final S item = listItem.getItem();
    final Assignee.UserType userType = item.getUserType();

    // The badge shows only for user-type assignees, and the USER branch may still hide it when no
    // company name is found.
    UiUtils.setVisibleOrGone(userType.isUser(), holder.badgeView);
    switch (userType) {
      case USER:
        UserDisplay.loadPlaceholderImage(context,
            item.getProfileImageUrl(),
            holder.avatarView,
            DrawableIds.avatar_placeholder);

        // The check mark appears only on the signed-in user's row; invisible keeps its space on
        // other rows.
        UiUtils.setVisibleOrInvisible(contentItem.isCurrentUser(), holder.checkView);

        final String company = UserDisplay.getCompanyName(context.getResources(), item);

        if (company != null) {
          holder.badgeView.setText(company);
        } else {
          UiUtils.setGone(holder.badgeView);
        }

        break;
      default:
        // Only the current-user check needs resetting.
        UiUtils.setVisibleOrInvisible(contentItem.isCurrentUser(), holder.checkView);
        break;
    }

    // Selection is set again on every bind because recycled views keep the previous row's state.
    final boolean isSelected = isSelected(item);
    holder.itemView.setSelected(isSelected);
    // Each tap passes the bound entity and Boolean.TRUE to the listener through a raw cast of the
    // generic listener.
    holder.itemView.setOnClickListener((view) -> {
      // The finally block makes the onClick_EXIT() call run even when the listener throws.
      com.dynatrace.android.callback.Callback.onClick_ENTER(view);
      try {
        ((OnItemClickListener) listener).onItemClicked(item, Boolean.TRUE);
      } finally {
        com.dynatrace.android.callback.Callback.onClick_EXIT();
      }
    });

    String displayTitle = item.getDisplayTitle(context.getResources());

    // Only when isTrue accepts the inherited flag is the plain display title passed into the
    // inherited title format string.
    if (UiUtils.isTrue(item.isInherited())) {
      displayTitle = context.getString(TextIds.inherited_assignee_title_format, displayTitle);
    }

    holder.titleView.setText(displayTitle);

    // The section letter shows only on selectable rows; on other rows, such as the current user's,
    // it is invisible with empty text.
    UiUtils.setVisibleOrInvisible(contentItem.isSelectable(), holder.initialView);
    holder.initialView.setActivated(true);
    holder.initialView.setText(contentItem.isSelectable() ? contentItem.getSectionLetter() : "");
    // Non-user assignees lose the avatar entirely (gone), unlike the header, which keeps its
    // space.
    UiUtils.setVisibleOrGone(item.getUserType() == Assignee.UserType.USER, holder.avatarView);
  }

  @Override
  public void setItems(final Resources resources, final List<S> items) {
    // toBlocking().first() holds this thread until the session emits a user and throws if the
    // stream completes empty. The user is stored before super.setItems so that row creation can
    // compare against it.
    currentUser = session.getCurrentUser().toBlocking().first();
    super.setItems(resources, items);
  }

  @Override
  public void onBindViewHolder(final ViewHolder holder, final int position) {
    final ListItem<S> listItem = items.get(position);
    final int type = listItem.getType();

    // type 0 is a content row
    if (type == 0) {
      bindContentItem(holder, listItem);
    } else {
      super.onBindViewHolder(holder, position);
    }
  }

  @Override
  public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

    int resourceId = 0;
    // Type 1 gets the header layout and types 0 and 2 share the item layout. Any other type falls
    // back to the base adapter and does not get this holder.
    switch (viewType) {
      case 1:
        resourceId = LayoutIds.assignee_list_header_layout;
        break;
      case 0:
        resourceId = LayoutIds.assignee_list_item_layout;
        break;
      case 2:
        resourceId = LayoutIds.assignee_list_item_layout;
        break;
      default:
        return super.onCreateViewHolder(viewGroup, viewType);
    }

    // attachToRoot is false so that the RecyclerView adds the view itself.
    return new AssigneeListAdapter.AssigneeViewHolder(inflater.inflate(resourceId, viewGroup, false));
  }

  /**
   * A content item that also knows whether it is the current user.
   */
  private static class AssigneeItem<S extends AssigneeEntity>
      extends SelectableListAdapter.ContentItem<S> {

    /**
     * Set once from the id comparison in createContentItem; bindContentItem reads it to show the
     * check mark.
     */
    private boolean currentUser;

    public AssigneeItem(final Resources resources,
                        final S item,
                        final boolean selectable,
                        final boolean currentUser) {
      super(resources, item, selectable);
      this.currentUser = currentUser;
    }

    public boolean isCurrentUser() {
      return currentUser;
    }
  }
}
