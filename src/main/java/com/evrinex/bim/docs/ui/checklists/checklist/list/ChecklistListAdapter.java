/*
 * Shows checklists under a status header and a low-storage warning, drawing each row's status, due
 * date, location, assignee, sync state, progress and download controls from the Checklist model.
 * Callers supply data and mode flags through public setters, and each setter stores its state and
 * asks the RecyclerView to rebind. Depending on the offline flags, the header text comes from
 * either a DownloadResult or an AssigneeView. Dependencies are injected when the adapter is
 * attached, and taps are passed on to the Listener given at construction.
 */
package com.evrinex.bim.docs.ui.checklists.checklist.list;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cache.ItemCache;

import storage.StorageUtils;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.Assignee;
import com.evrinex.bim.docs.data.model.checklist.Checklist;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsItem;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import app.assignee2.DateFormatter;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import utils.FontHelper;
import utils.ListUpdater;
import app.assignee2.ListUtils;
import app.assignee2.ViewUtils;
import utils.ViewUtils2;

import header.AssigneeView;
import header.DownloadResult;

import user.UserRepository;

import config.AdapterHelper;

/**
 * Positions are fixed: 0 is the status header, 1 is the storage warning, and 2 onward are the
 * checklists in list order. getItemViewType, getItemCount, onBindViewHolder and notifyItemForId
 * all rely on this offset of two.
 */
