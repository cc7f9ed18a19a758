/*
 * Feeds a RecyclerView with checklist rows that come after two fixed rows: a status header at
 * position 0 and a storage footer at position 1. Every checklist therefore sits two positions past
 * its list index. Setters store display state (entities, offline, syncing, read-only, compact
 * mode, selections, highlight and status sources) and request a rebind. The bind methods then read
 * that state together with dependencies that are injected when the adapter is attached. Taps on a
 * row, its checkbox or its download icon reach the OnChecklistActionListener inside a trace
 * section.
 */
package app.checklist2;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import app.assignee.AssigneeListManager;
import R.BaseActivity;
import app.checklist.DownloadStatus;
import app.data.repository.LbsLocationList;
import app.prefs.SettingsRepository;
import app.res.DimenResources;
import app.res.LayoutIds;
import app.res.ResourceIds2;
import app.sync.ChecklistRequests;
import tracing.TraceSection;
import app.ui.binding.ConstraintTextBinding;
import app.ui.binding.LinearImageTextBinding;
import app.ui.binding.ListItemBinding;
import app.util.AppUtils;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.FontManager;
import app.util.ListDiff;
import app.util.ViewHelpers;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.checklist.ChecklistAssignee;
import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistSectionItemEntity;
import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Display a list of checklists.
 */

