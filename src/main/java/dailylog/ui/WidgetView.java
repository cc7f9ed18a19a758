package dailylog.ui;

import R.MvpView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;

/**
 * Interaction model declaration for the "host fragment" containing the "widget".
 * <p>
 * Defines basic operations to set up the view: setting project name and screen title, reporting
 * the sync status, and discard dialog.
 */
public interface WidgetView extends MvpView {

    /**
     * Offers the retry or discard choice for widget actions that failed to sync.
     */
    void showDiscardDialog();

    /**
     * Display the sync status of the widget.
     * <p></p>
     * @param syncStatus    new status to be used
     * @param isEditable    flag that decides, together with the status, which sync controls are shown
     */
    void showSyncStatus(SyncStatus syncStatus, boolean isEditable);

    /**
     * BaseWidgetPresenter passes a formatted date here.
     */
    void setProjectName(@NonNull String name);

    /**
     * Zero leaves the toolbar title empty in BaseMvpFragment.
     */
    void setTitle(@StringRes int titleRes);
}
