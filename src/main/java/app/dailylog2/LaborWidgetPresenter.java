/*
 * Presents the labor widget of a daily log: bindWidgetData stores the widget's data and redraws
 * the list, and the public methods add, delete or edit labor items through the daily log
 * repository. Adding an item runs one Rx chain: a company picker is shown, and the assignee
 * returned by the AssigneeRequest is hidden from the picker and turned into a new labor item. The
 * shared state is widgetData, which loadItems, discardAction and retryAction read, so
 * bindWidgetData must run before them. A selection, held in selectedItem, blocks loadItems and
 * deleteItem while it lasts and makes back press be consumed.
 */
package app.dailylog2;

import app.sync.DailyLogRepository;
import app.sync.SessionUserSync;

import app.state.ConnectivityMonitor;

import app.presenters.DailyLogPresenter;

import app.prefs.SettingsRepository;

import app.util.AppUtils2;
import app.assignee.AssigneeListManager;

import app.util.DateUtils;

import assignee2.AssigneeRequest;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseDailyLogWidgetEntity;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemData;
import com.evrinex.bim.docs.data.model.dailylog.widgets.labor.LaborWidgetItemEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import dailylog.ui.BaseWidgetPresenter;

import logging.AppLogger;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

public class LaborWidgetPresenter
        extends BaseWidgetPresenter<LaborWidgetView> {

    /**
     * Asked by loadItems for the assignee picked for this widget's entity.
     */
    private final AssigneeRequest repository;

    /**
     * Stays null until bindWidgetData receives labor data; later binds of other data types leave
     * the previous value in place.
     */
    private LaborWidgetItemData widgetData;

    /**
     * While non-null, loadItems and deleteItem return early and handleBackPress consumes the
     * press.
     */
    private LaborWidgetItemEntity selectedItem;

    /**
     * Hours and quantity each keep their own subscription, so a new hours edit cancels only a
     * still-running hours update and never a quantity update.
     */
    private Subscription hoursSubscription;
    private Subscription quantitySubscription;

    /**
     * The running add-item chain; cancelLoading and a repeated loadItems unsubscribe it before it
     * can create an item.
     */
    private Subscription requestSubscription;

    private LaborWidgetView.EditMode pendingCallback;

    public LaborWidgetPresenter(@NonNull DailyLogRepository widgetSource,
                                @NonNull DailyLogPresenter mvpView,
                                @NonNull SettingsRepository config,
                                @NonNull ConnectivityMonitor connectivityMonitor,
                                @NonNull SessionUserSync userSession,
                                @NonNull AssigneeListManager assigneeSource,
                                @NonNull DateUtils dateUtils,
                                @NonNull AssigneeRequest repository) {
        // The base constructor takes config last, so the argument order differs from this
        // constructor's.
        super(widgetSource, mvpView, connectivityMonitor, userSession, assigneeSource, dateUtils, config);
        this.repository = repository;
    }

    // region Private methods
    private void resetSelection() {
        // Both the selection and any pending edit mode are dropped together; the view is only
        // touched if it is still attached.
        selectedItem = null;
        pendingCallback = null;

        if (isViewAttached()) {
            getMvpView().requestFocusAndKeyboard();
        }
    }

    @NonNull
    private Observable<LaborWidgetItemEntity> createLaborItem(AssigneeEntity entity) {
        // The new item's position is the current item count, so with 3 items it gets index 3 and
        // lands after the last one.
        BaseDailyLogWidgetEntity baseEntity = widgetData.getWidgetEntity();
        return widgetSource.addLaborItem(baseEntity.dailyLogId(), baseEntity.id(), entity.oxygenId(), widgetData.getItems().size());
    }

    private boolean hasSelection() {
        return selectedItem != null;
    }

    private static void onItemDeleted(LaborWidgetItemEntity entity, Boolean aBoolean) {
        AppLogger.Logger.d("Item deleted: %s", entity);
    }

    /**
     * Hides the picker once an assignee arrives and passes the same entity on unchanged to the
     * next switchMap step.
     */
    private Observable<AssigneeEntity> showAssigneeLoading(AssigneeEntity entity) {
        if (isViewAttached()) {
            getMvpView().hideCompanyPicker();
        }
        return Observable.just(entity);
    }
    // endregion

    // region BaseWidgetPresenter<LaborWidgetView> overrides
    @Override
    protected Observable<Boolean> discardAction() {
        // Saves the current widget entity as a labor widget, tagged with the labor failed-action
        // type.
        return widgetSource.saveWidgetEntity(widgetData.getWidgetEntity(), DailyLogsWidgetType.LABOR,
                DatabaseHelper.FailedActionType.DAILY_LOG_LABOR_WIDGET);
    }

    @Override
    protected DailyLogsWidgetType getWidgetType2() {
        return DailyLogsWidgetType.LABOR;
    }

    @Override
    protected void bindWidgetData(BaseWidgetItemData widgetData, boolean isWidgetPending, boolean isPendingProperties, DailyLogEntity dailyLog) {
        // A detached view or data for another widget type is ignored, leaving the earlier
        // widgetData untouched.
        if (!isViewAttached() || !(widgetData instanceof LaborWidgetItemData)) {
            return;
        }

        DailyLogStatus dailyLogStatus = dailyLog.attrs().getStatus();
        boolean isDailylogInNewState = dailyLogStatus == DailyLogStatus.NEW;

        this.widgetData = (LaborWidgetItemData) widgetData;

        // Rebinding clears any selection and pending edit mode before the list is redrawn.
        resetSelection();
        getMvpView().showItems(this.widgetData, isEditAllowed(), isPendingProperties);
    }

    @Override
    protected Observable<Boolean> retryAction() {
        // Asks whether this widget entity is still pending under the labor failed-action type.
        return widgetSource.isWidgetPending(widgetData.getWidgetEntity(), DatabaseHelper.FailedActionType.DAILY_LOG_LABOR_WIDGET);
    }
    // endregion

    // region Public API
    public void loadItems() {
        if (hasSelection()) {
            return;
        }
        // Only one add flow runs at a time; a second call cancels the first.
        AppUtils2.unsubscribeQuietly(requestSubscription);
        // The request is keyed by the widget entity's hashCode; the picker is hidden on the main
        // thread, the item is created on the io thread, first() keeps only the first created item,
        // and completion is held back one second.
        requestSubscription = repository.requestResult(widgetData.getWidgetEntity().hashCode(), null)
                .compose(AppUtils2.getIoMainTransformer())
                .switchMap(this::showAssigneeLoading)
                .compose(AppUtils2.getIoTransformer())
                .switchMap(this::createLaborItem)
                .compose(AppUtils2.getIoMainTransformer())
                .first()
                .delay(1L, TimeUnit.SECONDS)
                .subscribe();

        // Registered with the base presenter as well as kept in the field, so cancelLoading can
        // still stop it directly.
        attachSubscription(requestSubscription);

        if (isViewAttached()) {
            getMvpView().showCompanyPicker();
        }
    }

    /**
     * Returns true if activity backPress (or software key equivalent) should be consumed (e.g.: entry selected, if
     * selected, deselect it)
     *
     * @return true if consumed, otherwise false
     */
    public boolean handleBackPress() {
        if (hasSelection()) {
            resetSelection();
            return true;
        }
        // Without a selection, back press is left to the widget's pane, which goes back to the log.
        return false;
    }

    public void cancelLoading() {
        if (isViewAttached()) {
            getMvpView().hideCompanyPicker();
        }
        // Unsubscribing before an assignee arrives means no labor item is created.
        AppUtils2.unsubscribeQuietly(requestSubscription);
    }

    public void deleteItem(final LaborWidgetItemEntity entity) {
        if (hasSelection()) {
            return;
        }
        // Not stored in a field, so a later call never cancels an earlier delete; the result is
        // only logged.
        widgetSource.deleteLaborItem(entity)
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(b -> onItemDeleted(entity, b));
    }

    public void updateHours(LaborWidgetItemEntity entity, String hours) {
        try {
            // "12" gives 12; an empty string or "1.5" throws NumberFormatException, which is
            // logged, nothing is written and the selection is kept.
            int newHours = Integer.parseInt(hours);
            AppUtils2.unsubscribeQuietly(hoursSubscription);
            // Only the fourth argument, hours, is set; the null arguments leave the other fields
            // as they are.
            hoursSubscription = widgetSource.updateLaborWidgetItem(entity, null, null, newHours, null)
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe();
            attachSubscription(hoursSubscription);
            // The selection is cleared right after subscribing, not when the write finishes.
            resetSelection();
        } catch (NumberFormatException e) {
            AppLogger.Logger.e("Unable to parse number: %s", hours);
        }
    }

    public void updateQuantity(LaborWidgetItemEntity entity, String quantity) {
        try {
            int newQuantity = Integer.parseInt(quantity);
            AppUtils2.unsubscribeQuietly(quantitySubscription);
            // Only the third argument, quantity, is set; the null arguments leave hours and the
            // other fields as they are.
            quantitySubscription = widgetSource.updateLaborWidgetItem(entity, null, newQuantity, null, null)
                    .compose(AppUtils2.getIoMainTransformer())
                    .subscribe();
            attachSubscription(quantitySubscription);
            resetSelection();
        } catch (NumberFormatException e) {
            AppLogger.Logger.e("Unable to parse number: %s", quantity);
        }
    }
    // endregion
}
