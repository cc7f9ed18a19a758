/*
 * Drives the daily log widget modal: it opens and closes the date picker, the filter list and the
 * date selection modal from store and filter-model events. A picked date becomes a store update,
 * or a server patch while a log's date is being changed, and hiding the modal creates a new daily
 * log. attachView wires the event subscriptions, and each reaction goes through
 * updateDateSelectionView, showModal or hideModal, reaching the view only while it is attached.
 * DailyLogPresenter is the shared state store these methods read and write, and the multiple-logs
 * flag switches several paths.
 */
package app.dailylog.widget;

import app.sync.ActionEventBus;
import app.sync.DailyLogRepository;
import app.sync.SessionUserSync;

import app.state.ChecklistViewMode;
import app.state.FilterModel;

import app.presenters.DailyLogPresenter;

import R.ListMode;

import app.modal.ModalPresenter;
import app.modal.ModalType;
import app.modal.ModalView;

import app.checklist.nav.ChecklistNavTarget;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.enums.ActionType;
import com.evrinex.bim.docs.data.model.dailylog.DailyLogEntity;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogRoleType;
import com.evrinex.bim.docs.data.model.dailylog.widgets.base.BaseWidgetItemData;
import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.Date;

import app.util.AppUtils;
import app.util.DateUtils;

import app.res.BoolResources;

import app.di7.EventBus;

import app.ui.picker.RfiDateRequest;

import app.assignee.AppContextProvider;

import app.prefs.SettingsRepository;

import rx.Observable;
import rx.Subscription;

public class DailyLogWidgetPresenter extends ModalPresenter<BaseWidgetItemData, ChecklistViewMode, ChecklistNavTarget>  {

    private final DailyLogPresenter dailyLogStore;
    private final RfiDateRequest requestHandler;
    private final DateUtils dateFormatter;
    /**
     * Holds only the current picker request, so requestDailyLogs can cancel it before starting
     * another.
     */
    private Subscription subscription;
    private final AppContextProvider preferences;
    private final DailyLogRepository dailyLogRepository;
    private final SessionUserSync permissionSource;
    private final ModalType dateSelectionMode;
    private final SettingsRepository featureFlags;
    private final EventBus dailyLogActions;
    private final ActionEventBus actionEventBus;
    private final FilterModel filterModel;

    public DailyLogWidgetPresenter(DailyLogPresenter dailyLogStore,
        DrawerLockedSubject globalModal,
        AppContextProvider preferences,
        RfiDateRequest requestHandler,
        DateUtils dateFormatter,
        DailyLogRepository dailyLogRepository,
        SessionUserSync permissionSource,
        SettingsRepository featureFlags,
        EventBus dailyLogActions,
        ActionEventBus actionEventBus,
        FilterModel filterModel) {
        super(dailyLogStore, globalModal);
        this.dailyLogStore = dailyLogStore;
        this.dailyLogRepository = dailyLogRepository;
        this.preferences = preferences;
        this.featureFlags = featureFlags;
        this.requestHandler = requestHandler;
        this.permissionSource = permissionSource;
        this.dateFormatter = dateFormatter;
        this.dailyLogActions = dailyLogActions;
        this.actionEventBus = actionEventBus;
        this.filterModel = filterModel;
        // Chosen once here: a later change of the flag does not alter which modal type is shown or
        // hidden.
        dateSelectionMode = featureFlags.isDailyLogMultipleEnabled() ? ModalType.DAILY_LOGS_DATE_SELECTION_DESELECT_ENABLED : ModalType.DAILY_LOGS_DATE_SELECTION;
    }

    private void handleFilterState(FilterModel.FilterState state) {
        // A null state is ignored, and FILTER_DETAILS falls through the switch without changing
        // the modal.
        if (state != null) {
            switch (state) {
                case FILTER_NOT_OPENED:
                    hideModal(ModalType.FILTER_SELECTION_LIST);
                    break;
                case FILTER_SELECTION:
                case FILTER_SELECTED:
                    showModal(ModalType.FILTER_SELECTION_LIST);
                    break;
            }
        }
    }

    private Observable<Boolean> createDailyLog(String dateText, UserEntity user) {
        // The title joins the user's first and last name, as in "First Last's Daily Log"; first()
        // ends the stream after the repository's first result.
        return dailyLogRepository.createDailyLog(dateText,
            String.format("%s %s's Daily Log", user.firstName(), user.lastName())).first();
    }

    private void hideProgress(Boolean o) {
        // Runs once the creation result arrives; the Boolean is not read, and the view's action is
        // disabled.
        if (isViewAttached()) {
            getMvpView().setActionEnabled(false);
        }
    }

    private void onDateDeselected(Date date) {
        // Closes the date selection modal once a picker result has been processed; the date itself
        // is not used.
        updateDateSelectionView(false);
    }

