/*
 * Drives a widget screen from the presenter side. attachView starts two subscriptions. One formats
 * the first selected date into the view's project name field. The other combines eight streams
 * into a Tuple10 that onWidgetDataLoaded unpacks, stores and forwards to bindWidgetData.
 * isEditAllowed reads the stored role, user and daily log, so its answer reflects the latest
 * combined emission. Retry and discard each run the subclass's action observable, cancelling that
 * action's earlier run first.
 */
package dailylog.ui;

import app.sync.DailyLogRepository;
import app.sync.SessionUserSync;

import app.presenters.DailyLogPresenter;

import app.state.ConnectivityMonitor;

import R.BasePresenter;

import logging.Logger;

import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogStatus;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogRoleType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.data.model.project.ProjectAccessType;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.Objects;

import app.util.AppUtils2;
import app.util.DateUtils;
import app.util.Tuple10;

import rx.Observable;
import rx.Subscription;

import app.assignee.AssigneeListManager;

import app.prefs.SettingsRepository;

/**
 * A base class for the presenters of the daily log widget screens.
 * <p></p>
 * Abstract methods of the class are implemented for each target widget, i.e. the widget of the same
 * {@link com.evrinex.bim.docs.data.model.dailylog.widgets.DailyLogsWidgetType type}.
 * <p></p>
 * Attaching the given view subscribes to the formatted date and to the widget's data together with
 * the current user, role, permission level and daily log. Each loaded set is passed on to
 * {@link #bindWidgetData}.
 *
 * @param <T> type of the interaction specific to the given view.
 */
public abstract class BaseWidgetPresenter<T extends WidgetView> extends BasePresenter<T> {

    protected final DailyLogRepository widgetSource;

    protected final DailyLogPresenter dailyLogPresenter;
    protected final ConnectivityMonitor connectivityMonitor;
    private final SessionUserSync sessionUserSync;
    private final AssigneeListManager assigneeListManager;
    private final DateUtils textFormatter;
    protected final SettingsRepository featureFlags;

    /**
     * All four stay null until the first combined emission overwrites them. permissionLevel is
     * also rewritten by isEditAllowed.
     */
    private DailyLogPermissionLevel permissionLevel;
    private DailyLogRoleType roleType;
    private UserEntity currentUser;
    private DailyLogEntity dailyLog;

    /**
     * Kept apart from attachSubscription so a new retry or discard can cancel the previous one
     * before starting.
     */
    private Subscription retrySubscription;
    private Subscription discardSubscription;

    public BaseWidgetPresenter(DailyLogRepository widgetSource,
            DailyLogPresenter dailyLogPresenter,
            ConnectivityMonitor connectivityMonitor,
            SessionUserSync sessionUserSync,
            AssigneeListManager assigneeListManager,
            DateUtils textFormatter,
            SettingsRepository featureFlags) {
        this.widgetSource = widgetSource;
        this.dailyLogPresenter = dailyLogPresenter;
        this.connectivityMonitor = connectivityMonitor;
        this.sessionUserSync = sessionUserSync;
        this.assigneeListManager = assigneeListManager;
        this.textFormatter = textFormatter;
        this.featureFlags = featureFlags;
    }

    private void subscribeToProjectName() {
        BaseWidgetPresenter basewidgetpresenter = this;
        // first takes only the earliest date, so later date changes do not update the text while
        // this subscription lives.
        attachSubscription(
            dailyLogPresenter.observeDate()
                .first()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe((String date) ->
                        basewidgetpresenter.showProjectName(date))
        );
    }

    private void showProjectName(String date) {
        DateUtils dateUtils = textFormatter;
        // Parses the string as a date-only value and reformats it with the EMD pattern. The text
        // is dropped if the view detached before the result arrived on the main thread.
        String formatWithPattern = dateUtils.formatWithPattern(DateUtils.DatePattern.EMD, dateUtils.parseDateOnly(date, true));
        if (isViewAttached()) {
            getMvpView().setProjectName(formatWithPattern);
        }
    }

