/*
 * RecyclerView adapter for a flat list that mixes project rows, group titles and initial-character
 * headers. Each item's type ordinal is its view type, and onCreateViewHolder maps it back with
 * findByValue to choose the binding. setItems replaces the list and the filter text together, then
 * redraws every row. The filter text bolds matches in project names. A project row hides its
 * divider when it closes a group. A click on a project row is passed to ProjectChangeListener with
 * the row position, inside the monitoring library's enter/exit calls.
 */
package app.project.list;

import app.ui.binding.CardItemBinding;
import app.ui.binding.CardTextBinding;
import app.ui.binding.TextBinding;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.project.callback.ProjectChangeListener;

import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.list.ProjectListEntity;
import com.evrinex.bim.docs.data.model.project.list.ProjectListInitialCharacter;
import com.evrinex.bim.docs.data.model.project.list.ProjectListItem;
import com.evrinex.bim.docs.data.model.project.list.ProjectListTitle;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;
import app.util.ViewHelpers;

/**
 * The stored list and filter text are read during every bind, so both must stay unchanged between
 * setItems calls.
 */
public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.BaseViewHolder> {
    private final ProjectChangeListener callbacks;
    /**
     * Starts empty, so getItemCount is zero and nothing binds before the first setItems.
     */
    private List<ProjectListItem> items = new ArrayList<>();
    /**
     * Null until setItems. When AppUtils2.isNullOrEmpty reports it blank, names are shown without
     * bolding.
     */
    private String filterText;

    public ProjectListAdapter(ProjectChangeListener callback) {
        this.callbacks = callback;
    }

    private void bindProjectEntity(ProjectEntityViewHolder viewHolder, ProjectListEntity itemEntity, int position) {
        final ProjectEntity projectEntity = itemEntity.projectEntity();
        // The lambda captures position as it is at bind time. setItems redraws all rows, so this
        // stays current as long as the list only changes through setItems.
        viewHolder.itemView.setOnClickListener(view -> onItemClick(ProjectListAdapter.this, projectEntity, position, view));

        SpannableStringBuilder formattedProjectName = new SpannableStringBuilder(projectEntity.name());
        if (!AppUtils2.isNullOrEmpty(filterText)) {
            // boldMatches returns the builder that is used from here on. The unfiltered branch
            // keeps the plain name.
            formattedProjectName = ViewHelpers.boldMatches(formattedProjectName, filterText);
        }
        viewHolder.textView.setText(formattedProjectName);
        viewHolder.accountView.setText(projectEntity.accountDisplayName());
        // The selection icon becomes invisible rather than gone, so unselected rows keep its space
        // and text stays aligned.
        AppUtils2.setVisibleOrInvisible(itemEntity.isSelected(), viewHolder.iconView);

        // The left test comes first, so getItemViewType(position + 1) is never read past the end.
        // Example with [TITLE, A, B, TITLE, C]: A at 1 is followed by B, so its divider shows; B
        // at 2 is followed by a title, so its divider is hidden; C at 4 passes 4 >= 5 - 1, so its
        // divider is hidden. A following INITIAL_CHARACTER header does not end the group.
        boolean isLastInGroup =
                position >= getItemCount() - 1 || ProjectListItem.ProjectListItemType.findByValue(getItemViewType(position + 1)) == ProjectListItem.ProjectListItemType.PROJECT_GROUP_TITLE;
        AppUtils2.setVisibleOrGone(!isLastInGroup, viewHolder.dividerView);
    }

    /**
     * Called only from onItemClick. The view argument is not used in forwarding.
     */
    private void dispatchItemClick(ProjectEntity projectEntity, int position, View v) {
        callbacks.onProjectChanged(projectEntity, position);
    }

    private void bindTitle(ProjectTitleViewHolder holder, ProjectListTitle item) {
        // titleResId is passed to setText as a resource id, not as literal text.
        holder.textView.setText(item.group().titleResId());
    }

    private void bindInitialCharacter(InitialCharacterViewHolder holder, ProjectListInitialCharacter itemEntity) {
        // Turns the single character into a one-letter string for the header.
        holder.textView.setText(String.valueOf(itemEntity.character()));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Must turn the ordinal produced by getItemViewType back into the same type. Any value
        // outside the three handled cases returns no holder.
        ProjectListItem.ProjectListItemType projectListItemType = ProjectListItem.ProjectListItemType.findByValue(type);
        switch (projectListItemType) {
            case PROJECT_ENTITY:
                return new ProjectEntityViewHolder(CardItemBinding.inflate(inflater, parent, false));
            case PROJECT_GROUP_TITLE:
                return new ProjectTitleViewHolder(TextBinding.inflate(inflater, parent, false));
            case INITIAL_CHARACTER:
                return new InitialCharacterViewHolder(CardTextBinding.inflate(inflater, parent, false));
            default:
                return null;
        }
    }

    /**
     * Keeps the given list object itself, so later changes the caller makes to that list show up
     * on the next bind.
     */
    public void setItems(List<ProjectListItem> items, String filterText) {
        this.items = items;
        this.filterText = filterText;
        // A full refresh is used because the divider on one row depends on the row after it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is this adapter's view-type number, so the findByValue calls that read it
        // depend on the enum's declared order.
        return items.get(position).type().ordinal();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ProjectListItem item = items.get(position);

        ProjectListItem.ProjectListItemType projectListItemType = item.type();
        // Each cast relies on the item's type matching the holder built for the same view type,
        // and on items of that type being the matching subclass.
        switch (projectListItemType) {
            case PROJECT_ENTITY:
                bindProjectEntity((ProjectEntityViewHolder) holder, (ProjectListEntity) item, position);
                break;
            case PROJECT_GROUP_TITLE:
                bindTitle((ProjectTitleViewHolder) holder, (ProjectListTitle) item);
                break;
            case INITIAL_CHARACTER:
                bindInitialCharacter((InitialCharacterViewHolder) holder, (ProjectListInitialCharacter) item);
                break;
        }
    }

    // The click is wrapped in the enter/exit callbacks of the monitoring library.
    private static void onItemClick(ProjectListAdapter adapter, ProjectEntity projectEntity, int position, View v) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(v);
        try {
            // The finally block makes the exit call run even if the listener throws.
            adapter.dispatchItemClick(projectEntity, position, v);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * Has the extra account, icon and divider views that only project rows use.
     */
    public static class ProjectEntityViewHolder extends ProjectListAdapter.BaseViewHolder {
        TextView accountView;
        View iconView;
        View dividerView;
        /**
         * Kept so its child views stay reachable after construction.
         */
        CardItemBinding binding;

        public ProjectEntityViewHolder(CardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            bindViews();
        }

        /**
         * The project name goes into binding.subtitle and the account name into binding.cardTitle.
         */
        private void bindViews() {
            this.textView = this.binding.subtitle;
            this.accountView = this.binding.cardTitle;
            this.iconView = this.binding.icon;
            this.dividerView = this.binding.divider;
        }
    }

    /**
     * Group-title row. Only its text view is filled in.
     */
    public static class ProjectTitleViewHolder extends ProjectListAdapter.BaseViewHolder {
        TextBinding binding;

        public ProjectTitleViewHolder(TextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.textView = this.binding.text;
        }
    }

    /**
     * Header row showing one initial character in the shared text slot.
     */
    public static class InitialCharacterViewHolder extends ProjectListAdapter.BaseViewHolder {
        CardTextBinding binding;

        public InitialCharacterViewHolder(CardTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.textView = this.binding.titleView;
        }
    }

    /**
     * Shared text slot that each subclass fills in, so bind code can reach a holder's main text
     * view without knowing the layout.
     */
    public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
