/*
 * RecyclerView adapter showing a flat list of daily log entries interleaved with date section
 * headers. Each DailyLogListItem is either a header with only a date string or an entry with a
 * DailyLog, and its type ordinal picks the view type and holder. Entry rows show status, title,
 * creator, offline badge and sync state, and one entry can be marked selected by id; selection
 * changes notify only the affected rows. Dependencies are injected when the adapter is attached to
 * a RecyclerView whose context is a ComponentProvider.
 */
package com.evrinex.bim.docs.ui.dailylogs.dailyloglist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cache.ItemCache;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.dailylog.DailyLog;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogListItem;
import com.evrinex.bim.docs.data.model.user.User;
import com.evrinex.bim.docs.ui.base.ComponentProvider;
import app.assignee2.DateFormatter;
import com.evrinex.bim360.docs.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import utils.ListUpdater;
import utils.UserNameFormatter;
import utils.ViewUtils2;

import repository.UserRepository;

import helper.AdapterHelper;

public class DailyLogMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Field-injected in onAttachedToRecyclerView; null until the adapter is attached.
     */
    AdapterHelper helper;

    /**
     * Used only by bindDateSection, so header rows need injection to have happened before they are
     * bound.
     */
    DateFormatter dateFormatter;

    /**
     * bindCreatedBy checks this for null and leaves the creator text untouched until it has been
     * injected.
     */
    UserRepository users;

    ItemCache itemCache;

    private final OnEntryClickListener listener;
    private List<DailyLogListItem> items;
    /**
     * Set by updateItems; when true, an entry whose creator is not found shows the "unspecified"
     * string instead of an empty name.
     */
    private boolean showUnspecified;
    /**
     * Set by updateItems; when true, entries whose status is NOT_SYNCED show the not-synced
     * message.
     */
    private boolean showNotSynced;
    /**
     * Id of the one highlighted entry, or null for none; onBindViewHolder compares it with each
     * DailyLog.id().
     */
    private String selectedId = null;

    public DailyLogMultiAdapter(final OnEntryClickListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type's ordinal doubles as the view type, and onCreateViewHolder compares it with
        // DAILY_LOG_ENTITY's ordinal to choose the layout.
        return items.get(position).getType().ordinal();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The cast requires the RecyclerView's context to implement ComponentProvider; any other
        // context throws ClassCastException here.
        ComponentProvider provider = (ComponentProvider) recyclerView.getContext();
        provider.getComponent().inject(this);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Context context = holder.itemView.getContext();

        // Bind date section
        DailyLog dailyLog = items.get(position).getDailyLog();
        // A null daily log marks a header row. The cast below relies on that item's type not being
        // DAILY_LOG_ENTITY, so onCreateViewHolder built a section holder for it.
        if (dailyLog == null) {
            bindDateSection((DailyLogMultiViewHolderSection) holder, context, items.get(position).getDate());
            return;
        }

        // Bind daily log item
        DailyLogMultiViewHolder dailyLogHolder = (DailyLogMultiViewHolder) holder;
        bindStatus(dailyLogHolder, context, dailyLog);
        bindTitle(dailyLogHolder, dailyLog);
        bindCreatedBy(dailyLogHolder, context, dailyLog);
        bindOfflineBadge(dailyLogHolder, dailyLog);

        // Selection state
        boolean isSelected = dailyLog.id().equals(selectedId);
        SyncStatus syncStatus = getSyncStatus(dailyLog);
        bindSyncState(dailyLogHolder, isSelected, syncStatus);

        // Sync info messaging
        boolean notSyncedMsg = showNotSynced && syncStatus.equals(SyncStatus.NOT_SYNCED);
        boolean syncErrorMsg = syncStatus.equals(SyncStatus.SYNC_ERROR);
        ViewUtils2.setVisible(notSyncedMsg, dailyLogHolder.notSyncedMessage);
        ViewUtils2.setVisible(syncErrorMsg, dailyLogHolder.syncFailed);

        // Handle click
        holder.itemView.setOnClickListener(v -> onItemClick(dailyLog, v));
    }

    /**
     * Clears any earlier selection first, notifying its row, then notifies the new entry's row.
     * Returns that row's position, for example 2 when the entry is the third item counting
     * headers, or -1 when no entry has the id. selectedId is stored even when the id is not found.
     */
    public int selectItem(final String guid) {
        clearSelection();
        selectedId = guid;
        return notifyItemChangedById(guid);
    }

    public void clearSelection() {
        if (selectedId != null) {
            String guid = selectedId;
            // Nulled before notifying so that the old row, when rebound, no longer matches the
            // selection.
            selectedId = null;
            notifyItemChangedById(guid);
        }
    }

    public void updateItems(List<DailyLogListItem> newItems, boolean showUnspecified, boolean showNotSynced) {
        // The item list is changed in place through ListUpdater, which is given this adapter; the
        // two flags are read later at bind time.
        ListUpdater.update(items, newItems, this);
        this.showUnspecified = showUnspecified;
        this.showNotSynced = showNotSynced;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than DAILY_LOG_ENTITY's ordinal gets the date divider layout and a
        // section holder.
        return viewType == DailyLogListItem.ItemType.DAILY_LOG_ENTITY.ordinal()
                ? new DailyLogMultiViewHolder(inflater.inflate(R.layout.daily_logs_multi_list_item, parent, false))
                : new DailyLogMultiViewHolderSection(inflater.inflate(R.layout.daily_log_list_divider, parent, false));
    }

    private void bindStatus(final DailyLogMultiViewHolder holder, final Context context,
                            final DailyLog dailyLog) {

        DailyLogStatus status = dailyLog.getData().getStatus();

        holder.status.setText(status.getLabel());
        // The background resource comes from the status itself, so each status supplies both its
        // label and its background.
        holder.status.setBackground(ContextCompat.getDrawable(context, status.getBackgroundRes()));
    }

    /**
     * Scans the items in order, skipping headers, and notifies and returns the index of the first
     * entry whose id equals guid, or -1. guid must be non-null because equals is called on it.
     */
    private int notifyItemChangedById(String guid) {
        for (int index = 0; index < items.size(); index++) {
            DailyLog dailyLog = items.get(index).getDailyLog();
            if (dailyLog != null && guid.equals(dailyLog.id())) {
                notifyItemChanged(index);
                return index;
            }
        }
        return -1;
    }

    private void bindTitle(final DailyLogMultiViewHolder holder, final DailyLog dailyLog) {
        String title = dailyLog.getData().getTitle();
        holder.title.setText(title);
    }

    private void bindSyncState(final DailyLogMultiViewHolder holder, final boolean isSelected, SyncStatus syncStatus) {
        // The container is enabled only for SYNCED and activated only for SYNC_ERROR; NOT_SYNCED
        // leaves both off, so the three statuses give three distinct state combinations.
        holder.itemContainer.setEnabled(syncStatus.equals(SyncStatus.SYNCED));
        holder.itemContainer.setActivated(syncStatus.equals(SyncStatus.SYNC_ERROR));
        holder.itemView.setSelected(isSelected);
    }

    private void bindOfflineBadge(final DailyLogMultiViewHolder holder, final DailyLog dailyLog) {
        // getAvailableOffline yields a Boolean that may be null. The null check avoids an unboxing
        // NullPointerException and treats null as not available offline.
        boolean enabled = dailyLog.getAvailableOffline() != null && dailyLog.getAvailableOffline();
        ViewUtils2.setVisible(enabled, holder.mAvailableOffline);
    }

    private SyncStatus getSyncStatus(final DailyLog dailyLog) {
        return dailyLog.getSyncStatus();
    }

    private void bindCreatedBy(final DailyLogMultiViewHolder holder, final Context context,
                               final DailyLog dailyLog) {
        String createdById = dailyLog.getData().getCreatedBy();
        // Before injection the createdBy text is left as it was.
        if (users != null) {
            User creator = users.getUser(createdById);
            String displayName;
            if (creator != null) {
                displayName = UserNameFormatter.getDisplayName(context.getResources(), creator);
            } else {
                // For an unknown creator the text is still set, either to the "unspecified" string
                // or to empty, so a recycled holder does not keep the previous row's name.
                displayName = showUnspecified ? context.getString(R.string.unspecified) : "";
            }
            holder.createdBy.setText(displayName);
        }
    }

    private void onItemClick(final DailyLog item, final View v) {
        this.listener.onEntryClick(item);
    }

    private void bindDateSection(final DailyLogMultiViewHolderSection holder, Context context, String dateString) {
        // A header without a date leaves both texts as they were.
        if (dateString == null) return;

        Date date = dateFormatter.parse(dateString, true);
        String mainDate = dateFormatter.format(DateFormatter.DateFormat.EEEEMMMMdyyyy, date);

        // Today's date is formatted with the same pattern as the section date, so the comparison
        // below matches on the formatted day and ignores the time of day.
        Date today = DateFormatter.DateHelper.convert(new Date());
        String todayDate = dateFormatter.format(DateFormatter.DateFormat.EEEEMMMMdyyyy, today);

        // A header for today gets the today_caps label and the date wrapped with dash_separator.
        // Any other header gets an empty today label, which clears text left by a recycled holder.
        if (todayDate.equals(mainDate)) {
            holder.today.setText(R.string.today_caps);
            holder.date.setText(context.getResources().getString(R.string.dash_separator, mainDate));
        } else {
            holder.today.setText("");
            holder.date.setText(mainDate);
        }
    }

    /**
     * Holder for an entry row. Its fields are filled by ButterKnife.bind in the constructor
     * through DailyLogMultiViewHolder$$ViewBinder, which requires every id to exist in
     * daily_logs_multi_list_item.
     */
    class DailyLogMultiViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.status)
        TextView status;

        @BindView(androidx.media.R.id.title)
        TextView title;

        @BindView(R.id.created_by)
        TextView createdBy;

        @BindView(R.id.item_container)
        View itemContainer;

        @BindView(R.id.not_synced_message)
        View notSyncedMessage;

        @BindView(R.id.sync_failed)
        View syncFailed;

        @BindView(R.id.available_offline)
        View mAvailableOffline;

        public DailyLogMultiViewHolder(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a date header row, inflated from daily_log_list_divider and bound the same way
     * through its own view binder.
     */
    class DailyLogMultiViewHolderSection extends RecyclerView.ViewHolder {

        @BindView(R.id.today)
        TextView today;

        @BindView(R.id.date)
        TextView date;

        public DailyLogMultiViewHolderSection(@NonNull final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called from each entry row's click listener with the DailyLog that the row showed when it
     * was last bound.
     */
    public interface OnEntryClickListener {
        void onEntryClick(DailyLog dailyLog);
    }
}
