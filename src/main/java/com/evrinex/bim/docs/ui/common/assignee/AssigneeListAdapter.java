/*
 * Lists users as selectable rows and marks the signed-in user in the row. The user is looked up
 * from the session each time the list is filtered. filterAndSetItems refreshes the inherited
 * currentUser before handing the list to the base class. createItem and createItemForUser compare
 * every user's id against it, so it must be set before rows are built. The user matching it gets a
 * non-checkable row with the "me" marker and no row from createItemForUser. onCreateViewHolder and
 * onBindViewHolder handle item and separator rows here and leave other row types to the base
 * adapter.
 */
package com.evrinex.bim.docs.ui.common.assignee;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import session.AppSession;

import com.evrinex.bim.docs.data.model.user.CurrentUser;
import com.evrinex.bim.docs.data.model.user.User;
import app.issue.model.UserType;
import com.evrinex.bim.docs.ui.base.selectablelist.BaseSelectableListAdapter;
import com.evrinex.bim360.docs.R;
import java.util.List;

import util.UserNameFormatter;
import app.assignee2.ViewUtils;
import v5.ViewUtils2;

/**
 * A list {@link RecyclerView.Adapter} that displays assignees.
 * <p>
 * The currently authenticated user is marked and never gets a section row.
 */
public class AssigneeListAdapter<S extends User> extends BaseSelectableListAdapter<S> {

  /**
   * Session that supplies the data manager used to fetch the current user on every filter pass.
   */
  private AppSession userSession;

  /**
   * Row that also records whether its user is the signed-in one, so binding can show the "me"
   * marker without comparing ids again.
   */
  private static class CurrentUserItem<S extends User> extends ListItem<S> {

    private boolean isMe;

    public CurrentUserItem(Resources res, S item, boolean isChecked, boolean isMe) {
      super(res, item, isChecked);
      this.isMe = isMe;
    }

    public boolean isCurrentUser() {
      return isMe;
    }
  }

  static class AssigneeListHolder extends BaseItemListHolder {

    @Nullable
    @BindView(R.id.profile_image)
    ImageView profile_image;

    @Nullable
    @BindView(R.id.me)
    View me;

    public AssigneeListHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Constructor for the adapter.
   *
   * @param itemClickListener the item click listener for items rendered
   */
  public AssigneeListAdapter(AppSession userSession,
      ItemClickListener<S> itemClickListener,
      boolean multiSelect) {
    super(itemClickListener, multiSelect, true);
    this.userSession = userSession;
  }

  /**
   * Every click is reported to the listener with true as the second argument, whatever the row's
   * selected state.
   */
  private void onUserClicked(User user, View v) {
    ((ItemClickListener<User>) listener).onItemClick(user, true);
  }

  @Override
  public void filterAndSetItems(Resources res, List<S> items) {
    // Refresh the current user
    currentUser = (CurrentUser) userSession.getDataManager().getCurrentUser().get();
    super.filterAndSetItems(res, items);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void onBindViewHolder(BaseItemListHolder holder, int position) {
    ListRow item = rows.get(position);
    // Type 0 is a plain user row, bound by bindItemRow; every other type, such as separators,
    // keeps the base binding.
    if (item.getType() != 0) {
      // not an item row, let parent handle this
      super.onBindViewHolder(holder, position);
    } else {
      // item row
      bindItemRow(holder, item);
    }
  }

  @Override
  public BaseItemListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view;

    // Type 1 gets the separator layout, while types 0 and 2 share the assignee row layout. For
    // example, viewType 2 inflates assignee_list_item and is wrapped in an AssigneeListHolder.
    switch (viewType) {
      case 1:
        view = inflater.inflate(R.layout.assignee_list_item_separator, parent, false);
        break;
      case 0:
      case 2:
        view = inflater.inflate(R.layout.assignee_list_item, parent, false);
        break;
      default:
        // other row types, let parent handle this
        return super.onCreateViewHolder(parent, viewType);
    }

    return new AssigneeListHolder(view);
  }

