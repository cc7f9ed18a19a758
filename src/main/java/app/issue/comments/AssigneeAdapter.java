/*
 * Adapter for the mention pop-up list that shows each AssigneeEntity either as a plain text row or
 * as a clickable person row. getItemViewType picks the row kind from the entity's user type, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder then fills the title and, for
 * users, loads the avatar. Clicks on person rows go to the OnAssigneeClickListener given to the
 * constructor.
 */
package app.issue.comments;

import app.ids.DrawableIds;
import tracing.TraceSection;
import app.ui.binding.SimpleTextBinding;
import app.ui.binding.TitledContainerBinding;
import app.util.AppUtils;
import app.util.UserDisplay;
import logging.AppLogger;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.user.Assignee;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.ArrayList;
import java.util.List;

public class AssigneeAdapter extends RecyclerView.Adapter<AssigneeAdapter.AssigneeViewHolder> {
  private OnAssigneeClickListener clickListener;

  /**
   * The constructor keeps the caller's list reference rather than a copy, and the empty initial
   * list is replaced at once.
   */
  private List<AssigneeEntity> assignees = new ArrayList<>();

  public AssigneeAdapter(List<AssigneeEntity> assignees, OnAssigneeClickListener clickListener) {
    this.assignees = assignees;
    this.clickListener = clickListener;
  }

  @Override
  public AssigneeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());

    // View type 0 uses the titled container with an avatar header, and type 1 uses the single text
    // layout; getItemViewType only returns these two values.
    switch (viewType) {
      case 0:
        TitledContainerBinding binding = TitledContainerBinding.inflate(inflater, parent, false);
        return new AssigneeViewHolder(binding);
      case 1:
        SimpleTextBinding simpleBinding = SimpleTextBinding.inflate(inflater, parent, false);
        return new AssigneeViewHolder(simpleBinding);
      default:
        AppLogger.Logger.warn("Unsupported item type");
        return null;
    }
  }

  @Override
  public void onBindViewHolder(AssigneeViewHolder holder, int position) {
    Context curContext = holder.itemView.getContext();
    // The entity is read on every bind, so a recycled holder's click lambda refers to the entity
    // now at this position.
    final AssigneeEntity item = assignees.get(position);

    // Only person rows get a click listener; plain text rows have none set here.
    if (getItemViewType(position) == 0) {
      holder.container.setOnClickListener(view -> {
        TraceSection.enter(view);
        try {
          notifyAssigneeClicked(item, view);
        } finally {
          TraceSection.exit();
        }
      });
    }
    holder.titleView.setText(item.getDisplayTitle(curContext.getResources()));

    // Only USER entries load a profile picture, falling back to the default avatar drawable. Other
    // types keep the header's space but hide it, because it is made invisible rather than gone.
    if (item.getUserType() == Assignee.UserType.USER) {
      AppUtils.setVisible(holder.avatarContainer);
      UserDisplay.loadProfileImageWithDefault(
          curContext,
          item.getProfileImageUrl(),
          holder.avatarImage,
          holder.avatarOverlay,
          DrawableIds.default_avatar);
    } else {
      AppUtils.setInvisible(holder.avatarContainer);
    }
  }

  private void notifyAssigneeClicked(AssigneeEntity assignee, View view) {
    clickListener.onAssigneeClick(assignee);
  }

  @Override
  public int getItemCount() {
    return assignees.size();
  }

  @Override
  public int getItemViewType(int position) {
    // A null user type marks a plain text row (type 1); any non-null type, USER included, gives a
    // person row (type 0).
    return assignees.get(position).getUserType() == null ? 1 : 0;
  }

  /**
   * Holds the views of either layout. The three avatar fields are null for the plain text layout,
   * which has no header.
   */
  static class AssigneeViewHolder extends RecyclerView.ViewHolder {
    final View container;
    final TextView titleView;

    @Nullable final View avatarContainer;
    @Nullable final ImageView avatarImage;
    @Nullable final ImageView avatarOverlay;

    public AssigneeViewHolder(SimpleTextBinding mBinding) {
      super(mBinding.getRoot());

      container = mBinding.container;
      titleView = mBinding.title;

      avatarContainer = null;
      avatarImage = null;
      avatarOverlay = null;
    }

    public AssigneeViewHolder(TitledContainerBinding mBinding) {
      super(mBinding.getRoot());

      container = mBinding.container;
      titleView = mBinding.title;

      avatarContainer = mBinding.header.getRoot();
      avatarImage = mBinding.header.avatar;
      avatarOverlay = mBinding.header.badge;
    }
  }

  public interface OnAssigneeClickListener {
    void onAssigneeClick(AssigneeEntity assignee);
  }
}
