/*
 * Shows markups as cards in a RecyclerView, each with author, date and version label, description,
 * review status, sync state and an optional thumbnail. The host pushes data in through setMarkups,
 * setVersions, setReadOnly, selectMarkup and setThumbnail. User actions go back through a
 * MarkupActionListener: a row tap calls onOpen, and the overflow menu calls onEdit or onDelete.
 * Thumbnails arrive as raw bytes, are decoded and cached by markup id, and are shown at once if a
 * holder for that id is bound. The date formatter is injected when the adapter is attached to its
 * RecyclerView, and binding a row needs it.
 */
package markup;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;
import com.evrinex.bim.docs.ui.markup.MarkupActionMenu;

import R.BaseActivity;
import app.ui.binding.MarkupCardBinding;
import logging.Logger;
import res.Ids;
import res.Menus;
import res.Strings;
import com.dynatrace.android.callback.Callback;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.ListDiff;
import util.VersionLabelHelper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkupListAdapter extends RecyclerView.Adapter<MarkupListAdapter.MarkupViewHolder> {

    /**
     * Date formatter set by MarkupListAdapterMembersInjector in onAttachedToRecyclerView; it is
     * null until then, and onBindViewHolder uses it for each creation date.
     */
    DateUtils presenter;

    private MarkupActionListener listener;
    /**
     * Rows in display order; positions given to onBindViewHolder index into this list, which
     * setMarkups hands to ListDiff with the new list.
     */
    private List<MarkupEntity> markups = new ArrayList<>();
    /**
     * Decoded thumbnails by markup id. Entries stay after their row scrolls away, so a later
     * rebind shows the cached image instead of the placeholder.
     */
    private Map<String, Drawable> thumbnails = new HashMap<>();

    // Currently bound holders keyed by markup id, so thumbnails can be shown as soon as they arrive
    private Map<String, MarkupViewHolder> holdersById = new HashMap<>();

    /**
     * Id of the highlighted row, or null when nothing is selected; each bind compares it against
     * the row's markup id.
     */
    private String selectedId = null;
    /**
     * Starts true, so the overflow button stays hidden and the action menu refuses to open until
     * the host calls setReadOnly(false).
     */
    private boolean readOnly = true;

    /**
     * File and version map passed to VersionLabelHelper for each row's version label; they stay
     * unset until setMarkups and setVersions run.
     */
    private FileEntity file;
    private Map<Integer, FileVersionEntity> versions;

    public MarkupListAdapter(MarkupActionListener listener) {
        this.listener = listener;
    }

    /**
     * Builds the click handler shared by the more button and the error icon; the enter and exit
     * calls bracket the menu so the exit call runs even if opening it throws.
     */
    private View.OnClickListener createMenuClickListener(final MarkupViewHolder holder,
                                                         final MarkupEntity markup) {
        return v -> {
            Callback.onClick_ENTER(v);
            try {
                showActionMenu(holder, markup, v);
            } finally {
                Callback.onClick_EXIT();
            }
        };
    }

    /**
     * The popup is always anchored to the more button, whichever view was tapped. In read-only
     * mode nothing opens, so the error icon, which stays visible then, does nothing when tapped.
     */
    private void showActionMenu(MarkupViewHolder holder, final MarkupEntity markup, View anchor) {
        if (readOnly) {
            return;
        }
        PopupMenu popupMenu = new PopupMenu(holder.moreButton.getContext(), holder.moreButton);
        popupMenu.getMenuInflater().inflate(Menus.markup_menu, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(item -> handleMenuItem(markup, item));
        popupMenu.show();
    }

    /**
     * Returns true for every item, so the popup treats any click as handled, including ids that
     * match neither branch.
     */
    private boolean handleMenuItem(MarkupEntity markup, MenuItem item) {
        if (item.getItemId() == Ids.markup_menu_edit) {
            listener.onEdit(markup);
        } else if (item.getItemId() == Ids.markup_menu_delete) {
            listener.onDelete(markup);
        }
        return true;
    }

    @Override
    public MarkupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        MarkupCardBinding binding = MarkupCardBinding.inflate(inflater, parent, false);
        return new MarkupViewHolder(binding);
    }

    /**
     * The adapter is built with only a listener, so its formatter is injected here; the
     * RecyclerView's context must be a BaseActivity or the cast throws ClassCastException.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
    }

    /**
     * Holders are reused, so every listener and visibility is reset on each bind; otherwise a
     * recycled card would keep acting on the markup it showed before.
     */
    @Override
    public void onBindViewHolder(MarkupViewHolder holder, int position) {
        Context context = holder.itemView.getContext();

        final MarkupEntity markup = markups.get(position);

        holder.actionMenu.setEntity(markup);

        String versionLabel = VersionLabelHelper.getVersionLabel(context, markup, file, versions);

        // A null label becomes empty text, since formatting would otherwise print the word null
        // into the date line.
        if (versionLabel == null) {
            versionLabel = "";
        }

        String createdBy = String.format("%s %s", context.getString(Strings.created_by_label), markup.attrs().createdByName());
        holder.titleText.setText(createdBy);
        holder.dateText.setText(context.getString(Strings.markup_details_format,
                presenter.convertServerToPattern(DateUtils.DatePattern.MDY, markup.attrs().createdAt()),
                versionLabel));

        // A null or empty description hides the text view entirely instead of leaving a blank
        // line.
        final boolean isEmpty = AppUtils2.isNullOrEmpty(markup.attrs().description());
        AppUtils2.setVisibleOrGone(!isEmpty, holder.descriptionText);
        if (!isEmpty) {
            holder.descriptionText.setText(markup.attrs().description());
        }

        // Exactly one indicator is visible per row: not-synced, syncing, error, or the general
        // status view for any other state. For example SYNC_IN_PROGRESS shows only syncingView,
        // while SYNCED shows syncStatusView.
        final boolean isNotSynced = markup.getSyncStatus() == SyncStatus.NOT_SYNCED;
        final boolean isSyncing = markup.getSyncStatus() == SyncStatus.SYNC_IN_PROGRESS;
        final boolean isError = markup.getSyncStatus() == SyncStatus.SYNC_ERROR;

        // syncedView carries state through two flags: enabled only when SYNCED, activated only on
        // SYNC_ERROR, and neither for the other states.
        holder.syncedView.setEnabled(markup.getSyncStatus() == SyncStatus.SYNCED);
        holder.syncedView.setActivated(markup.getSyncStatus() == SyncStatus.SYNC_ERROR);

        AppUtils2.setVisibleOrGone(!isNotSynced && !isSyncing && !isError, holder.syncStatusView);
        AppUtils2.setVisibleOrGone(isNotSynced, holder.notSyncedView);
        AppUtils2.setVisibleOrGone(isSyncing, holder.syncingView);
        AppUtils2.setVisibleOrGone(isError, holder.errorView);

        // The button is hidden in read-only mode; its listener is still set below, but
        // showActionMenu returns early then.
        AppUtils2.setVisibleOrGone(!readOnly, holder.moreButton);

        holder.moreButton.setOnClickListener(createMenuClickListener(holder, markup));
        holder.errorView.setOnClickListener(createMenuClickListener(holder, markup));

        MarkupStatus status = MarkupStatus.findByValue(markup.attrs().status());

        holder.statusIcon.setImageResource(status.getDrawableResId());
        holder.statusText.setText(context.getString(status.getTextDetailsResId()));

        // A cached thumbnail is shown right away; otherwise the placeholder stays until
        // setThumbnail delivers one for this id.
        Drawable thumbnail = thumbnails.get(markup.id());
        if (thumbnail != null) {
            showThumbnail(holder, thumbnail);
        } else {
            AppUtils2.setGone(holder.thumbnail);
            AppUtils2.setVisible(holder.placeholder);
        }

        // When selectedId is null, String.equals returns false, so no row is highlighted.
        final boolean isSelected = markup.id().equals(selectedId);
        holder.itemView.setSelected(isSelected);

        holder.itemView.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                openMarkup(markup, view);
            } finally {
                Callback.onClick_EXIT();
            }
        });

        // Drops the holder's previous id mapping only if the map still points to this holder.
        // Example: holder A bound to m1 is rebound to m2, so the m1 entry for A is removed and m2
        // maps to A; if holder B has since taken m1, that entry is left alone.
        if (holdersById.get(holder.boundId) == holder) {
            holdersById.remove(holder.boundId);
        }
        holder.boundId = markup.id();
        holdersById.put(markup.id(), holder);
    }

    private void openMarkup(MarkupEntity markup, View view) {
        listener.onOpen(markup);
    }

    private void showThumbnail(MarkupViewHolder holder, Drawable thumbnail) {
        AppUtils2.setGone(holder.placeholder);
        AppUtils2.setVisible(holder.thumbnail);
        holder.thumbnail.setImageDrawable(thumbnail);
    }

    @Override
    public int getItemCount() {
        return markups.size();
    }

    /**
     * A new version map can change the label on any row, so the whole list is rebound.
     */
    public void setVersions(Map<Integer, FileVersionEntity> versionsMap) {
        versions = versionsMap;
        notifyDataSetChanged();
    }

    /**
     * The file is stored before the list update so rows bound afterwards build their version
     * labels from the new file.
     */
    public void setMarkups(final List<MarkupEntity> newMarkups, final FileEntity markupsFile) {
        this.file = markupsFile;
        ListDiff.applyDiffToAdapter(markups, newMarkups, this);
    }

    /**
     * Read-only mode affects every row's more button, so all rows are rebound.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyDataSetChanged();
    }

    /**
     * Clears the old highlight first, then rebinds the row for the new id; selecting the same id
     * again notifies that row twice.
     */
    public void selectMarkup(String id) {
        clearSelection();
        selectedId = id;
        notifyItemForId(id);
    }

    /**
     * Nulls selectedId before notifying so the rebound row draws as unselected; with no current
     * selection it does nothing.
     */
    public void clearSelection() {
        if (selectedId != null) {
            String lastId = selectedId;
            selectedId = null;
            notifyItemForId(lastId);
        }
    }

    /**
     * Linear scan returning the first matching position, or -1 when the id is absent.
     */
    public int indexOfId(String markupId) {
        for (int i = 0; i < markups.size(); i++) {
            if (markups.get(i).id().equals(markupId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Notifies every position carrying the id, not just the first, so duplicate ids are all
     * rebound.
     */
    private void notifyItemForId(String id) {
        for (int i = 0; i < markups.size(); i++) {
            if (id.equals(markups.get(i).id())) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Decodes the bytes into a Drawable, with the markup id as source name, then caches it and
     * updates the bound holder if there is one. A close failure is only logged; the decoded image
     * is still used.
     */
    public void setThumbnail(String markupId, byte[] data) {
        InputStream is = new ByteArrayInputStream(data);
        Drawable thumbnail = Drawable.createFromStream(is, markupId);
        try {
            is.close();
        } catch (IOException e) {
            Logger.error(e, "failed to close stream");
        }
        thumbnails.put(markupId, thumbnail);

        // Looks up by id rather than position, so the image reaches the right card even if the
        // list changed after binding.
        MarkupViewHolder holder = holdersById.get(markupId);
        if (holder != null) {
            showThumbnail(holder, thumbnail);
        }
    }

    /**
     * Views of one card; boundId is the markup it currently shows, kept in step with holdersById
     * by onBindViewHolder.
     */
    class MarkupViewHolder extends RecyclerView.ViewHolder {

        private MarkupCardBinding binding;

        CardView cardView;
        ImageView thumbnail;
        ImageView statusIcon;
        TextView statusText;
        ImageView placeholder;
        TextView titleText;
        TextView dateText;
        TextView descriptionText;
        View entityView;
        MarkupActionMenu actionMenu;

        View syncedView;
        View notSyncedView;
        View syncingView;
        View errorView;
        View moreButton;
        View syncStatusView;

        String boundId = "";


        public MarkupViewHolder(MarkupCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            bindViews();
        }

        /**
         * Assigns binding children to the role fields onBindViewHolder reads, for example iconLeft
         * as the thumbnail and iconRight as the placeholder.
         */
        private void bindViews() {
            cardView = binding.cardView;
            thumbnail = binding.iconLeft;
            statusIcon = binding.thumbnail;
            statusText = binding.syncStatusView;
            placeholder = binding.iconRight;
            titleText = binding.labelSecondary;
            dateText = binding.labelTertiary;
            descriptionText = binding.valueText;
            entityView = binding.infoRow;
            actionMenu = binding.actionMenu;

            syncingView = binding.bottomPanel.icon;
            errorView = binding.middlePanel.container;
            moreButton = binding.middlePanel.icon;
            syncedView = binding.detailRow;
            notSyncedView = binding.topPanel.icon;
            syncStatusView = binding.divider;
        }
    }
}
