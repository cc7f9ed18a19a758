/*
 * Holds the shared logic behind an issue status spinner. When a view attaches, it follows the
 * issue presenter's selected-state stream, binds each issue it sees, and reloads that issue by id
 * through the subclass's loadIssue. Binding asks the subclass for the allowed statuses, then
 * pushes them to the view as items along with the position of the issue's current status. A picked
 * status goes to the subclass, which calls updateStatus; a successful update reapplies the issue
 * presenter's selection, which feeds the stream again. The subscriptions are dropped on detach.
 */
package com.evrinex.bim.docs.ui.issues.common.status.spinner;

import app.sync.MarkupPermissionChecker;
import app.sync.IssueSyncService;

import R.BasePresenter;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import errors.ErrorInfo;
import errors.ErrorCode;

import logging.AppLogger;

import app.util.AppUtils2;

import app.res.ResourceIds2;

import app.di7.ViewerAnalyticsTracker;

import app.presenters.BaseIssuePresenter;

import rx.Observable;
import rx.Subscription;

public abstract class IssueStatusSpinnerPresenter<T extends BaseIssueEntity, S extends BaseIssueStatus> extends BasePresenter<IssueStatusSpinnerMvpView<S>> {

    protected final IssueSyncService issueUseCase;
    protected final BaseIssuePresenter issueRepository;
    protected final MarkupPermissionChecker sessionConfig;
    protected final ViewerAnalyticsTracker issueCache;

    /**
     * The last issue bound. It stays null until an issue arrives, so the status methods need a
     * bound issue first.
     */
    protected T issue;
    /**
     * Filled by the subclass in updateStatusOptions; its indices are the spinner positions.
     */
    protected List<S> statuses = new ArrayList<>();


    /**
     * The load, status-update and issue-stream subscriptions are each unsubscribed before being
     * reassigned, so at most one of each runs at a time.
     */
    private Subscription issueLoadSubscription;
    protected Subscription selectionSubscription;
    private Subscription statusUpdateSubscription;
    private Subscription issueSubscription;

    public IssueStatusSpinnerPresenter(IssueSyncService synchronizeUseCase,
                                       BaseIssuePresenter<T> issueRepository,
                                       MarkupPermissionChecker sessionConfig,
                                       ViewerAnalyticsTracker issueCache) {
        this.issueUseCase = synchronizeUseCase;
        this.issueRepository = issueRepository;
        this.sessionConfig = sessionConfig;
        this.issueCache = issueCache;
    }

    private void onIssueChanged(Object object) {
        BaseIssueEntity entity = (BaseIssueEntity) object;
        // The entity from the stream is shown at once and then refetched by id, so the spinner
        // ends up showing the loaded version.
        bindIssue(entity);
        fetchIssue(entity.id());
    }

    protected abstract Observable<T> loadIssue(String issueId);

    private void onStatusUpdated(BaseIssueEntity issue) {
        // Only BribeRia issues are reported to the tracker here.
        if (issue.getIssueType() == IssueType.BribeRia) {
            issueCache.trackIssueStatusChanged(issue);
        }

        if (isViewAttached()) {
            // Applying the current selection again reloads the issue for getIssueChanges observers.
            issueRepository.applySelection(issueRepository.getSelectionId(), issueRepository.currentMode());
        }
    }

    private void onStatusUpdateError(Throwable throwable) {
        if (isViewAttached()) {
            // An unknown host is treated as being offline: it is logged as a warning and reported
            // with the offline try-again code. Any other failure is logged as an exception and
            // shown as an external service error.
            if (throwable instanceof UnknownHostException) {
                AppLogger.warn(throwable, "Update issue status, UnknownHostException.");
                getMvpView().handleResult(ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
            } else {
                AppLogger.exception(throwable, "Update issue status.");
                ErrorInfo errorInfo = new ErrorInfo(throwable, ResourceIds2.updateIssueStatusError, ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
                getMvpView().showError(errorInfo);
            }
        }
    }

    private void pushStatusesToView() {
        if(isViewAttached()) {
            List<IssueStatusItem<S>> issueStatusItems = new ArrayList<>();
            for (S status: this.statuses) {
                issueStatusItems.add(new IssueStatusItem<>(status));
            }
            getMvpView().showStatuses(issueStatusItems, getSelectedPosition());
        }
    }

    private void bindIssue(BaseIssueEntity entity) {
        if (entity != null) {
            // A null entity is ignored. Otherwise the cast to T assumes the entity matches this
            // presenter's issue type.
            this.issue = (T) entity;
            updateStatusOptions((T) entity);
            pushStatusesToView();
        }
    }

    protected abstract void updateStatusOptions(T issue);

    @Override
    public void attachView(IssueStatusSpinnerMvpView<S> mvpView) {
        super.attachView(mvpView);
        observeIssueChanges();
    }

    private int getSelectedPosition(){
        // Make sure selected item is in statuses list
        for (int i = 0; i < statuses.size(); i++){
            S status = statuses.get(i);
            if(status.equals(this.issue.getStatus())){
                return i;
            }
        }
        // Falls back to the first row. For example, statuses [A, B] with a current status of C
        // gives position 0.
        AppLogger.error("Selected issue position not found, returning 0");
        return 0;
    }

    protected void observeIssueChanges() {
        // Unsubscribing first keeps repeated attaches from stacking stream subscriptions.
        AppUtils2.unsubscribeQuietly(issueSubscription);
        // observe issue changes
        issueSubscription = issueRepository.selectedStates()
                .ofType(BaseIssueEntity.class)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onIssueChanged);
    }

    @Override
    public void detachView() {
        AppUtils2.unsubscribeAllVarargs(issueSubscription, issueLoadSubscription,
                selectionSubscription, statusUpdateSubscription);

        super.detachView();
    }

    protected abstract void handleSelectedStatus(S issueStatus);

    protected void fetchIssue(String issueId) {
        AppUtils2.unsubscribeQuietly(issueLoadSubscription);
        // Load errors are only logged, and the view keeps whatever was bound last.
        issueLoadSubscription = loadIssue(issueId)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::bindIssue,
                        throwable -> AppLogger.exception(throwable, "Load issue."));
    }

    public void onStatusSelected(S selectedStatus) {
        AppLogger.debug("onIssueStatusSelected, issueStatus = %s", selectedStatus);

        handleSelectedStatus(selectedStatus);

        // Resets the view to the bound issue's status, which is still the old one until the update
        // returns through the stream. For example, picking B while the issue is A puts the spinner
        // back on A.
        if (isViewAttached()) {
            getMvpView().setSelectedIssueStatusPosition(getSelectedPosition());
        }
    }

    protected void updateStatus(S status) {
        AppUtils2.unsubscribeQuietly(statusUpdateSubscription);
        // Only the first emitted result is handled; errors go to onStatusUpdateError.
        statusUpdateSubscription = issueUseCase.updateIssueStatus(issue, status, null)
                .compose(AppUtils2.getIoMainTransformer())
                .first()
                .subscribe(
                        this::onStatusUpdated,
                        this::onStatusUpdateError);
    }
}