public class ChecklistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type constants match the fixed positions in getItemViewType, and any position past
     * 1 is a checklist.
     */
    private static final int TYPE_ADVANCED_CHECKLIST_STATUS = 0;
    private static final int TYPE_STORAGE_WARNING = 1;
    private static final int TYPE_CHECKLIST = 2;

    /**
     * This field is never reassigned after construction; setChecklists passes this same list to
     * ListUpdater.update.
     */
    private List<Checklist> checklists;
    private final Listener listener;
    /**
     * Id of the highlighted row. It is matched against Checklist.id() during binding, so the
     * highlight follows the checklist when positions shift.
     */
    @Nullable
    private String selectedId = null;
    private boolean assignable;
    private boolean showLocation;
    private boolean showNotSynced;
    @Nullable
    private DownloadResult downloadResult;
    @Nullable
    private AssigneeView assigneeView;

    /**
     * Set by setChecklists. Together with isOfflineEnabled, it decides whether the header reads
     * the download result and whether download buttons can show.
     */
    private boolean offline = false;
    private boolean readOnly = false;

    /**
     * The injected fields stay null until onAttachedToRecyclerView runs inject. The bind methods
     * and the row holder constructor use them, so the adapter must be attached before any holder
     * is created or bound.
     */
    @Inject
    DateFormatter dateFormatter;
    @Inject
    ItemCache itemCache;
    @Inject
    UserRepository userRepository;
    @Inject
    AdapterHelper adapterHelper;

    /**
     * Ids whose checkbox is checked. While this is null, binding leaves each checkbox in whatever
     * state the recycled view already had.
     */
    @Nullable
    private List<String> selectedIds;

    public ChecklistListAdapter(Listener listener) {
        checklists = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        this.listener = listener;
    }

    /**
     * The download result is used only when offline support is on and the list is offline, and it
     * falls back to an empty string if none is set. Otherwise the text comes from assigneeView,
     * which onAttachedToRecyclerView assigns in both of its branches.
     */
    private void bindStatusHeader(ChecklistStatusViewHolder viewHolder) {
        String text;
        if (adapterHelper.isOfflineEnabled() && offline) {
            if (downloadResult != null) {
                text = downloadResult.getStatusText(dateFormatter, viewHolder.itemView.getContext());
            } else {
                text = "";
            }
        } else {
            text = assigneeView.getStatusText(dateFormatter, viewHolder.itemView.getContext());
        }
        viewHolder.statusText.setText(text);
        // The header is hidden in read-only mode, when its text is empty, or when offline with a
        // finished download. For example, offline with DownloadResult.Finished hides it even when
        // its text is non-empty.
        if (readOnly || text.isEmpty() || (downloadResult instanceof DownloadResult.Finished && offline)) {
            viewHolder.itemView.setVisibility(View.GONE);
            viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        } else {
            // A visible header gets a fixed height from resources instead of wrapping its content.
            int height = (int) viewHolder.itemView.getContext().getResources().getDimension(
                    R.dimen.checklist_list_page_sync_stautus_layout_height);
            viewHolder.itemView.setVisibility(View.VISIBLE);
            viewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, height));
        }
    }

    /**
     * Only the first assignee is shown. With a null or empty list, both the name and the id are
     * empty strings, passed along with R.string.unassigned.
     */
    private void bindAssignedTo(ChecklistViewHolder checklistVH, Resources res, Checklist item) {
        List<Assignee> assignees = item.getDetails().getAssignees();

        String assignedToName = assignees != null && !assignees.isEmpty()
                ? assignees.get(0).getName()
                : "";

        String assigneeId = assignees != null && !assignees.isEmpty()
                ? assignees.get(0).getUserId()
                : "";

        String formatted = ViewUtils.formatAssignee(res,
                userRepository,
                assignable,
                assignedToName,
                R.string.unassigned,
                assigneeId);
        checklistVH.assignedTo.setText(formatted);
    }

    private void bindLocation(ChecklistViewHolder checklistVH, Context context, Checklist item) {
        String locationId = item.getDetails().getLocationId();
        LbsItem locationItem = itemCache.findItem(locationId);
        // The cached path name is reduced to a display name. The name is shown only if the
        // showLocation flag is on and the name is not blank; otherwise the row reads unspecified.
        String location = ViewUtils2.getLocationName(itemCache.getPathName(locationItem));
        boolean showLocation = this.showLocation && !ViewUtils2.isBlank(location);
        checklistVH.location.setText(showLocation ? location : context.getString(R.string.unspecified));
        // A set location id whose name comes back null overrides both cases with the
        // former-location text, even when showLocation is off.
        if (item.getDetails().getLocationId() != null && location == null) {
            checklistVH.location.setText(context.getString(R.string.former_location));
        }
    }

    private void bindScheduleDate(ChecklistViewHolder checklistVH, Checklist item) {
        // A blank due date hides the whole date block; otherwise the date is shown in month-day
        // form.
        if (ViewUtils2.isBlank(item.getDetails().getDueDate())) {
            ViewUtils2.hideView(checklistVH.scheduleDate);
        } else {
            ViewUtils2.showView(checklistVH.scheduleDate);
            Date scheduleDate = dateFormatter.parseDate(item.getDetails().getDueDate(), true);
            // Overdue needs a parsable date that dateFormatter reports as overdue, plus a status
            // that is not closed. A closed checklist past its date still shows the normal icon.
            final boolean isOverDue = scheduleDate != null
                    && dateFormatter.isOverdue(scheduleDate)
                    && !item.getDetails().getStatus().isClosed();
            String formattedDate = dateFormatter.format(DateFormatter.DateFormat.MD, scheduleDate);
            checklistVH.scheduleDateText.setText(formattedDate);
            // The enabled state of the text marks it as overdue, and exactly one of the two icons
            // is visible.
            checklistVH.scheduleDateText.setEnabled(isOverDue);
            ViewUtils2.setVisible(!isOverDue, checklistVH.scheduleDateIcon);
            ViewUtils2.setVisible(isOverDue, checklistVH.scheduleDateWarningIcon);
        }
    }

    private void bindChecklistStatus(ChecklistViewHolder checklistVH, Context context, Checklist item) {
        ChecklistStatus status = item.getDetails().getStatus();
        // Both the label and the background drawable come from the status itself.
        checklistVH.status.setText(status.getLabel());
        checklistVH.status.setBackground(
                ContextCompat.getDrawable(
                        context,
                        status.getIconRes()
                )
        );
    }

    private void bindStorageWarning(StorageWarningViewHolder storageVh) {
        // Both branches give the same outcome: the warning shows only when storage is low. When
        // hidden, it gets 0-by-0 layout params so it takes no space in the list.
        if (adapterHelper.isOfflineEnabled()) {
            if (!StorageUtils.isStorageLow()) {
                storageVh.itemView.setVisibility(View.GONE);
                storageVh.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            } else {
                storageVh.itemView.setVisibility(View.VISIBLE);
                storageVh.itemView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
            }
        } else {
            if (StorageUtils.isStorageLow()) {
                storageVh.itemView.setVisibility(View.VISIBLE);
                storageVh.itemView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
            } else {
                storageVh.itemView.setVisibility(View.GONE);
                storageVh.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
            }
        }
    }

    private void bindSyncState(ChecklistViewHolder checklistVH, boolean isSelected, SyncStatus syncStatus) {
        // The container is enabled only for SYNCED and activated only for SYNC_ERROR. Any other
        // status, such as NOT_SYNCED, leaves it disabled and not activated.
        boolean enableAll = syncStatus.equals(SyncStatus.SYNCED);
        boolean syncFailed = syncStatus.equals(SyncStatus.SYNC_ERROR);
        checklistVH.itemContainer.setEnabled(enableAll);
        checklistVH.itemContainer.setActivated(syncFailed);
        checklistVH.itemView.setSelected(isSelected);
    }

    /**
     * Percentage from the completed and total counts when a non-zero total is known,
     * otherwise the percentage reported in the checklist details.
     */
    private int computeProgress(final Checklist checklist) {
        // The completed count comes from the details, while the total comes from progress. The
        // division happens in integers before Math.round sees it, so the result is truncated: 2
        // completed of 3 gives 200 / 3 = 66.
        if (ListUtils.isPresent(checklist.getProgress()) && ListUtils.isPresent(checklist.getProgress().getTotal()) &&
                checklist.getProgress().getTotal() != 0) {
            return Math.round(checklist.getDetails().getCompletedCount() * 100 / checklist.getProgress().getTotal());
        } else {
            final int backendPercentage = checklist.getDetails().getPercentComplete();

            return backendPercentage;
        }
    }

    private void onItemClick(Checklist checklist, View view) {
        // With offline support on, taps in read-only mode are dropped. Without offline support,
        // every tap reaches the listener.
        if (adapterHelper.isOfflineEnabled()) {
            if (!readOnly) {
                listener.onChecklistClicked(checklist);
            }
        } else {
            listener.onChecklistClicked(checklist);
        }
    }

    private void onRadioClick(Checklist checklist, View view) {
        listener.onChecklistChecked(checklist.id());
    }

    private SyncStatus getSyncStatus(Checklist checklist) {
        return checklist.getSyncStatus();
    }

    private void onDownloadClick(Checklist checklist, View view) {
        listener.onDownloadClicked(checklist.id());
    }

    /**
     * Scans the list linearly by id and returns the adapter position it asked to redraw, or -1
     * when no checklist has that id. For example, the checklist at index 0 is position 2. id must
     * be non-null because equals is called on it.
     */
    private int notifyItemForId(String id) {
        for (int i = 0; i < checklists.size(); i++) {
            if (id.equals(checklists.get(i).id())) {
                // checklist rows come after the status header and the storage warning
                int pos = i + 2;
                notifyItemChanged(pos);
                return pos;
            }
        }
        return -1;
    }

    /**
     * position is already an index into checklists, because onBindViewHolder subtracts the two
     * fixed rows.
     */
    private void bindChecklistItem(ChecklistViewHolder checklistVH, final int position) {
        Context context = checklistVH.itemView.getContext();
        final Checklist checklist = checklists.get(position);

        bindChecklistStatus(checklistVH, context, checklist);
        bindScheduleDate(checklistVH, checklist);
        bindLocation(checklistVH, context, checklist);

        // A number equal to Integer.MAX_VALUE selects the checklist_offline_creation_name text
        // instead of the numbered title prefix.
        String prefix = checklist.getDetails().getNumber() == Integer.MAX_VALUE
                ? context.getString(R.string.checklist_offline_creation_name)
                : context.getString(R.string.checklist_id_for_title, checklist.getDetails().getNumber());

        String title = checklist.getDetails().getTitle();
        SpannableStringBuilder builder = new SpannableStringBuilder(TextUtils.concat(prefix, " ", title));
        // The first span covers characters 0 to prefix.length(), and the second covers the space
        // and the title after it.
        builder.setSpan(FontHelper.createFontSpan(context, "fonts/ArtifaktElementBlack.ttf"), 0, prefix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(FontHelper.createFontSpan(context, "fonts/ArtifaktElementBold.ttf"), prefix.length(), builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        checklistVH.title.setText(builder);

        bindAssignedTo(checklistVH, context.getResources(), checklist);

        final String id = checklist.id();
        // A null id never matches, so such a row is never shown as selected.
        final boolean isSelected = id != null && id.equals(selectedId);
        final SyncStatus syncStatus = getSyncStatus(checklist);
        bindSyncState(checklistVH, isSelected, syncStatus);

        // The not-synced message also needs the showNotSynced flag, while a sync error always
        // shows. The shared statusMessage view is visible whenever either applies and takes the
        // matching text.
        boolean showSyncMessage = showNotSynced && syncStatus.equals(SyncStatus.NOT_SYNCED);
        boolean showSyncFailed = syncStatus.equals(SyncStatus.SYNC_ERROR);

        ViewUtils2.setVisible(showSyncMessage, checklistVH.notSyncedMessage);
        ViewUtils2.setVisible(showSyncFailed, checklistVH.syncFailed);
        ViewUtils2.setVisible(showSyncFailed || showSyncMessage, checklistVH.statusMessage);

        if (showSyncMessage) {
            checklistVH.statusMessage.setText(context.getString(R.string.not_synced_status_message));
        } else if (showSyncFailed) {
            checklistVH.statusMessage.setText(context.getString(R.string.sync_error_status_message));
        }

        // Click listeners are set again on every bind, so a recycled view acts on the checklist it
        // now shows.
        checklistVH.itemView.setOnClickListener(view -> onItemClick(checklist, view));

        final int progress = computeProgress(checklist);
        checklistVH.checklistProgressBar.setProgress(progress);
        checklistVH.checklistProgressText.setText(
                context.getString(R.string.percent_completed,
                        progress));

        if (selectedIds != null) {
            if (!selectedIds.contains(checklist.id())) {
                checklistVH.checklistRadioButton.setChecked(false);
            } else {
                checklistVH.checklistRadioButton.setChecked(true);
            }
        }
        checklistVH.checklistRadioButton.setOnClickListener(view -> onRadioClick(checklist, view));

        // A null downloaded flag counts as not downloaded.
        boolean isintoDo = checklist.getDetails().isDownloaded() != null && checklist.getDetails().isDownloaded();

        // The download button needs offline support, no read-only mode, no offline mode, and a
        // checklist not yet downloaded. The downloaded marker needs offline support and no
        // read-only mode, whatever the offline flag is.
        ViewUtils2.setVisible(adapterHelper.isOfflineEnabled()
                        && !readOnly && !offline && !isintoDo
                , checklistVH.downloadButton);
        ViewUtils2.setVisible(adapterHelper.isOfflineEnabled() && !readOnly && isintoDo,
                checklistVH.downloadedButton);

        checklistVH.downloadButton.setOnClickListener(view -> onDownloadClick(checklist, view));

        // The checkbox is visible only in read-only mode, and with offline support on, row taps
        // are ignored in that mode.
        ViewUtils2.setVisible(readOnly, checklistVH.checklistRadioButton);
    }

    /**
     * Clears the id before redrawing, so the previously selected row rebinds without its
     * highlight.
     */
    public void clearSelection() {
        if (selectedId != null) {
            final String previousId = selectedId;
            selectedId = null;
            notifyItemForId(previousId);
        }
    }

    /**
     * Clears the old selection first, so both the old row and the new row are redrawn. Returns the
     * new row's adapter position, or -1 if no checklist has the id, though the id is still stored.
     */
    public int selectById(String id) {
        clearSelection();
        selectedId = id;
        return notifyItemForId(selectedId);
    }

    public void setChecklists(List<Checklist> checklists, boolean assignable, boolean showLocation, boolean showNotSynced,
                              boolean offline) {
        // Updates the shared list through ListUpdater, then refreshes every row, including the
        // header and the warning.
        ListUpdater.update(this.checklists, checklists);
        this.offline = offline;
        notifyDataSetChanged();
        this.assignable = assignable;
        this.showLocation = showLocation;
        this.showNotSynced = showNotSynced;
    }

    public void setDownloadResult(DownloadResult downloadResult) {
        this.downloadResult = downloadResult;
        // Only the header at position 0 uses the download result, so only that row is rebound.
        notifyItemChanged(0);
    }

    public void setAssigneeView(AssigneeView assigneeView) {
        this.assigneeView = assigneeView;
        notifyItemChanged(0);
    }

    public void setSelectedIds(@Nullable List<String> ids) {
        this.selectedIds = ids;
        // Any checklist row's checkbox may change, so every row is rebound.
        notifyDataSetChanged();
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        // Read-only mode affects the header, download buttons, checkbox visibility and click
        // handling, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The header and the storage warning are always counted, so an empty list still has two
        // items.
        return 2 + checklists.size();
    }

    /**
     * The context must implement ComponentProvider, otherwise the cast throws. The default download
     * source is created only if offline at attach time; an assignee source is always present.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final Context context = recyclerView.getContext();
        ((ComponentProvider) context).getComponent().inject(this);
        if (adapterHelper.isOfflineEnabled() && offline) {
            downloadResult = new DownloadResult.Default(adapterHelper.getDownloadSource());
            if (assigneeView == null) {
                assigneeView = new AssigneeView.Default(adapterHelper.getDownloadSource());
            }
        } else {
            // Outside offline mode, any assignee view set earlier through setAssigneeView is
            // replaced with a default one.
            assigneeView = new AssigneeView.Default(adapterHelper.getDownloadSource());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChecklistViewHolder) {
            // Subtracting the two fixed rows turns the adapter position into a checklist index.
            bindChecklistItem((ChecklistViewHolder) holder, position - 2);
        } else if (holder instanceof ChecklistStatusViewHolder) {
            bindStatusHeader((ChecklistStatusViewHolder) holder);
        } else if (holder instanceof StorageWarningViewHolder) {
            bindStorageWarning((StorageWarningViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_STORAGE_WARNING:
                return new StorageWarningViewHolder(
                        inflater.inflate(R.layout.device_storage_warning_view, parent, false));
            case TYPE_ADVANCED_CHECKLIST_STATUS:
                return new ChecklistStatusViewHolder(inflater.inflate(R.layout.item_checklist_list_status, parent, false));
            case TYPE_CHECKLIST:
            // Any unknown view type falls through to a checklist row.
            default:
                return new ChecklistViewHolder(inflater.inflate(R.layout.checklist_list_item, parent, false));
        }
    }

    /**
     * A progress pair of <completed, total>
     */
    @Nullable
    public Pair<Integer, Integer> getProgressPair() {
        // An assignee view that carries progress takes precedence, and an in-progress download is
        // used only otherwise. Null means neither applies.
        if (assigneeView instanceof AssigneeView.ProgressInfo) {
            return new Pair<>(((AssigneeView.ProgressInfo) assigneeView).getCompleted(),
                    ((AssigneeView.ProgressInfo) assigneeView).getTotal());
        } else if (downloadResult instanceof DownloadResult.InProgress) {
            return new Pair<>(((DownloadResult.InProgress) downloadResult).getCompleted(),
                    ((DownloadResult.InProgress) downloadResult).getTotal());
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return TYPE_ADVANCED_CHECKLIST_STATUS;
            case 1:
                return TYPE_STORAGE_WARNING;
            default:
                return TYPE_CHECKLIST;
        }
    }

    /**
     * The class is not static because its constructor reads the adapter's injected adapterHelper.
     * Location visibility is fixed when the holder is created, not on each bind.
     */
    class ChecklistViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_container)
        View itemContainer;

        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.due_date)
        View scheduleDate;

        @BindView(R.id.schedule_date_icon)
        View scheduleDateIcon;

        @BindView(R.id.schedule_date_warning_icon)
        View scheduleDateWarningIcon;

        @BindView(R.id.schedule_date_text)
        TextView scheduleDateText;

        @BindView(androidx.media.R.id.title)
        TextView title;

        @BindView(R.id.assigned_to)
        TextView assignedTo;

        @BindView(R.id.location_container)
        View locationContainer;

        @BindView(R.id.location)
        TextView location;

        @BindView(R.id.not_synced_message)
        View notSyncedMessage;

        @BindView(R.id.status_message)
        TextView statusMessage;

        @BindView(R.id.sync_failed)
        View syncFailed;

        @BindView(R.id.checklist_progress)
        ProgressBar checklistProgressBar;

        @BindView(R.id.checklist_progress_text)
        TextView checklistProgressText;

        @BindView(R.id.download_button)
        View downloadButton;

        @BindView(R.id.downloaded_button)
        View downloadedButton;


        @BindView(R.id.checklist_item_checkbox)
        CheckBox checklistRadioButton;

        public ChecklistViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            ViewUtils2.setVisible(adapterHelper.shouldShowLocation(), locationContainer);
        }
    }

    /**
     * Has no bound views; bindStorageWarning changes only the root view's visibility and size.
     */
    static class StorageWarningViewHolder extends RecyclerView.ViewHolder {
        public StorageWarningViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ChecklistStatusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checklist_list_status)
        TextView statusText;

        public ChecklistStatusViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives taps forwarded from checklist rows: the checkbox and the download button pass the
     * checklist id, and the row itself passes the whole checklist.
     */
    public interface Listener {
        void onChecklistChecked(String id);

        void onChecklistClicked(Checklist checklist);

        void onDownloadClicked(String id);
    }
}
