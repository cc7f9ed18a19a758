/*
 * Adapter for the daily-log list, which mixes date-header rows with log rows and uses each item
 * type's ordinal as the view type. A log row shows status, title, creator, widget and sync
 * indicators and selection. The creator text, the offline badge and the selection depend on shared
 * adapter state: the assignee lookup, two display flags and selectedLogId. Helper objects are
 * injected when the adapter is attached to a RecyclerView, so binding relies on that having
 * happened. updateItems diffs new content into the list, highlightLog and clearSelection move the
 * selection and notify only the rows affected, and taps are forwarded to the
 * DailyLogClickListener.
 */
package app.dailylog;

import app.assignee.AssigneeListManager;
import app.data.repository.LbsLocationList;
import app.prefs.SettingsRepository;
import app.res.ResourceIds2;
import app.ui.binding.DualTextBinding;
import app.ui.binding.InfoPanelBinding;
import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.ListDiff;
import app.util.UserDisplay;

import R.BaseActivity;

import tracing.TraceSection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogListItem;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DailyLogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives taps on log rows and is fixed at construction.
     */
    private final DailyLogClickListener listener;

    /**
     * Filled in by onAttachedToRecyclerView and null until then; bindCreatedBy checks for null,
     * but bindDateHeader uses dateFormatter without a check.
     */
    AssigneeListManager assignees;
    LbsLocationList users;
    SettingsRepository preferences;
    DateUtils dateFormatter;
    /**
     * Id of the highlighted log, or null when no row is selected; each bound log row compares its
     * own id against it.
     */
    private String selectedLogId = null;
    private boolean showUnknownAssignee;
    /**
     * Never reassigned after construction; it starts empty and is handed to ListDiff on each
     * update.
     */
    private List<DailyLogListItem> items;
    private boolean showNotSyncedBadge;

    public DailyLogListAdapter(DailyLogClickListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;

        // Rows of type DAILY_LOG_ENTITY get the info-panel holder, and every other type gets a
        // date-header holder.
        if (viewType == DailyLogListItem.DailyLogListItemType.DAILY_LOG_ENTITY.ordinal()) {
            InfoPanelBinding binding = InfoPanelBinding.inflate(inflater, parent, false);
            holder = new DailyLogViewHolder(binding);
        } else {
            DualTextBinding binding = DualTextBinding.inflate(inflater, parent, false);
            holder = new DateHeaderViewHolder(binding);
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The RecyclerView's context must be a BaseActivity, whose component then fills the
        // injected fields.
        super.onAttachedToRecyclerView(recyclerView);
        ((BaseActivity) recyclerView.getContext()).getComponent().inject(this);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        DailyLogEntity item = items.get(position).getDailyLog();
        // A row without a daily log is bound as a date header, which assumes that its view type
        // produced a DateHeaderViewHolder.
        if (item == null) {
            bindDateHeader((DateHeaderViewHolder) holder, context, items.get(position).getDate());
            return;
        }

        DailyLogViewHolder dailyLogViewHolder = (DailyLogViewHolder) holder;
        bindStatus(dailyLogViewHolder, context, item);
        bindTitle(dailyLogViewHolder, item);
        bindCreatedBy(dailyLogViewHolder, context, item);
        bindWidgetsState(dailyLogViewHolder, item);

        // equals is called on the item's id, so a null selectedLogId just yields false.
        boolean itemSelected = item.id().equals(selectedLogId);
        SyncStatus syncStatus = syncStatusOf(item);
        bindSyncState(dailyLogViewHolder, itemSelected, syncStatus);
        // The offline badge needs both the showNotSyncedBadge flag and NOT_SYNCED, while the error
        // badge shows for SYNC_ERROR whatever the flags are; for example, NOT_SYNCED with the flag
        // off shows neither badge.
        boolean showOfflineIndicator = showNotSyncedBadge && syncStatus.equals(SyncStatus.NOT_SYNCED);
        boolean showSyncErrorIndicator = syncStatus.equals(SyncStatus.SYNC_ERROR);
        AppUtils2.setVisibleOrGone(showOfflineIndicator, dailyLogViewHolder.offlineIndicator);
        AppUtils2.setVisibleOrGone(showSyncErrorIndicator, dailyLogViewHolder.errorIndicator);
        // Each bind sets a new listener that captures this row's entity.
        holder.itemView.setOnClickListener(v -> onItemClick(item, v));
    }

    private void bindStatus(DailyLogViewHolder holder, Context context, DailyLogEntity item) {
        DailyLogStatus status = item.attrs().getStatus();
        // Text and background both come from the status, so every DailyLogStatus must supply both
        // resources.
        holder.statusLabel.setText(status.getTextResId());
        Drawable drawable = ContextCompat.getDrawable(context, status.getLabelDrawableResId());
        holder.statusLabel.setBackground(drawable);
    }

    private void bindTitle(DailyLogViewHolder holder, DailyLogEntity item) {
        String title = item.attrs().title();
        holder.titleText.setText(title);
    }

    private void bindDateHeader(DateHeaderViewHolder holder, Context context, String date) {
        // With a null date the labels are left unchanged.
        if (date == null) return;
        Date parsedDate = dateFormatter.parseDateOnly(date, true);
        String formattedDate = dateFormatter.formatWithPattern(DateUtils.DatePattern.EEEEMMMMdyyyy, parsedDate);
        // Today is truncated to the day and formatted with the same pattern, so the check compares
        // day strings rather than instants.
        Date today = DateUtils.Companion.truncateToDay(new Date());
        String todayString = dateFormatter.formatWithPattern(DateUtils.DatePattern.EEEEMMMMdyyyy, today);

        // A header for today's date shows the today label and puts the formatted date inside the
        // today_with_date string; any other date clears the today label, which matters because
        // holders are reused.
        if (todayString.equals(formattedDate)) {
            holder.todayLabel.setText(ResourceIds2.daily_log_list_today);
            holder.dateLabel.setText(context.getResources().getString(ResourceIds2.daily_log_list_today_with_date, formattedDate));
        } else {
            holder.todayLabel.setText("");
            holder.dateLabel.setText(formattedDate);
        }
    }

    private SyncStatus syncStatusOf(DailyLogEntity entity) {
        return entity.getSyncStatus();
    }

    private void bindSyncState(DailyLogViewHolder holder, boolean itemSelected, SyncStatus syncStatus) {
        // The button is enabled only for SYNCED and activated only for SYNC_ERROR, so NOT_SYNCED
        // leaves it disabled and not activated.
        holder.syncButton.setEnabled(syncStatus.equals(SyncStatus.SYNCED));
        holder.syncButton.setActivated(syncStatus.equals(SyncStatus.SYNC_ERROR));
        holder.itemView.setSelected(itemSelected);
    }

    private void bindCreatedBy(DailyLogViewHolder holder, Context context, DailyLogEntity item) {
        String userId = item.attrs().createdBy();
        String userName = "";
        // Without the injected lookup the text is left untouched. With it, a found user gives the
        // name with company, a missing user gives the unknown-assignee string when
        // showUnknownAssignee is set, and an empty string otherwise.
        if (assignees != null) {
            AssigneeEntity user = assignees.findById(userId);
            if (user != null) {
                userName = UserDisplay.getNameWithCompany(context.getResources(), user);
            } else if (showUnknownAssignee) {
                userName = context.getString(ResourceIds2.daily_log_list_unknown_assignee);
            }
            holder.createdByText.setText(userName);
        }
    }

    private void bindWidgetsState(DailyLogViewHolder holder, DailyLogEntity item) {
        // A null widgetsDownloaded counts as false and hides the indicator.
        AppUtils2.setVisibleOrGone(item.widgetsDownloaded() != null && item.widgetsDownloaded(),
                holder.widgetsIndicator);
    }

    private void onItemClick(DailyLogEntity item, View view) {
        TraceSection.enter(view);
        try {
            dispatchEntityClick(item, view);
        } finally {
            TraceSection.exit();
        }
    }

    private void dispatchEntityClick(DailyLogEntity item, View view) {
        listener.onEntityClick(item);
    }

    /**
     * Scans linearly and skips header rows; the first row whose log id matches is rebound through
     * notifyItemChanged and its index is returned, or -1 if none matches. logId must not be null
     * once any log row exists, because equals is called on it.
     */
    private int indexOfLogId(String logId) {
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            DailyLogEntity dailyLog = items.get(i).getDailyLog();
            if (dailyLog != null && logId.equals(dailyLog.id())) {
                index = i;
                notifyItemChanged(index);
                break;
            }
        }
        return index;
    }

    public void clearSelection() {
        String prevLogId = selectedLogId;
        // selectedLogId is cleared before the old row is notified, so its rebind draws it
        // unselected.
        if (prevLogId != null) {
            selectedLogId = null;
            indexOfLogId(prevLogId);
        }
    }

    public int highlightLog(String logId) {
        // Example: with the selected log at row 1 and logId at row 3, row 1 is notified and drawn
        // unselected, then row 3 is notified and drawn selected, and 3 is returned.
        clearSelection();
        selectedLogId = logId;
        return indexOfLogId(logId);
    }

    public void updateItems(List<DailyLogListItem> newItems, boolean showUnknownAssignee, boolean showNotSyncedBadge) {
        // The flags are stored after the diff, and rows bound from then on read the new values.
        ListDiff.applyDiffToAdapter(this.items, newItems, this);

        this.showUnknownAssignee = showUnknownAssignee;
        this.showNotSyncedBadge = showNotSyncedBadge;
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @Override public int getItemViewType(int position) {
        // Returns the ordinal that onCreateViewHolder compares with DAILY_LOG_ENTITY.
        return items.get(position).getType().ordinal();
    }

    /**
     * DailyLogFragment implements this to receive taps on log rows.
     */
    public interface DailyLogClickListener {
        void onEntityClick(DailyLogEntity entity);

    }

    /**
     * Holds the date text and the today label of a header row.
     */
    class DateHeaderViewHolder extends RecyclerView.ViewHolder{

        private DualTextBinding binding;
        TextView dateLabel;
        TextView todayLabel;

        public DateHeaderViewHolder(DualTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            bindViews();
        }

        private void bindViews() {
            dateLabel = binding.firstText;
            todayLabel = binding.secondText;
        }
    }

    class DailyLogViewHolder extends RecyclerView.ViewHolder {

        private InfoPanelBinding binding;
        View syncButton;
        TextView statusLabel;
        TextView titleText;
        TextView createdByText;
        View offlineIndicator;
        View errorIndicator;
        View widgetsIndicator;

        public DailyLogViewHolder(InfoPanelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            bindViews();
        }

        /**
         * Maps the generic binding views to the roles used in onBindViewHolder; the sync state is
         * drawn on the container view.
         */
        private void bindViews() {
            syncButton = binding.container;
            statusLabel = binding.subtitle;
            titleText = binding.description;
            createdByText = binding.label;
            offlineIndicator = binding.header.imageView;
            errorIndicator = binding.footer.image;
            widgetsIndicator = binding.icon;
        }
    }
}