  @Override
  @SuppressWarnings("unchecked")
  protected void bindItemRow(RecyclerView.ViewHolder holder, ListRow<S> listRow) {
    Context ctx = holder.itemView.getContext();
    AssigneeListHolder drawerListHolder = (AssigneeListHolder) holder;
    // The cast holds because item rows are produced by createItem, which returns a
    // CurrentUserItem.
    CurrentUserItem<S> item = (CurrentUserItem<S>) listRow;
    User user = listRow.getItem();
    // show or hide the company
    UserType type = user.getType();
    ViewUtils2.setVisible(type.showsCompany(), drawerListHolder.company);

    // USER rows load the avatar, set the "me" marker and fill or hide the company. Other types
    // only reset the marker, because a recycled holder may still show it from an earlier row.
    switch (type) {
      case USER:
        UserNameFormatter
            .loadAvatar(ctx, user.getAvatarUrl(), drawerListHolder.profile_image,
                R.drawable.circular_white_avatar_with_grey_background);
        ViewUtils2.setShown(item.isCurrentUser(), drawerListHolder.me);
        String company = UserNameFormatter.getCompany(ctx.getResources(), user);
        if (company != null) {
          drawerListHolder.company.setText(company);
        } else {
          ViewUtils2.hide(drawerListHolder.company);
        }
        break;
      default:
        // only the 'me' marker needs resetting.
        ViewUtils2.setShown(item.isCurrentUser(), drawerListHolder.me);
    }

    // A selected user's row is drawn in the selected state, and the click handler captures this
    // row's user.
    boolean isUsedUser = isSelected((S) user);
    drawerListHolder.itemView.setSelected(isUsedUser);
    drawerListHolder.itemView.setOnClickListener(
        v -> AssigneeListAdapter.this.onUserClicked(user, v));

    String littleUserName = user.getDisplayName(ctx.getResources());
    // An inherited assignee has its display name wrapped in the inherit-checklist string before
    // any highlighting.
    if (ViewUtils2.isTrue(user.isInherited())) {
      littleUserName = ctx.getString(R.string.section_assignee_inherit_checklist_assignee,
          littleUserName);
    }
    SpannableStringBuilder name = new SpannableStringBuilder(littleUserName);

    // If a search query is applied, highlight the matching part
    if (!ViewUtils2.isEmpty(searchQuery)) {
      name = ViewUtils.highlight(name, searchQuery);
    }

    drawerListHolder.name.setText(name);

    // The letter badge shows only on checked rows, and its text is blanked otherwise so a recycled
    // view keeps no old letter.
    ViewUtils2.setShown(item.isChecked(), drawerListHolder.letter);
    drawerListHolder.letter.setActivated(true);
    drawerListHolder.letter.setText(item.isChecked() ? item.getLetter() : "");

    // The avatar is shown only for USER rows, matching the branch above that loads it.
    ViewUtils2.setVisible(user.getType() == UserType.USER, drawerListHolder.profile_image);
  }

  @Override
  protected ListRow<S> createItem(Resources res, S user, boolean isChecked) {
    // Rows are matched to the signed-in user by id. A row for that user that comes in checked
    // becomes unchecked, because isChecked && !isMe is false.
    boolean isMe = currentUser.id().equals(user.id());
    boolean isCheckable = isChecked && !isMe;
    // the 'me' item is never checkable
    return new CurrentUserItem<>(res, user, isCheckable, isMe);
  }

  @Override
  protected void bindUnspecifiedRow(BaseItemListHolder holder,
      UnspecifiedItem<S> item) {
    // Builds on the base binding of the "unassigned" row: it shows an inactive letter badge and
    // the unassigned label, and hides the avatar.
    super.bindUnspecifiedRow(holder, item);
    Context ctx = holder.itemView.getContext();
    AssigneeListHolder drawerListHolder = (AssigneeListHolder) holder;
    drawerListHolder.letter.setText(item.getLetter());
    drawerListHolder.letter.setActivated(false);
    drawerListHolder.name.setText(ctx.getString(R.string.unassigned));
    drawerListHolder.itemView
        .setSelected(isSelected((S) item.getItem())); //  select unassigned item
    ViewUtils2.show(holder.letter);
    ViewUtils2.setGone(drawerListHolder.profile_image);
  }

  @Override
  protected ListRow<S> createItemForUser(S user) {
    // Returning null for the signed-in user keeps that user out of the rows this method builds, in
    // line with the class note that they get no section row.
    return currentUser.id().equals(user.id()) ? null : super.createItemForUser(user);
  }
}