public class ChecklistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These four dependencies are package-private so ChecklistAdapterMembersInjector can assign
     * them. They stay null until onAttachedToRecyclerView injects them, so binding must not happen
     * before the adapter is attached.
     */
    DateUtils dateFormatter;
    LbsLocationList lbsRepository;
    SettingsRepository featureToggles;
    AssigneeListManager session;

    /**
     * View types returned by getItemViewType. onCreateViewHolder treats any value other than
     * header and footer as a checklist row.
     */
    private static final int ITEM_HEADER = 0;
    private static final int ITEM_FOOTER = 1;
    private static final int ITEM_DEFAULT = 2;
    /**
     * Number of fixed rows (header and footer) ahead of the checklists. Adapter position equals
     * list index + 2, so entities.get(0) is drawn at position 2.
     */
    private static final int IP_EXTRA_ITEMS_COUNT = 2;

    // listener for adapted's actions
    private final OnChecklistActionListener listener;
    // current adapted's checklists data
    private List<ChecklistEntity> entities;
    //sections
    private List<ChecklistSectionEntity> sections;
    //sections items
    private List<ChecklistSectionItemEntity> sectionItems;
    // is L.B.S. enabled?
    private boolean lbsEnabled;
    // selected checklist id to highlight
    private String highlightedId = null;
    // app is in offline mode?
    private boolean isOfflineMode;
    // current app's sync status?
    private boolean isSyncing;
    // default filter source
    private app.checklist.SyncStatus defaultFilterSource;
    // filter condition provider
    private DownloadStatus filterProvider;
    /**
     * Set from the selective-sync flag passed to setEntities. It decides which status source the
     * header reads and which one onAttachedToRecyclerView creates.
     */
    private boolean isCompactMode = false;
    //Read only mode
    private boolean isReadOnly = false;
    //cheklists selected for action
    private List<String> selectedIds;

    /**
     * Constructs a ChecklistAdapter object with the given listener.
     *
     * @param listener callback that will be invoked when user acts on a checklist.
     */
    public ChecklistAdapter(OnChecklistActionListener listener) {
        this.listener = listener;
        // The lists start empty, so before setEntities runs getItemCount returns just the two
        // fixed rows.
        this.entities = new ArrayList<>();
        sections = new ArrayList<>();
        sectionItems = new ArrayList<>();
    }

    private SyncStatus syncStatusOf(ChecklistEntity c) {
        return c.getSyncStatus();
    }

    /**
     * item_pos is an index into entities, already reduced by the two fixed rows in
     * onBindViewHolder. Visibility is set in both directions because a holder can be recycled from
     * another checklist.
     */
    private void bindItem(final ItemViewHolder holder, final int item_pos) {
        final Context context = holder.itemView.getContext();
        final ChecklistEntity checklist = entities.get(item_pos);

        bindStatus(holder, context, checklist);

        bindScheduledDate(holder, checklist);

        bindLocation(holder, context, checklist);

        // title
        final String number;
        // A container id of Integer.MAX_VALUE gets the placeholder string instead of a formatted
        // number.
        if (checklist.attrs().instanceContainerId() == Integer.MAX_VALUE) {
            number = context.getString(ResourceIds2.checklist_number_placeholder);
        } else {
            number = context.getString(ResourceIds2.checklist_number_format, checklist.attrs().instanceContainerId());
        }
        final String title = checklist.attrs().title();
        // Number and title are joined with a space. The number's range gets one typeface span, and
        // the rest, space included, gets the other. For example, a 3-character number and a
        // 4-character title give 8 characters, with spans 0–3 and 3–8.
        final SpannableStringBuilder name = new SpannableStringBuilder(TextUtils.concat(number, " ", title));
        name.setSpan(FontManager.createTypefaceSpan(context, "fonts/ArtifaktElementBlack.ttf"), 0, number.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        name.setSpan(FontManager.createTypefaceSpan(context, "fonts/ArtifaktElementBold.ttf"), number.length(), name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getNameView().setText(name);

        bindAssignees(holder, context.getResources(), checklist);

        // The compare is null-safe: a checklist without an id is never highlighted, even while
        // highlightedId is null.
        final boolean isHighlighted = checklist.id() != null && checklist.id().equals(highlightedId);
        // sync status

        final SyncStatus status = syncStatusOf(checklist);
        bindSyncState(holder, isHighlighted, status);
        // Uploading means a sync is running while this checklist is still NOT_SYNCED. It cannot
        // coincide with hasError, because status holds a single value.
        final boolean isUploading = isSyncing && status.equals(SyncStatus.NOT_SYNCED);
        final boolean hasError = status.equals(SyncStatus.SYNC_ERROR);
        AppUtils2.setVisibleOrGone(isUploading, holder.getLeadingIndicator());
        AppUtils2.setVisibleOrGone(hasError, holder.getErrorIcon());
        // The message view is shown in either case and gets its text below. When neither case
        // holds it is gone, and its old text is left in place.
        AppUtils2.setVisibleOrGone(hasError || isUploading, holder.getErrorView());

        if (isUploading) {
            holder.getErrorView().setText(context.getString(ResourceIds2.uploading));
        } else if (hasError) {
            holder.getErrorView().setText(context.getString(ResourceIds2.sync_error));
        }

        // Listeners are reattached on every bind so that a recycled holder reports the checklist
        // it now shows.
        holder.itemView.setOnClickListener(v -> handleItemClick(ChecklistAdapter.this, checklist, v));

        final int progress = computeProgress(checklist);
        holder.getProgressBar().setProgress(progress);
        holder.getProgressLabel().setText(context.getString(ResourceIds2.progress_percent, progress));

        // When selectedIds is null the checked state is not written, so the box keeps whatever
        // state the holder had.
        if (selectedIds != null) {
            if (!selectedIds.contains(checklist.id())) {
                holder.getSelectCheckBox().setChecked(false);
            } else {
                holder.getSelectCheckBox().setChecked(true);
            }
        }
        // Select/deselect action performed
        holder.getSelectCheckBox().setOnClickListener(v -> handleCheckboxClick(ChecklistAdapter.this, checklist, v));

        // isDownloaded() may return null, which counts as not downloaded.
        final boolean isDownloaded = checklist.attrs().isDownloaded() != null && checklist.attrs().isDownloaded();

        // With selective sync on and read-only off, a checklist that is not downloaded shows this
        // icon unless compact mode is on. A downloaded checklist shows the other icon instead, in
        // compact mode as well.
        AppUtils2.setVisibleOrGone(featureToggles.isChecklistSelectiveSyncEnabled()
                && !isReadOnly
                && !isCompactMode
                && !isDownloaded, holder.getDownloadedIcon());

        AppUtils2.setVisibleOrGone(featureToggles.isChecklistSelectiveSyncEnabled()
                && !isReadOnly
                && isDownloaded, holder.getNotDownloadedIcon());


        // A tap on this icon goes through handleActionClick to the listener's onEntityDeleted.
        holder.getDownloadedIcon().setOnClickListener(v -> handleActionClick(ChecklistAdapter.this, checklist, v));

        // The selection checkbox is shown only in read-only mode.
        AppUtils2.setVisibleOrGone(isReadOnly, holder.getSelectCheckBox());

    }

    /**
     * Only the first assignee is used. With none, an empty id and name are passed, and ViewHelpers
     * gets the unassigned string, the session and the offline flag to pick the displayed name.
     */
    private void bindAssignees(final ItemViewHolder holder, Resources res, final ChecklistEntity checklist) {
        final String assigneeId;
        final String snapshotName;
        List<ChecklistAssignee> assignees = checklist.attrs().assignees();
        assigneeId = assignees == null || assignees.isEmpty() ? "" : assignees.get(0).oxygenId();
        snapshotName = assignees == null || assignees.isEmpty() ? "" : assignees.get(0).name();
        final String name = ViewHelpers.assigneeDisplayNameFor(res, session, isOfflineMode, assigneeId, ResourceIds2.unassigned, snapshotName);
        holder.getAssigneeView().setText(name);
    }

    /**
     * Builds the location text by finding the node by id, taking its path and joining the node
     * names. The path is shown only when LBS is enabled and the text is non-empty; otherwise the
     * no-location text is shown.
     */
    private void bindLocation(final ItemViewHolder holder, Context context, final ChecklistEntity checklist) {
        final String nodeId = checklist.attrs().lbsLocationId();
        final String location = AppUtils2.joinNodeNames(lbsRepository.pathOf(lbsRepository.findItemById(nodeId)));
        final boolean showLocation = lbsEnabled && !AppUtils2.isNullOrEmpty(location);
        holder.getLocationView().setText(showLocation ? location : context.getString(ResourceIds2.no_location));
        // When a location id is set but the joined path is null, the unavailable text replaces
        // either earlier text, whatever lbsEnabled is.
        if (checklist.attrs().lbsLocationId() != null && location == null) {
            holder.getLocationView().setText(context.getString(ResourceIds2.location_unavailable));
        }
    }

    /**
     * With selective sync on, read-only mode keeps the checklist from opening. With it off, the
     * listener is called on every tap.
     */
    private void onItemClicked(final ChecklistEntity checklist, View v) {
        if (featureToggles.isChecklistSelectiveSyncEnabled()) {
            if (!isReadOnly) {
                listener.onEntityOpened(checklist);
            }
        } else {
            listener.onEntityOpened(checklist);
        }
    }

    /**
     * A checkbox tap does not change selectedIds here. It only asks the listener to open details
     * for the checklist's id.
     */
    private void onCheckboxClicked(final ChecklistEntity checklist, View v) {
        listener.onOpenDetails(checklist.id());
    }

    private void bindScheduledDate(final ItemViewHolder holder, final ChecklistEntity checklist) {
        if (AppUtils2.isNullOrEmpty(checklist.attrs().scheduledDate())) {
            // With no scheduled date the whole schedule row is hidden, and none of its inner views
            // are touched.
            AppUtils2.setGone(holder.getScheduleRow());
        } else {
            AppUtils2.setVisible(holder.getScheduleRow());
            final DateUtils dateUtils = dateFormatter;
            // scheduled date
            Date isoFormatScheduleDate = dateUtils.parseDateOnly(checklist.attrs().scheduledDate(), true);
            final boolean isFutureDate = isoFormatScheduleDate != null && dateUtils.isFuture(isoFormatScheduleDate);
            // The date counts as enabled only if it parsed, lies in the future and the checklist
            // is not completed. Otherwise the view from getOverdueRow is shown in place of the
            // date icon; a past date or a completed checklist both take that path.
            final boolean isEnabled = isFutureDate && !checklist.attrs().getStatus().isCompleted();
            final String monthAndDay = dateUtils.formatWithPattern(DateUtils.DatePattern.MD, isoFormatScheduleDate);
            holder.getDateView().setText(monthAndDay);
            holder.getDateView().setEnabled(isEnabled);
            AppUtils2.setVisibleOrGone(!isEnabled, holder.getOverdueRow());
            AppUtils2.setVisibleOrGone(isEnabled, holder.getDateIcon());
        }
    }

    /**
     * The download icon's tap lands here and reports the checklist id through onEntityDeleted.
     */
    private void onRowActionClicked(ChecklistEntity checklist, View v) {
        listener.onEntityDeleted(checklist.id());
    }

    private void bindHeader(HeaderViewHolder holder) {
        final String message;

        // In compact selective-sync mode the text comes from filterProvider, or is empty when that
        // is null. Otherwise it comes from defaultFilterSource, which must already be set because
        // it is dereferenced.
        if (featureToggles.isChecklistSelectiveSyncEnabled() && isCompactMode) {
            message = filterProvider != null ? filterProvider.getStatusText(dateFormatter, holder.itemView.getContext()) : "";
        } else {
            message = defaultFilterSource.getStatusText(dateFormatter, holder.itemView.getContext());
        }
        holder.getTitleView().setText(message);

        // The header takes its fixed dimension height only when read-only is off, the message is
        // non-empty, and compact mode is not paired with a HideDownloadingStatusForPartialSync
        // provider. Otherwise it is GONE and has wrap-content height.
        if (!isReadOnly && !message.isEmpty() && (!(filterProvider instanceof DownloadStatus.HideDownloadingStatusForPartialSync) || !isCompactMode)) {
            final int height = (int) holder.itemView.getContext().getResources().getDimension(DimenResources.header_height);
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void bindStatus(ItemViewHolder holder, Context context, ChecklistEntity checklistEntity) {
        ChecklistStatus status = checklistEntity.attrs().getStatus();
        // Text and background both come from resource ids held by the status enum.
        holder.getStatusView().setText(status.getTextResId());
        holder.getStatusView().setBackground(ContextCompat.getDrawable(context, status.getLabelDrawableResId()));
    }

    /**
     * Refreshes the row of a single checklist.
     *
     * @param checklistId checklist UID to refresh.
     * @return adapter position of the checklist, or -1 if it is not in the list
     */
    private int highlightEntity(String checklistId) {
        // Linear scan by id. checklistId must not be null, because equals is called on it. Only
        // the first match is refreshed, at its index plus the two fixed rows: index 3 refreshes
        // and returns position 5.
        for (int i = 0; i < entities.size(); i++) {
            ChecklistEntity checklist = entities.get(i);
            if (checklistId.equals(checklist.id())) {
                notifyItemChanged(i + IP_EXTRA_ITEMS_COUNT);
                return i + IP_EXTRA_ITEMS_COUNT;
            }
        }
        return -1;
    }

    private void bindFooter(FooterViewHolder holder) {
        // The footer shows only when selective sync is on and storage is reported almost full.
        // Otherwise its layout is set to 0 by 0 so it takes no space, and its visibility is left
        // as it was.
        if (featureToggles.isChecklistSelectiveSyncEnabled() && ChecklistRequests.isStorageAlmostFull()) {
            holder.itemView.setVisibility(View.VISIBLE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } else {
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }

    private void bindSyncState(final ItemViewHolder holder, boolean isHighlighted, final SyncStatus status) {
        // The sync view is enabled only for SYNCED and activated only for SYNC_ERROR. The row's
        // selected state marks the highlighted checklist.
        holder.getSyncView().setEnabled(status.equals(SyncStatus.SYNCED));
        holder.getSyncView().setActivated(status.equals(SyncStatus.SYNC_ERROR));
        holder.itemView.setSelected(isHighlighted);
    }

    /**
     * Wraps the click in a trace section. The finally block runs TraceSection.end even when the
     * listener throws, keeping begin and end paired.
     */
    private static void handleItemClick(ChecklistAdapter adapter, final ChecklistEntity checklist, View v) {
        TraceSection.begin(v);
        try {
            adapter.onItemClicked(checklist, v);
        } finally {
            TraceSection.end();
        }
    }

    /**
     * Same begin/end pairing as handleItemClick, for the checkbox tap.
     */
    private static void handleCheckboxClick(ChecklistAdapter adapter, final ChecklistEntity checklist, View v) {
        TraceSection.begin(v);
        try {
            adapter.onCheckboxClicked(checklist, v);
        } finally {
            TraceSection.end();
        }
    }

    private int computeProgress(ChecklistEntity checklist) {
        // When meta gives a non-null, non-zero total, the percent is derived from completed over
        // total; 3 of 4 gives 75. The zero check avoids dividing by zero. Otherwise the stored
        // progress value is used.
        if (AppUtils.isNotNull(checklist.meta())
                && AppUtils.isNotNull(checklist.meta().totalItems())
                && checklist.meta().totalItems() != 0) {
            return Math.round(checklist.attrs().completedItemsCount() * 100 / checklist.meta().totalItems());
        } else {
            return checklist.attrs().progress();
        }
    }

    /**
     * Same begin/end pairing as handleItemClick, for the download icon tap.
     */
    private static void handleActionClick(ChecklistAdapter adapter, final ChecklistEntity checklist, View v) {
        TraceSection.begin(v);
        try {
            adapter.onRowActionClicked(checklist, v);
        } finally {
            TraceSection.end();
        }

    }

    /**
     * Returns the (changed, total) instance counts from whichever status source carries data,
     * checking defaultFilterSource first. Returns null when neither source carries data.
     */
    @Nullable
    public Pair<Integer, Integer> getPageInfo() {
        if (defaultFilterSource instanceof app.checklist.SyncStatus.SyncingWithData) {
            return new Pair<>(
                    ((app.checklist.SyncStatus.SyncingWithData) defaultFilterSource).getInstancesChanged(),
                    ((app.checklist.SyncStatus.SyncingWithData) defaultFilterSource).getTotalInstancesCount());
        } else if (filterProvider instanceof DownloadStatus.DownloadingWithData) {
            return new Pair<>(
                    ((DownloadStatus.DownloadingWithData) filterProvider).getInstancesChanged(),
                    ((DownloadStatus.DownloadingWithData) filterProvider).getTotalInstancesCount()
            );
        } else {
            return null;
        }
    }

    /**
     * Sets read only mode.
     *
     * @param readOnly If in read only mode the user cannot perform actions upon the instances
     */
    public void setReadOnly(boolean readOnly) {
        this.isReadOnly = readOnly;
        // Read-only mode affects every row and the header, so the whole list is rebound.
        notifyDataSetChanged();
    }

    /**
     * Clears the highlighted checklist UID and refreshes corresponding checklist item.
     */
    public void clearHighlight() {
        // highlightedId is cleared before the refresh so the row rebinds unselected. Nothing
        // happens when no id is set.
        if (highlightedId != null) {
            String checklistUidToClear = highlightedId;
            highlightedId = null;
            highlightEntity(checklistUidToClear);
        }
    }

    /**
     * Sets multiple selected values
     *
     * @param selectedIds Keeps selected values if any are checked(selected)
     */
    public void setSelectedIds(List<String> selectedIds) {
        // The list is kept as given, not copied, so later changes to it appear on the next bind.
        this.selectedIds = selectedIds;
        notifyDataSetChanged();
    }

    /**
     * Sets current checklist UID to be highlighted and refreshes corresponding checklist item.
     *
     * @param checklistUidToHighlight checklist UID to be highlighted.
     * @return Position of the element highlighted
     */
    public int setHighlightedId(String checklistUidToHighlight) {
        // Clearing first rebinds the previous row unselected. The new id is stored before its
        // refresh so that its row binds as selected. Returns -1 when the id is not in the list,
        // although highlightedId still holds it.
        clearHighlight();
        highlightedId = checklistUidToHighlight;
        return highlightEntity(checklistUidToHighlight);
    }

    @Override
    public int getItemCount() {
        // The two fixed rows are counted even when entities is empty.
        return entities.size() + IP_EXTRA_ITEMS_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at position 1, directly after the header, not after the last checklist.
        if (position == 0) {
            return ITEM_HEADER;
        } else if (position == 1) {
            return ITEM_FOOTER;
        } else {
            return ITEM_DEFAULT;
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // initialize dependencies

        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
        // Only one of the two status sources is created, chosen by compact mode at attach time. It
        // matches the source that bindHeader reads under the same condition.
        if (featureToggles.isChecklistSelectiveSyncEnabled() && isCompactMode) {
            filterProvider = new DownloadStatus.DownloadingNoData(featureToggles.getSelectedProjectIdOrNull());
        } else {
            defaultFilterSource = new app.checklist.SyncStatus.SyncingNoData(featureToggles.getSelectedProjectIdOrNull());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Converts the adapter position to an entities index by removing the two fixed rows.
            bindItem((ItemViewHolder) holder, position - IP_EXTRA_ITEMS_COUNT);
        } else if (holder instanceof HeaderViewHolder) {
            bindHeader((HeaderViewHolder) holder);
        } else if (holder instanceof FooterViewHolder) {
            bindFooter((FooterViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //handle types
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM_HEADER:
                return new HeaderViewHolder(inflater.inflate(LayoutIds.list_header, parent, false));
            case ITEM_FOOTER:
                return new FooterViewHolder(inflater.inflate(LayoutIds.list_footer, parent, false));
            default:
                return new ItemViewHolder(inflater.inflate(LayoutIds.checklist_list_item, parent, false));
        }
    }

    /**
     * Resets previous checklist entities list and sets new list.
     *
     * @param entities          the new list of checklist entities.
     * @param isOfflineMode     true, if app is in offline mode, otherwise false.
     * @param lbsEnabled        true, if LBS is enabled, otherwise false.
     * @param isSyncing         true, if app is in syncing, otherwise false.
     * @param isSelectiveSyncOn if selective sync is on
     */
    public void setEntities(final List<ChecklistEntity> entities, final boolean isOfflineMode, final boolean lbsEnabled, boolean isSyncing, boolean isSelectiveSyncOn) {
        // ListDiff updates the held list in place from the new one, and a full rebind follows.
        ListDiff.applyDiff(this.entities, entities);
        // The selective-sync flag becomes compact mode, which changes the header's source and the
        // download icon rules.
        isCompactMode = isSelectiveSyncOn;
        notifyDataSetChanged();
        this.isOfflineMode = isOfflineMode;
        this.lbsEnabled = lbsEnabled;
        this.isSyncing = isSyncing;
    }

    /**
     * Sets a filter provider for the adapted
     *
     * @param provider the filter provider
     */
    public void setFilterProvider(DownloadStatus provider) {
        // Only the header at position 0 is rebound, since no other row reads the provider.
        filterProvider = provider;
        notifyItemChanged(0);
    }

    /**
     * Sets a default filter source
     *
     * @param filterSource the filter source
     */
    public void setDefaultFilterSource(app.checklist.SyncStatus filterSource) {
        defaultFilterSource = filterSource;
        // As with setFilterProvider, only the header row reads this source, so only position 0 is
        // refreshed.
        notifyItemChanged(0);
    }

    /**
     * Interface definition for a callback to be invoked when user selects an item or clicks item's checkbox.
     */
    public interface OnChecklistActionListener {
        /**
         * Called when user clicks a checklist item.
         *
         * @param entity the instance entity the user clicked.
         */
        void onEntityOpened(ChecklistEntity entity);

        /**
         * Called when user clicks the item's action icon
         *
         * @param itemUid instance UID
         */
        void onEntityDeleted(String itemUid);

        /**
         * Called when user clicks the item's checkbox
         *
         * @param checklistId checklist id
         */
        void onOpenDetails(String checklistId);
    }

    /**
     * Static because it needs no adapter state. It exposes the bound text view that shows the
     * status message.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private ConstraintTextBinding binding;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ConstraintTextBinding.bind(itemView);
        }

        public TextView getTitleView() {
            return binding.text;
        }
    }

    /**
     * Non-static so its constructor can read the adapter's featureToggles. The menu row's LBS
     * visibility is set once when the holder is created, not on each bind. The getters map the
     * adapter's roles onto binding views.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        private ListItemBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            binding = ListItemBinding.bind(itemView);
            AppUtils2.setVisibleOrGone(featureToggles.isLbsEnabled(), binding.menuRow);
        }

        public TextView getAssigneeView() {
            return binding.titleView;
        }

        public ProgressBar getProgressBar() {
            return binding.progressBar;
        }

        public TextView getProgressLabel() {
            return binding.subtitleView;
        }

        public CheckBox getSelectCheckBox() {
            return binding.checkBox;
        }

        public View getDownloadedIcon() {
            return binding.iconView;
        }

        public View getNotDownloadedIcon() {
            return binding.actionIcon;
        }

        public View getSyncView() {
            return binding.footerRow;
        }

        public TextView getLocationView() {
            return binding.badgeView;
        }

        public View getLeadingIndicator() {
            return binding.avatarBinding.imageView;
        }

        public View getScheduleRow() {
            return binding.detailsRow;
        }

        public View getOverdueRow() {
            return binding.chevronIcon;
        }

        public TextView getDateView() {
            return binding.timeView;
        }

        public View getDateIcon() {
            return binding.statusIcon;
        }

        public TextView getStatusView() {
            return binding.sizeView;
        }

        public TextView getErrorView() {
            return binding.dateView;
        }

        public View getErrorIcon() {
            return binding.statusBinding.image;
        }

        public TextView getNameView() {
            return binding.nameView;
        }
    }

    /**
     * Holds its binding only. bindFooter changes just the root view's visibility and size.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        private LinearImageTextBinding binding;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = LinearImageTextBinding.bind(itemView);
        }

    }
}