    private void onWidgetDataLoaded(Tuple10<BaseWidgetItemData,
            Boolean,
            Boolean,
            DailyLogPermissionLevel,
            DailyLogRoleType,
            UserEntity,
            DailyLogEntity,
            DailyLogEntity, ?, ?> tpl) {
        // Positions follow the combineLatest order. seventh comes from the selected-log stream and
        // is stored as dailyLog. eighth is the log fetched by id and reaches bindWidgetData as
        // linkedDailyLog.
        BaseWidgetItemData widgetItem = tpl.first;
        boolean offline = tpl.second;
        boolean loaded = tpl.third;
        DailyLogPermissionLevel loadedPermissionLevel = tpl.fourth;
        roleType                                    = tpl.fifth;
        currentUser                                 = tpl.sixth;
        dailyLog                                    = tpl.seventh;
        DailyLogEntity linkedDailyLog               = tpl.eighth;

        // State is stored before the early return, so isEditAllowed sees the latest role, user and
        // log even when nothing gets bound.
        permissionLevel = loadedPermissionLevel;

        // Nothing is bound without a widget item or while dailyLogPresenter has no active selection.
        if (widgetItem == null || !dailyLogPresenter.hasActiveSelection()) {
            return;
        }

        if (isViewAttached()) {
            getMvpView().setTitle(widgetItem.getWidgetEntity().getWidgetType().getTitleResId());
            getMvpView().showSyncStatus(widgetItem.getWidgetEntity().getSyncStatus(), offline);
        }

        bindWidgetData(widgetItem, offline, loaded, linkedDailyLog);
    }

    private void onDiscardSuccess(Boolean success) {
        Logger.debug("Discard %s widget actions success", getWidgetType2());
    }

    private void onDiscardError(Throwable throwable) {
        Logger.error(throwable, "Discard %s widget actions failed", getWidgetType2());
    }

    private void onRetrySuccess(Boolean success) {
        Logger.debug("Retry %s widget actions success", getWidgetType2());
    }

    private void onRetryError(Throwable throwable) {
        Logger.error(throwable, "Retry %s widget actions failed", getWidgetType2());
    }

    private void loadWidgetData() {
        // Blocks the calling thread until observeNotes emits once, and uses that value as the id
        // for the fetched log. If the stream completes empty, first throws and attachView fails.
        String dailyLogId = dailyLogPresenter.observeNotes().toBlocking().first();

        Observable<BaseWidgetItemData> widgetItemStream = dailyLogPresenter.loadContent(dailyLogPresenter.getSelectionId()).distinctUntilChanged();
        Observable<Boolean> offlineStream = connectivityMonitor.offlineStream();
        Observable<Boolean> observeLoadedState = assigneeListManager.observeLoadedState();
        Observable<DailyLogPermissionLevel> fetchPermissionLevel = widgetSource.getDailyLogPermissionLevel();
        Observable<DailyLogRoleType> fetchUserRoleType = widgetSource.getDailyLogRoleType();
        Observable<UserEntity> currentUserStream = sessionUserSync.getCurrentUser().first();
        Observable<DailyLogEntity> selectedLogStream = dailyLogPresenter.observeSelectedLog().distinctUntilChanged();
        Observable<DailyLogEntity> dailyLogStream = widgetSource.fetchDailyLog(dailyLogId).first();
        WidgetDataCombiner widgetDataCombiner = new WidgetDataCombiner();

        BaseWidgetPresenter basewidgetpresenter = this;
        // combineLatest emits nothing until all eight streams have emitted at least once. The user
        // and fetched log are limited to one value each, while the widget item and selected log
        // pass only changed values.
        attachSubscription(
                Observable.combineLatest(widgetItemStream, offlineStream, observeLoadedState, fetchPermissionLevel, fetchUserRoleType, currentUserStream, selectedLogStream, dailyLogStream, widgetDataCombiner)
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(tpl -> basewidgetpresenter.onWidgetDataLoaded((Tuple10) tpl))
        );
    }

    /**
     * Subscribes to the date and to the widget data once the view is attached.
     */
    @Override
    public void attachView(T view) {
        // super.attachView runs first so isViewAttached and getMvpView see this view when early
        // results arrive.
        super.attachView(view);
        subscribeToProjectName();
        loadWidgetData();
    }

    /**
     * Example: flag off with true gives true, flag off with false gives false, and flag on gives
     * true for either argument. isSyncEnabled follows the same rule.
     */
    public boolean isActionEnabled(boolean defaultActionVal) {
        return featureFlags.isDailyLogMultipleEnabled() || defaultActionVal;
    }

