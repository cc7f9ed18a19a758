package milelio.view;

import R.SwipeRefreshView;

import com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatus;

/**
 * The interface Checklist template view.
 */
public interface MileLioView extends SwipeRefreshView {

    /**
     * Sets search visible.
     *
     * @param visible the visible
     */
    void setSearchVisible(final boolean visible);

    /**
     * Show filter panel.
     */
    void showFilterPanel();

    /**
     * Show template picker.
     */
    void showTemplatePicker();

    /**
     * Set empty visible.
     *
     * @param visible the visible
     */
    void setEmptyVisible(final boolean visible);

    /**
     * Set empty shown.
     *
     * @param shown the shown
     */
    void setEmptyShown(final boolean shown);

    /**
     * Show sync status.
     *
     * @param syncStatus the sync status
     */
    void showSyncStatus(final MileLioSyncStatus syncStatus);

    /**
     * Show checklist list.
     */
    void showChecklistList();
}
