/*
 * Presents the list of BribeRia issues for the selected project, on top of IssueDetailPresenter. A
 * refresh first starts the attachment sync and then defers to the base refresh. A forced fetch
 * clears local issues before syncing BribeRia issue types. The list itself is reloaded for each
 * issue container id from the project selector. The LbsLocationList kept here serves only as the
 * reload trigger.
 */
package app.issues.ui;

import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.data.repository.LbsLocationList;

import app.sync.FilterDataProvider;
import app.sync.IssueSyncService;
import app.sync.IssueEditState;
import app.sync.ProjectSelector;

import app.presenters.FieldIssuesPresenter;

import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;

import app.prefs.SettingsRepository;

import app.modal.PublishedBooleanSubject;

import app.util.AppUtils2;

import logging.AppLogger;

import R.ActivityResultSubject;

import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Presenter for the field issue list.
 */
public class BribeRiaListPresenter extends IssueDetailPresenter<BribeRiaEntity, RefreshableIssueListView<BribeRiaEntity>> {

    /**
     * Not forwarded to the base class; only getReloadTrigger reads it.
     */
    private final LbsLocationList lbsLocationList;

    public BribeRiaListPresenter(IssueSyncService issueSyncService, FieldIssuesPresenter bribeRiaPresenter,
                                   DocumentService documentService, AssigneeListManager assigneeListManager,
                                   SettingsRepository settingsRepository, LbsLocationList lbsLocationList,
                                   FilterModel filterModel, FilterDataProvider filterDataProvider,
                                   IssueEditState issueEditState, ProjectSelector projectSelector,
                                   AppContextProvider appContextProvider, ConnectivityMonitor connectivityMonitor,
                                   PublishedBooleanSubject refreshSubject, ActivityResultSubject eventBus,
                                   IssueTypeRepository issueTypeRepository,
                                   IssueSubTypeRepository issueSubTypeRepository, ViewerState viewerState) {
        // Arguments are reordered to match the IssueDetailPresenter constructor; filterModel, not
        // lbsLocationList, goes up.
        super(issueSyncService, bribeRiaPresenter, documentService, assigneeListManager, settingsRepository,
                filterModel, filterDataProvider, issueEditState, projectSelector, appContextProvider,
                connectivityMonitor, refreshSubject, eventBus, issueTypeRepository,
                issueSubTypeRepository, viewerState);
        this.lbsLocationList = lbsLocationList;
    }

    /**
     * The emitted value is not inspected, so the same debug line is written whatever the sync
     * reports.
     */
    private static void logMetadataSynced(Boolean success) {
        AppLogger.debug("BribeRia metadata synced successfully");
    }

    @Override
    public void refreshList() {
        // first() ends the sync subscription after its first result, and the subscription is
        // registered through attachSubscription; the base refresh below starts without waiting for
        // it.
        attachSubscription(
            IssueSyncService.syncAttachmentsOnStart(settingsRepository, connectivityMonitor, issueSyncService)
                    .first()
                    .compose(AppUtils2.getIoTransformer())
                    .subscribe(Boolean -> logMetadataSynced(Boolean)));

        super.refreshList();
    }

    @Override
    protected FilterListType getFilterType() {
        return FilterListType.FIELD_ISSUE;
    }

    @Override
    protected void displayIssues(List<BribeRiaEntity> issues) {
        // Sorts the caller's list in place by the entities' natural ordering; nothing else is done
        // with it here.
        Collections.sort(issues);
    }

    @Override
    protected Observable<Boolean> getReloadTrigger() {
        return lbsLocationList.observeLoaded();
    }

    @Override
    protected Observable<Boolean> fetchIssues(boolean forceRefresh) {
        // Example: fetchIssues(true) clears local issues and syncs issue types once
        // clearLocalIssues emits; fetchIssues(false) starts from a single TRUE and goes straight
        // to the sync.
        final Observable<Boolean> start = forceRefresh ? issueSyncService.clearLocalIssues()
                                                       : Observable.just(Boolean.TRUE);
        // switchMap drops a sync that is still running if the start observable emits again.
        return start.switchMap((deleted) -> {
            return fetchIssueList((deleted));
        });
    }

    /**
     * switchMap cancels the load for an earlier container id when a new one arrives, and
     * distinctUntilChanged suppresses a list equal to the previous one.
     */
    @Override
    protected Observable<List<BribeRiaEntity>> getIssuesObservable() {
        // Field issues are loaded for each container id that projectSelector provides.
        return projectSelector.issueContainerId().switchMap(issueSyncService::loadBribeRiaList).distinctUntilChanged();
    }

    /**
     * The deleted flag is ignored; the result is the raw observable from syncIssueTypes.
     */
    private Observable fetchIssueList(final Boolean deleted) {
        return issueSyncService.syncIssueTypes(IssueType.BribeRia);
    }
}