    public boolean isEditAllowed() {

        //
        //  A PUBLISHED daily log is never editable. Otherwise:
        //  - with the role feature flag enabled AND a role available for the user:
        //      - the user's role is CREATOR or VIEWER_CREATOR AND the user created the daily log OR
        //      - the user is a MANAGER OR
        //      - the user is PROJECT ADMIN
        //  - else the selected log must allow editing
        //
        boolean isPublished = dailyLog != null && dailyLog.attrs().getStatus() == DailyLogStatus.PUBLISHED;

        // This branch overwrites the permission level stored by onWidgetDataLoaded, replacing the
        // repository's value with one derived from role and ownership.
        if (featureFlags.isDailyLogRoleEnabled() && roleType != null) {
            boolean isProjectAdmin = currentUser != null
                                        && ProjectAccessType.ProjectAdmin.equals(currentUser.getAccessType());
            boolean isOwner = currentUser != null
                        && Objects.equals(currentUser.oxygenId(), dailyLog.attrs().createdBy());

            // && binds tighter than ||, so ownership matters only for CREATOR and VIEWER_CREATOR.
            // Example: CREATOR who did not create the log and is not project admin gives Read, so
            // false; a MANAGER gives Edit, so true unless published.
            if ((roleType.equals(DailyLogRoleType.CREATOR)
                            || roleType.equals(DailyLogRoleType.VIEWER_CREATOR)) && isOwner
                        || roleType.equals(DailyLogRoleType.MANAGER) || isProjectAdmin) {
                permissionLevel = DailyLogPermissionLevel.Edit;
            } else {
                permissionLevel = DailyLogPermissionLevel.Read;
            }
            return permissionLevel == DailyLogPermissionLevel.Edit
                    && ! isPublished;
        }

        // Without the role flag or a loaded role, the stored permission level is ignored and the
        // selected log decides.
        return dailyLogPresenter.getSelectedLog().isEditingAllowed()
                        && ! isPublished;
    }

    public boolean isSyncEnabled(boolean defaultSyncVal) {
        return  featureFlags.isDailyLogMultipleEnabled() || defaultSyncVal;
    }

    /**
     * Within this class it only labels log messages.
     */
    protected abstract DailyLogsWidgetType getWidgetType2();

    protected abstract Observable<Boolean> discardAction();

    protected abstract Observable<Boolean> retryAction();

    /**
     * Cancels a running discard before starting another. first keeps one result, and both outcomes
     * are only logged, never shown in the view.
     */
    public void discardWidgetActions() {
        Logger.debug("Discarding %s widget actions", getWidgetType2());
        AppUtils2.unsubscribeQuietly(discardSubscription);
        BaseWidgetPresenter basewidgetpresenter = this;
        attachSubscription(discardSubscription = discardAction().compose(AppUtils2.getIoMainTransformer()).first()
                .subscribe((Boolean success) ->
                        basewidgetpresenter.onDiscardSuccess(success),
                    (Throwable throwable) ->
                        basewidgetpresenter.onDiscardError(throwable))
        );
    }

    /**
     * The dialog is offered only with an attached view and an available network. Otherwise the
     * click does nothing.
     */
    public void requestDiscardConfirmation() {
        if (isViewAttached() && connectivityMonitor.isNetworkAvailable()) {
            getMvpView().showDiscardDialog();
        }
    }

    /**
     * Same pattern as discard but with its own subscription, so a retry does not cancel a pending
     * discard.
     */
    public void retryWidgetActions() {
        Logger.debug("Retrying %s widget actions", getWidgetType2());
        AppUtils2.unsubscribeQuietly(retrySubscription);
        BaseWidgetPresenter deadSimpleBaseWidgetPresenter = this;
        attachSubscription(retrySubscription = retryAction().compose(AppUtils2.getIoMainTransformer()).first()
                .subscribe((Boolean success) ->
                        deadSimpleBaseWidgetPresenter.onRetrySuccess(success),
                    (Throwable throwable) ->
                        deadSimpleBaseWidgetPresenter.onRetryError(throwable))
        );
    }

    /**
     * Called with each loaded set of widget data to set the given view's
     * controls up.
     */
    protected abstract void bindWidgetData(BaseWidgetItemData baseWidgetItemData,
            boolean offline,
            boolean loaded,
            DailyLogEntity linkedDailyLog);
}