    private static Boolean identity(Boolean b) {
        // Serves as the filter predicate in subscribeToDailyLogSelection, so only true values
        // pass.
        return b;
    }

    private void onFilterStateReset(Boolean o) {
        // Marks the inherited drawer lock as pending and clears the inherited selection; the
        // emitted value is not read.
        this.drawerLockPending = true;
        this.selectionPresenter.clear();
    }

    private Observable<Date> selectDailyLog(Date date, DailyLogEntity dailyLogEntity) {
        // The date is read through getDateOrDefault before emitDate(null) clears it, so
        // subscribeDailyLogType gets the newly chosen date. The log is then selected by id in
        // DAILYLOG_LIST mode and emitted, and the picked date is passed on so the chain ends in
        // onDateDeselected.
        dailyLogActions.subscribeDailyLogType(dailyLogStore.getDateOrDefault(), dailyLogEntity);
        dailyLogStore.emitDate(null);
        dailyLogStore.applySelection(dailyLogEntity.id(), ListMode.DAILYLOG_LIST);
        dailyLogStore.emitSelectedLog(dailyLogEntity);
        return Observable.just(date);
    }

    private Observable<Date> onDateChosen(Date date) {
        // The formatted date is emitted first, so later getDateOrDefault calls, including the one
        // passed to patchDailyLogFieldsAndStore, see it.
        dailyLogStore.emitDate(date != null ? dateFormatter.formatDateOnly(date) : null);

        timber.log.Timber.d("Daily Log date selected: %s", date);
        // reset and emitExpanded(false) run for every result; if expanded was true, the false
        // value also hides the date selection modal through subscribeToReadOnlyChanges.
        dailyLogStore.reset();
        dailyLogStore.emitExpanded(false);

        // Only a plain date pick is tracked, not a date change of an existing log, and a null date
        // is never tracked.
        if (!dailyLogStore.getRefreshValue() && date != null) {
            dailyLogActions.trackDateChange(date);
        }

        // Refresh is cleared before the patch starts. With a date, the selected log is patched
        // with the date emitted above and selected again; with a null date, or with the flag off,
        // the date is passed straight on.
        if (featureFlags.isDailyLogMultipleEnabled() && dailyLogStore.getRefreshValue()) {
            dailyLogStore.emitRefresh(false);
            if (date != null) {
                return dailyLogRepository.patchDailyLogFieldsAndStore(
                        dailyLogStore.getSelectedLog().id(),
                        dailyLogStore.getDateOrDefault()
                ).first().switchMap(dailyLogEntity -> selectDailyLog(date, dailyLogEntity));
            }
        }
        return Observable.just(date);
    }

    private void subscribeToFilterChanges() {
        // Every state emission reaches handleFilterState, repeats included, since no
        // distinctUntilChanged is applied.
        attachSubscription(
                filterModel.getStateObservable()
                    .compose(AppUtils.getIoMainTransformer())
                    .subscribe(this::handleFilterState));
    }

    private void subscribeToReadOnlyChanges() {
        // A true expanded value opens the picker and the date selection modal, and false closes
        // them; repeated values are dropped.
        attachSubscription(dailyLogStore.observeExpanded()
            .compose(AppUtils.getIoMainTransformer())
            .distinctUntilChanged()
            .subscribe(this::updateDateSelectionView));
    }

    private void subscribeToEditToggle() {
        // Applies the same open and close rule to the refresh value; it is wired only with
        // multiple logs enabled.
        attachSubscription(dailyLogStore.observeRefresh()
            .compose(AppUtils.getIoMainTransformer())
            .distinctUntilChanged()
            .subscribe(this::updateDateSelectionView));
    }

    private void subscribeToFlagChanges() {
        // The filter returns Boolean.TRUE, so every change of the photo value reaches
        // resetListMode, which acts only on true.
        attachSubscription(dailyLogStore.observePhoto()
            .filter(b -> Boolean.TRUE)
            .compose(AppUtils.getIoMainTransformer())
            .distinctUntilChanged()
            .subscribe(this::resetListMode));
    }

