/*
 * Shows a flat list of mixed rows (group titles, initial-character headers and project entries) in
 * a RecyclerView. Each item's type ordinal is its view type. onCreateViewHolder maps that ordinal
 * back to pick one of three layouts, and onBindViewHolder casts the holder and item by the same
 * type before filling them. setItems replaces the list and the search query together and redraws
 * every row. Project rows highlight the query in the name and report clicks to the listener.
 */
package com.evrinex.bim.docs.ui.projects.list;

import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.project.list.InitialCharacterItem;
import com.evrinex.bim.docs.data.model.project.list.ProjectListEntity;
import com.evrinex.bim.docs.data.model.project.list.ProjectListItem;
import com.evrinex.bim.docs.data.model.project.list.ProjectListItem.ItemType;
import com.evrinex.bim.docs.data.model.project.list.GroupTitleItem;
import com.evrinex.bim.docs.data.model.project.Project;
import com.evrinex.bim360.docs.R;

import i4.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

import v5.SearchHighlightUtils;
import app.assignee2.ViewUtils;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.BaseProjectItemViewHolder> {

  /**
   * Starts empty so getItemCount is zero before the first setItems. Later lists are stored as
   * given, not copied.
   */
  private List<ProjectListItem> items = new ArrayList<>();
  private final ItemClickListener listener;
  /**
   * When ViewUtils.isEmpty reports this empty, project names are shown without highlighting.
   */
  private String searchQuery;

  public ProjectListAdapter(ItemClickListener listener) {
    super();
    this.listener = listener;
  }

  /**
   * Only the project and position reach the listener; the clicked view is not passed on.
   */
  private void onItemClick(final Project project, final int position, final View view) {
    listener.onItemClick(project, position);
  }

  private void bindGroupTitle(final GroupTitleViewHolder holder, final GroupTitleItem titleItem) {
    holder.title.setText(titleItem.getGroup().getTitle());
  }

  private void bindInitialCharacter(final InitialCharacterViewHolder holder,
      final InitialCharacterItem characterItem) {
    holder.title.setText(String.valueOf(characterItem.getCharacter()));
  }

  private void bindProjectItem(final ProjectItemViewHolder holder, final ProjectListEntity projectItem,
      final int position) {
    final Project project = projectItem.getProject();
    // The position is captured at bind time, so a click reports the row index from its last bind.
    holder.itemView.setOnClickListener((v) -> onItemClick(project, position, v));
    SpannableStringBuilder projectName = new SpannableStringBuilder(project.getName());
    if (!(ViewUtils.isEmpty(searchQuery))) {
      projectName = SearchHighlightUtils.highlight(projectName, searchQuery);
    }
    holder.title.setText(projectName);
    holder.description.setText(project.getDescription());
    ViewUtils.setVisibleOrInvisible(projectItem.isSelected(), holder.selectedIndicator);
    // The separator is hidden on the last item and before a group title
    boolean nextType = false;
    // The next item's type is only read when position + 1 is within the list.
    if (position < getItemCount() - 1) {
      int nextViewType = getItemViewType(position + 1);
      if (ItemType.fromViewType(nextViewType) == ItemType.PROJECT_GROUP_TITLE) {
        nextType = true;
      }
    } else {
      nextType = true;
    }

    ViewUtils.setVisibleOrGone(!nextType, holder.itemSeparator);
  }

  @Override
  public void onBindViewHolder(final BaseProjectItemViewHolder holder, final int position) {
    final ProjectListItem projectItem = items.get(position);

    switch (projectItem.type()) {
      case PROJECT_GROUP_TITLE:
        bindGroupTitle((GroupTitleViewHolder) holder, (GroupTitleItem) projectItem);
        break;

      case PROJECT_ENTITY:
        bindProjectItem((ProjectItemViewHolder) holder, (ProjectListEntity) projectItem, position);
        break;

      case INITIAL_CHARACTER:
        bindInitialCharacter((InitialCharacterViewHolder) holder, (InitialCharacterItem) projectItem);
        break;

    }
  }

  @Override
  public BaseProjectItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // View types outside these three cases fall through to return null.
    switch (ItemType.fromViewType(viewType)) {
      case PROJECT_GROUP_TITLE:
        return new GroupTitleViewHolder(inflater.inflate(R.layout.project_list_title_item, parent, false));

      case PROJECT_ENTITY:
        return new ProjectItemViewHolder(inflater.inflate(R.layout.project_list_project_item, parent, false));

      case INITIAL_CHARACTER:
        return new InitialCharacterViewHolder(inflater.inflate(R.layout.project_list_initial_character, parent, false));
    }

    return null;
  }

  public void setItems(final List<ProjectListItem> items, final String searchQuery) {
    this.items = items;
    this.searchQuery = searchQuery;

    // Every row is rebound, which also recomputes separators, since each one depends on the
    // following item.
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(final int position) {
    // This ties view types to the enum's declaration order, and ItemType.fromViewType maps the
    // ordinal back.
    return items.get(position).type().ordinal();
  }

  /**
   * title is filled by the ButterKnife.bind call in each subclass constructor, not here.
   */
  public static abstract class BaseProjectItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(androidx.media.R.id.title)
    TextView title;

    public BaseProjectItemViewHolder(final View itemView) {
      super(itemView);
    }
  }

  public static class InitialCharacterViewHolder extends BaseProjectItemViewHolder {

    public InitialCharacterViewHolder(final View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public static class GroupTitleViewHolder extends BaseProjectItemViewHolder {

    public GroupTitleViewHolder(final View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public static class ProjectItemViewHolder extends BaseProjectItemViewHolder {

    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.selected_indicator)
    View selectedIndicator;

    @BindView(R.id.item_separator)
    View itemSeparator;

    public ProjectItemViewHolder(final View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
