package app.dailylog;

import R.SwipeRefreshView;

import com.evrinex.bim.docs.data.model.dailylog.adapter.DailyLogListItem;

import java.util.List;

/**
 * In DailyLogFragment, showDailyLogs, scrollToLog and clearHighlight all use the adapter, which
 * exists only after onCreateView has run.
 */
public interface DailyLogView extends SwipeRefreshView {

    /**
     * Updates list of daily logs
     *
     * @param logs list of daily log items
     */
    void showDailyLogs(List<DailyLogListItem> logs, boolean showUnknownAssignee, boolean showNotSyncedBadge ,
                       String activeLogId);

    /**
     * Shows list or fallback text.
     *
     * @param showEmptyText Boolean to indicate whether empty text should be shown.
     */
    void setEmptyState(boolean showEmptyText);

    /**
     * Updates loading state of the view
     *
     * @param loading loading state
     */
    void setLoading(boolean loading);

    /**
     * Re-runs the toolbar setup, so the subtitle shows the current project title. Implemented by
     * BaseHostFragment.
     */
    void refreshToolbar();

    /**
     * Scroll to selected item in list
     */
    void scrollToLog(String logId);

    /**
     * Clear any highlighting on the list
     */
    void clearHighlight();
}