    private void subscribeToDailyLogCreation() {
        // Each CREATE_DAILY_LOG action enables the view's action again.
        attachSubscription(actionEventBus.observeTypeLive(ActionType.CREATE_DAILY_LOG)
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::onActionCreated));
    }

    private void subscribeToDailyLogSelection() {
        // Only true values pass the filter, so distinctUntilChanged lets at most one through per
        // subscription: onFilterStateReset runs at most once after each attachView.
        attachSubscription(dailyLogStore.observeHasChanges()
        .filter(b -> identity(b))
        .compose(AppUtils.getIoMainTransformer())
        .distinctUntilChanged()
        .subscribe(this::onFilterStateReset));
    }

    private void requestDailyLogs() {
        // Cancelling the previous request first keeps a single picker chain alive; switchMap then
        // means a newer picker result drops an unfinished patch started by an earlier one.
        AppUtils.unsubscribeQuietly(subscription);
        // With multiple logs no date is held while a log's date is changed: the picker starts on
        // the log's own date.
        String date = featureFlags.isDailyLogMultipleEnabled() && dailyLogStore.getRefreshValue()
                ? dailyLogStore.getSelectedLog().attrs().date() : dailyLogStore.getDateOrDefault();
        // The subscription is kept in the field for cancellation and also attached to the
        // presenter's subscriptions.
        attachSubscription(
                subscription = requestHandler.requestResult(1, dateFormatter.parseDateOnly(date, true))
                        .switchMap(this::onDateChosen)
                        .compose(AppUtils.getIoMainTransformer())
                        .subscribe(this::onDateDeselected));
    }

    @Override
    public void attachView(ModalView view) {
        // Subscriptions are made after super.attachView, so their handlers run with the view
        // already set.
        super.attachView(view);
        dailyLogStore.setEditable(true);
        subscribeToReadOnlyChanges();
        subscribeToDailyLogSelection();
        subscribeToFilterChanges();
        if (featureFlags.isDailyLogMultipleEnabled()) {
            subscribeToEditToggle();
            subscribeToFlagChanges();
        }
        subscribeToDailyLogCreation();
    }

    private void updateDateSelectionView(boolean editing) {
        // Does nothing when no view is attached. Opening starts the picker request before showing
        // the modal; closing only hides it.
        if(isViewAttached()) {
            if (editing) {
                requestDailyLogs();
                showModal(dateSelectionMode);
            } else {
                hideModal(dateSelectionMode);
            }
        }
    }

    private void resetListMode(boolean notListMode) {
        // On true, photo is set back to false; that emission passes distinctUntilChanged, reaches
        // this method again and does nothing, and the notes are then selected in LIST mode.
        if(notListMode) {
            dailyLogStore.emitPhoto(false);
            dailyLogStore.applySelection(dailyLogStore.getNotes(), ListMode.LIST);
        }
    }

    @Override
    protected Observable<Boolean> drawerLockChanges() {
      // The base class's drawer lock follows the edit permission computed in
      // observeEditPermission.
      return observeEditPermission();
    }

    // When roles are enabled, the role type decides the permission level.
    private DailyLogPermissionLevel resolvePermissionLevel(Pair pair) {
        DailyLogPermissionLevel permission = (DailyLogPermissionLevel) pair.first;
        DailyLogRoleType roleType = (DailyLogRoleType) pair.second;

        // Example: with the role flag on, VIEWER gives Read and any other role gives Edit even if
        // the server level was Read; a null role, or the flag off, keeps the level from the pair.
        if (featureFlags.isDailyLogRoleEnabled() && roleType != null) {
            permission = roleType == DailyLogRoleType.VIEWER
                ? DailyLogPermissionLevel.Read
                : DailyLogPermissionLevel.Edit;
        }
        return permission;
    }

    public Boolean isDeselectEnabled() {
        // The fragment reads this to choose the list over the detail view.
        return dailyLogStore.getSelectedFlag();
    }

    private Boolean canEdit(DailyLogPermissionLevel level) {
        // With the multiple-logs flag off this returns false whatever the level.
        return featureFlags.isDailyLogMultipleEnabled() && level == DailyLogPermissionLevel.Edit;
    }

    private void onActionCreated(ActionEventBus.ActionEvent event) {
        if (isViewAttached()) {
            getMvpView().setActionEnabled(true);
        }
    }

    public Observable<Boolean> observeEditPermission() {
        // combineLatest waits until both repository streams have emitted, and first() takes only
        // that first pair, so the result is a single Boolean.
        return Observable.combineLatest(
            dailyLogRepository.getDailyLogPermissionLevel(),
            dailyLogRepository.getDailyLogRoleType(),
            Pair::new)
            .first()
            .map(this::resolvePermissionLevel)
            .map(this::canEdit);
    }

    @Override
    protected boolean isBlocked() {
        // Blocking is decided by a boolean resource, not by runtime state.
        return preferences.getResources().getBoolean(BoolResources.actionAvailable);
    }

    @Override
    protected void onModalHidden() {
        // Falls back to today's date, formatted the same way, when the store has none.
        String dateText = dailyLogStore.getDateOrDefault() != null ?
                dailyLogStore.getDateOrDefault() :
                dateFormatter.formatDateOnly(new Date());
        // The current user is read once, then a log titled with the user's name is created for
        // that date, and hideProgress runs on the result.
        permissionSource.getCurrentUser()
                .first()
                .switchMap(user -> createDailyLog(dateText, user))
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::hideProgress);
    }
}
