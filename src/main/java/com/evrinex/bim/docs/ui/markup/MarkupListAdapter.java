/*
 * Feeds a RecyclerView with one card per markup, showing creator, creation date with version,
 * description, review status, sync state and a thumbnail. onBindViewHolder reads the current
 * markup list together with shared state set from outside: version infos, the storage context, the
 * selected id, whether markup actions are hidden, and a thumbnail cache. A click on a row goes
 * straight to the MarkupActionListener, while a click on the sync-failed area opens a popup whose
 * discard and retry items also go to the listener. holdersById tracks which holder currently shows
 * each markup id, so setThumbnail can update a visible row at once. The injected date formatter is
 * only set in onAttachedToRecyclerView, so rows can be bound only after the adapter is attached.
 */
package com.evrinex.bim.docs.ui.markup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import app.markup.items.MarkupItem;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.version.VersionInfo;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import app.assignee2.DateFormatter;
import com.evrinex.bim360.docs.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import helpers.DocUtils;
import v5.ListUpdater;
import app.assignee2.ViewUtils;
import logging.Logger;

/**
 * Adapter used for displaying a list of Markups.
 */
public class MarkupListAdapter extends RecyclerView.Adapter<MarkupListAdapter.MarkupViewHolder> {

    @Inject
    DateFormatter dateFormatter;

    private List<MarkupItem> markups = new ArrayList<>();
    /**
     * Stays null until setVersionInfos is called, and is passed as-is to the version descriptor
     * lookup.
     */
    private Map<Integer, VersionInfo> versionInfos;
    private FileEntity storageContext;
    /**
     * Decoded thumbnails by markup id; entries are only added, by setThumbnail, and they survive
     * list updates so a rebound row can show its image again.
     */
    private Map<String, Drawable> thumbnails = new HashMap<>();
    private MarkupActionListener listener;
    /**
     * Maps a markup id to the holder last bound to it; the check at the end of onBindViewHolder
     * keeps it in step with holder recycling.
     */
    private Map<String, MarkupViewHolder> holdersById = new HashMap<>();
    /**
     * Null means no row is selected.
     */
    private String selectedId = null;
    /**
     * Starts true, which hides the failed-sync dropdown on every row and makes onDropdownClick do
     * nothing.
     */
    private boolean markupActionsHidden = true;

    public MarkupListAdapter(MarkupActionListener l) {
        listener = l;
    }

    private void showThumbnail(MarkupViewHolder viewHolder, Drawable drawable) {
        ViewUtils.hide(viewHolder.thumbnailDefault);
        ViewUtils.show(viewHolder.thumbnail);
        viewHolder.thumbnail.setImageDrawable(drawable);
    }

