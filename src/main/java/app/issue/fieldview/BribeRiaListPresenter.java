/*
 * Drives the BribeRiaEntity list: fetchIssues syncs the BribeRia issue type through the inherited
 * issueSyncService, getIssuesObservable loads field issues for the section currently selected in
 * the ChecklistPresenter, and displayIssues sorts the list it is given. The list starts in a
 * non-loading state, uses no filter list type, and yields an entity only when exactly one is
 * listed. All constructor arguments except bribeRiaRepository go straight to IssueDetailPresenter.
 */
package app.issue.fieldview;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.issues.ui.IssueDetailPresenter;
import app.issues.ui.RefreshableIssueListView;
import app.modal.PublishedBooleanSubject;
import app.presenters.ChecklistPresenter;
import app.presenters.FieldIssuesPresenter;
import app.prefs.SettingsRepository;
import R.ActivityResultSubject;
import app.state.ConnectivityMonitor;
import app.state.FilterModel;
import app.state.ViewerState;
import app.sync.FilterDataProvider;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.ProjectSelector;

import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Lists field issues for the selected checklist section. bribeRiaRepository is kept only here
 * and is never passed to the base class.
 */
public class BribeRiaListPresenter extends
		IssueDetailPresenter<BribeRiaEntity, RefreshableIssueListView<BribeRiaEntity>> {

	private final ChecklistPresenter bribeRiaRepository;

	public BribeRiaListPresenter(IssueSyncService issueSyncService,
			FieldIssuesPresenter fieldIssuesPresenter,
			DocumentService documentService,
			AssigneeListManager assigneeListManager,
			SettingsRepository settingsRepository, FilterModel filterModel,
			FilterDataProvider filterDataProvider,
			IssueEditState issueEditState, ProjectSelector projectSelector,
			AppContextProvider appContextProvider,
			ConnectivityMonitor connectivityMonitor,
			ChecklistPresenter bribeRiaRepository,
			PublishedBooleanSubject publishedBooleanSubject,
			ActivityResultSubject activityResultSubject,
			IssueTypeRepository issueTypeRepository,
			IssueSubTypeRepository issueSubTypeRepository, ViewerState viewerState) {
		// bribeRiaRepository is the one argument left out here, so each later argument sits one
		// place earlier in this call than in the constructor.
		super(issueSyncService, fieldIssuesPresenter, documentService,
				assigneeListManager, settingsRepository, filterModel,
				filterDataProvider, issueEditState, projectSelector,
				appContextProvider, connectivityMonitor,
				publishedBooleanSubject, activityResultSubject,
				issueTypeRepository, issueSubTypeRepository, viewerState);
		this.bribeRiaRepository = bribeRiaRepository;
	}

	@Override
	protected void displayIssues(List<BribeRiaEntity> list) {
		// Sorts in place by BribeRiaEntity's natural ordering, so the caller's list is reordered
		// and must be modifiable; equal items keep their relative order because the sort is
		// stable.
		Collections.sort(list);
	}

	@Override
	protected Observable<Boolean> fetchIssues(boolean needCleanData) {
		return issueSyncService.syncIssueTypes(IssueType.BribeRia);
	}

	@Override
	protected FilterListType getFilterType() {
		return null;
	}

	@Override
	protected Observable<List<BribeRiaEntity>> getIssuesObservable() {
		// The selected section is read on every call, so each new observable follows the selection
		// current at that moment rather than the one at construction.
		return issueSyncService.loadChecklistFieldIssues(bribeRiaRepository.getSelectedSectionItem());
	}

	@Override
	protected Observable<Boolean> getInitialLoadingState() {
		// just(false) emits a single false and then completes.
		return Observable.just(false);
	}

	@Override
	protected BribeRiaEntity pickFirstEntity(List<BribeRiaEntity> items) {
		// One item returns that item; 0 items or 3 items both return null, and a null list throws
		// NullPointerException.
		return items.size() == 1 ? items.get(0) : null;
	}
}