    /**
     * Returns true for every item, including unknown ids, so the popup treats each click as
     * handled.
     */
    private boolean onSyncFailedMenuItemClick(MarkupItem item, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.markup_sync_failed_action_discard_changes:
                listener.onDiscardChanges(item);
                break;

            case R.id.markup_sync_failed_action_retry:
                listener.onRetrySync(item);
                break;

            default:
                break;
        }
        return true;
    }

    private void onDropdownClick(MarkupViewHolder viewHolder, final MarkupItem item, View view) {
        // The sync-failed listener is installed on every bind, so this flag is what keeps the
        // popup closed while actions are hidden.
        if (markupActionsHidden) {
            return;
        }

        // The popup is anchored to the dropdown view, not to the view that was clicked.
        PopupMenu menu = new PopupMenu(viewHolder.dropdownMarkupFailed.getContext(),
                                       viewHolder.dropdownMarkupFailed);
        menu.getMenuInflater().inflate(R.menu.markup_sync_failed_actions_menu, menu.getMenu());
        menu.setOnMenuItemClickListener(menuItem -> onSyncFailedMenuItemClick(item, menuItem));
        menu.show();
    }

    private void onMarkupClick(MarkupItem item, View view) {
        listener.onMarkupClick(item);
    }

    /**
     * Notifies every position whose id matches, so duplicate ids are all redrawn; markupId must
     * not be null because equals is called on it.
     */
    private void refreshItem(String markupId) {
        for (int pos = 0; pos < markups.size(); ++pos) {
            if (markupId.equals(markups.get(pos).id())) {
                notifyItemChanged(pos);
            }
        }
    }

    private View.OnClickListener createSyncFailedClickListener(MarkupViewHolder viewHolder, MarkupItem item) {
        return view -> onDropdownClick(viewHolder, item, view);
    }

    /**
     * Linear scan that returns the first matching position, or -1 when no markup has that id,
     * which includes a null id.
     */
    public int indexOfMarkup(String markupId) {
        for (int i = 0; i < markups.size(); ++i) {
            if (markups.get(i).id().equals(markupId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(final MarkupViewHolder viewHolder, int i) {
        final Context context = viewHolder.itemView.getContext();
        final MarkupItem item = markups.get(i);
        viewHolder.actionMenu.setEntity(item);

        String versionDescriptor = DocUtils.getVersionDescriptor(context, item, storageContext, versionInfos);
        // A null descriptor becomes empty so the formatted date line does not show the word null.
        if (versionDescriptor == null) {
            versionDescriptor = "";
        }

        String createdBy = String.format("%s %s", context.getString(R.string.created_by),
                                         item.attributes().creatorName());
        viewHolder.creatorInfo.setText(createdBy);

        viewHolder.createDateInfo.setText(context.getString(R.string.markups_list_create_date_and_version_info,
                                                            dateFormatter.format(DateFormatter.DateFormat.MDY,
                                                                                 item.attributes().createdAt()),
                                                            versionDescriptor));
        boolean isDescriptionSet = !ViewUtils.isEmpty(item.attributes().description());
        ViewUtils.setVisible(isDescriptionSet, viewHolder.description);

        if (isDescriptionSet) {
            viewHolder.description.setText(item.attributes().description());
        }

        // The layout is enabled only for SYNCED and activated only for SYNC_ERROR, so its state
        // styling can tell those apart from the in-between states.
        viewHolder.markupLayout.setEnabled(item.syncStatus() == SyncStatus.SYNCED);
        viewHolder.markupLayout.setActivated(item.syncStatus() == SyncStatus.SYNC_ERROR);
        boolean notSynced = item.syncStatus() == SyncStatus.NOT_SYNCED;
        boolean syncing = item.syncStatus() == SyncStatus.SYNC_IN_PROGRESS;
        boolean syncFailed = item.syncStatus() == SyncStatus.SYNC_ERROR;
        // Any status other than the three named ones, SYNCED included, counts as synced, so
        // exactly one of the four indicators is visible per row.
        boolean synced = !notSynced && !syncing && !syncFailed;
        ViewUtils.setVisible(synced, viewHolder.synced);
        ViewUtils.setVisible(notSynced, viewHolder.notSyncedMessage);
        ViewUtils.setVisible(syncing, viewHolder.syncingMessage);
        ViewUtils.setVisible(syncFailed, viewHolder.syncFailed);
        // Dropdown visibility follows only the actions flag, not the sync state.
        ViewUtils.setVisible(!markupActionsHidden, viewHolder.dropdownMarkupFailed);
        // Reset on every bind because holders are recycled and must not keep a listener for the
        // markup they showed before.
        viewHolder.syncFailed.setOnClickListener(createSyncFailedClickListener(viewHolder, item));

        MarkupStatus markupSyncStatus = MarkupStatus.fromValue(item.attributes().status());
        @DrawableRes int icon = markupSyncStatus.getIconRes();
        viewHolder.markup_status_icon.setImageResource(icon);
        viewHolder.markup_status_text.setText(context.getString(markupSyncStatus.getTitleRes()));

        // Both branches set both image views, otherwise a recycled holder could keep the previous
        // markup's image.
        Drawable thumbnail = thumbnails.get(item.id());
        if (thumbnail != null) {
            showThumbnail(viewHolder, thumbnail);
        } else {
            ViewUtils.hide(viewHolder.thumbnail);
            ViewUtils.show(viewHolder.thumbnailDefault);
        }

        boolean isSelected = item.id().equals(selectedId);
        viewHolder.itemView.setSelected(isSelected);
        viewHolder.itemView.setOnClickListener(view -> onMarkupClick(item, view));

        // The old mapping is removed only if it still points to this holder; if another holder has
        // since been bound to that id, its entry is left alone.
        if (holdersById.get(viewHolder.boundMarkupId) == viewHolder) {
            holdersById.remove(viewHolder.boundMarkupId);
        }
        viewHolder.boundMarkupId = item.id();
        // Example: a holder showing id a is rebound to b; the a entry that pointed to it is
        // removed, and b now maps to this holder.
        holdersById.put(viewHolder.boundMarkupId, viewHolder);
    }

    @Override
    public MarkupViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View itemView = inflater.inflate(R.layout.markup_list_item, viewGroup, false);
        return new MarkupViewHolder(itemView);
    }

    public void setMarkups(List<MarkupItem> markups, FileEntity storageContext) {
        // The storage context is replaced for all rows, while the list itself is reconciled
        // through ListUpdater with this adapter.
        this.storageContext = storageContext;
        ListUpdater.update(this.markups, markups, this);
    }

    public void selectMarkup(String markupId) {
        // Clearing first redraws the previously selected row; with a selected, selectMarkup(b)
        // refreshes a as unselected, then b as selected.
        clearSelection();
        selectedId = markupId;
        refreshItem(markupId);
    }

    public void clearSelection() {
        if (selectedId != null) {
            String toRefresh = selectedId;
            // selectedId is cleared before the refresh so the redrawn row binds as unselected.
            selectedId = null;
            refreshItem(toRefresh);
        }
    }

    public void setVersionInfos(Map<Integer, VersionInfo> versionInfos) {
        this.versionInfos = versionInfos;
        // Every row's date line depends on the version infos, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    public void setMarkupActionsHidden(boolean actionsHidden) {
        markupActionsHidden = actionsHidden;
        // Every row's dropdown visibility depends on this flag, so all rows are rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return markups.size();
    }

    public void setThumbnail(String markupId, byte[] thumbnail) {
        // The bytes are decoded on the calling thread, with markupId passed as the drawable's
        // source name.
        InputStream stream = new ByteArrayInputStream(thumbnail);
        Drawable drawable = Drawable.createFromStream(stream, markupId);
        try {
            stream.close();
        } catch (IOException e) {
            Logger.error(e, "failed to close stream");
        }
        // Cached so the image comes back when the row is rebound after scrolling or a data change.
        thumbnails.put(markupId, drawable);

        // Only a holder currently mapped to this id is updated directly; rows not on screen pick
        // the image up from the cache when they are bound.
        MarkupViewHolder viewHolder = holdersById.get(markupId);
        if (viewHolder != null) {
            showThumbnail(viewHolder, drawable);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((ComponentProvider) recyclerView.getContext()).getComponent().inject(this);
    }

    class MarkupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view)
        CardView cardView;

        @BindView(R.id.markup_thumbnail)
        ImageView thumbnail;

        @BindView(R.id.icon_markup_status)
        ImageView markup_status_icon;

        @BindView(R.id.text_markup_status)
        TextView markup_status_text;

        @BindView(R.id.markup_thumbnail_default)
        ImageView thumbnailDefault;

        @BindView(R.id.text_markup_creator_info)
        TextView creatorInfo;

        @BindView(R.id.text_markup_create_date_info)
        TextView createDateInfo;

        @BindView(R.id.text_markup_description)
        TextView description;

        @BindView(R.id.markup_content_holder)
        View markupContentHolder;

        @BindView(R.id.action_container)
        MarkupActionMenu actionMenu;

        @BindView(R.id.markup_layout)
        View markupLayout;

        @BindView(R.id.not_synced_message)
        View notSyncedMessage;

        @BindView(R.id.syncing_message)
        View syncingMessage;

        @BindView(R.id.sync_failed)
        View syncFailed;

        @BindView(R.id.dropdown_markup_failed)
        View dropdownMarkupFailed;

        @BindView(R.id.markup_list_item_synced)
        View synced;

        /**
         * Id of the markup this holder last showed, used to keep holdersById consistent when the
         * holder is reused.
         */
        String boundMarkupId = "";

        public MarkupViewHolder(View itemView) {
            super(itemView);
            // Fills all the annotated view fields from itemView, so they can be used as soon as
            // the constructor returns.
            ButterKnife.bind(this, itemView);
        }
    }
}
