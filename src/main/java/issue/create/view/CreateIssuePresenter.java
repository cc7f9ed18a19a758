/*
 * Holds the shared logic for modal presenters that create an issue. It listens to the issue edit
 * state and the filter state, builds a draft issue when editing starts, and opens or closes the
 * create modal as the state moves. isCreateScreenOpen is the only local state: openCreateScreen
 * and closeCreateScreen flip it, show or hide the route chosen by the subclass, and refresh the
 * actions so isActionHidden is read again. attachView resets that flag and starts both
 * subscriptions, so no state is handled before it runs.
 */
package issue.create.view;

import app.assignee.AppContextProvider;
import app.issue.action.IssueAction;
import app.modal.ModalPresenter;
import app.modal.ModalType;
import app.modal.ModalView;
import app.res.BoolResources;
import app.res.ResourceIds2;
import app.state.DocumentSource;
import app.state.DocumentSourceStore;
import app.state.FilterModel;
import app.state.FilterModel.FilterState;
import app.state.ViewerMode;
import app.presenters.BaseIssuePresenter;
import app.sync.BaseIssuePresenter.EditState;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;

import java.util.UUID;

import app.widget.WidgetItemData;

public abstract class CreateIssuePresenter<T extends WidgetItemData> extends ModalPresenter<T, ViewerMode, IssueAction> {

	/**
	 * Guards openCreateScreen and closeCreateScreen, so repeated states show or hide the modal
	 * only once.
	 */
	private boolean isCreateScreenOpen;
	protected final AppContextProvider resourceProvider;
	protected final IssueEditState issueEditor;
	private DocumentSourceStore navigator;
	private final IssueEditor issueRepository;
	private final FilterModel filterState;

	public CreateIssuePresenter(BaseIssuePresenter<T> projectContext, AppContextProvider resourceProvider,
								FilterModel filterState, IssueEditState issueEditor,
								IssueEditor issueRepository, DrawerLockedSubject drawerState,
								DocumentSourceStore navigator) {
		super(projectContext, drawerState);
		this.resourceProvider = resourceProvider;
		this.filterState = filterState;
		this.issueEditor = issueEditor;
		this.issueRepository = issueRepository;
		this.navigator = navigator;
	}

	private T createDraftIssue() {
		// The NewId___ prefix plus a random UUID gives each draft a distinct id, e.g. NewId___
		// followed by a 36-character UUID string.
		String id = "NewId___" + UUID.randomUUID().toString();
		String text = resourceProvider.getString(ResourceIds2.defaultText);
		// The unchecked cast relies on issueRepository returning the subclass's entity type for
		// getIssueType().
		return (T) issueRepository.createIssue(null, getIssueType(),
				id,
				text,
				getInitialStatus(), null, null);
	}

	private void onEditStateChanged(EditState state) {
		// States that arrive while no view is attached are dropped, not queued.
		if (isViewAttached()) {
			switch (state) {
				case STARTED:
					// STARTED creates and publishes a draft; startNewIssue then sets
					// EDIT_ISSUE_STARTED, which reaches this switch through the same subscription.
					startNewIssue();
					break;
				case EDIT_ISSUE_STARTED:
				case EDIT_ISSUE_ASSIGNED_TO:
				case EDIT_ISSUE_DUE_DATE:
				case EDIT_ISSUE_STATUS:
				case IN_GALLERY:
				case IN_PHOTO_REVIEW:
				case EDIT_ISSUE_SAVING_STARTED:
				case EDIT_ISSUE_SAVING_IN_PROGRESS:
				case EDIT_ISSUE_ISSUE_TYPE:
				case EDIT_ISSUE_LBS_LOCATION:
				case EDIT_ISSUE_OWNER:
				case EDIT_ISSUE_ROOT_CAUSE:
				case EDIT_ISSUE_CUSTOM_ATTRIBUTE:
				case EDIT_ISSUE_TEMPLATE:
				case EDIT_LINKED_DOCUMENT:
					// An issue of another type (a field issue edited while this is the RFI panel)
					// is not this panel's to select or create.
					BaseIssueEntity entity = issueEditor.getLatestIssue();
					if (entity != null && entity.getIssueType() != getIssueType()) {
						break;
					}
					// When editing began from the edit-issue source, only the viewer selection
					// follows the issue; any other source opens the create modal.
					if (navigator.getSource().getDocumentSource() == DocumentSource.EDIT_ISSUE_SOURCE) { // if source page is edit issue...
						if (entity != null) {
							selectionPresenter.setState(new ViewerMode(ViewerMode.Mode.NONE,
									entity.id()));
						}
					} else {
						openCreateScreen();
					}
					break;
				case EDIT_ISSUE_SAVING_CLICKED:
					// A save click becomes EDIT_ISSUE_SAVING_STARTED, which comes back through the
					// editing branch above.
					issueEditor.setState(EditState.EDIT_ISSUE_SAVING_STARTED);
					break;
				case PENDING:
				case FINISHED:
					// PENDING and FINISHED close the modal; any state not listed in this switch is
					// ignored.
					closeCreateScreen();
					break;
			}
		}
	}

	private void onFilterStateChanged(FilterState state) {
		// A null state is ignored; FILTER_SELECTION and FILTER_SELECTED both keep the filter list
		// shown.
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

	private void subscribeFilterState() {
		attachSubscription(filterState.getStateObservable()
				.compose(AppUtils2.getIoMainTransformer())
				.subscribe(state -> onFilterStateChanged(state)));
	}

	private void subscribeEditState() {
		attachSubscription(issueEditor.observeState()
				.distinctUntilChanged()
				.compose(AppUtils2.getIoMainTransformer())
				.subscribe(state -> onEditStateChanged(state)));
	}

	private void startNewIssue() {
		T issue = createDraftIssue();
		// The draft is published before the state is set, so the EDIT_ISSUE_STARTED handling finds
		// it through getLatestIssue.
		issueEditor.publishEntity((BaseIssueEntity) issue);
		issueEditor.setState(EditState.EDIT_ISSUE_STARTED);
		navigator.clear();
	}

	@Override
	public void attachView(ModalView modalView) {
		super.attachView(modalView);
		// Reset on each attach, so the first editing state after it shows the modal again.
		isCreateScreenOpen = false;
		subscribeEditState();
		subscribeFilterState();
	}

	protected abstract BaseIssueStatus getInitialStatus();

	protected abstract IssueType getIssueType();

	@Override
	protected boolean isBlocked() {
		return resourceProvider.getResources().getBoolean(BoolResources.featureEnabled);
	}

	@Override
	protected void onModalHidden() {
		// Hiding the modal sends the flow back to STARTED, which builds a fresh draft while a view
		// is attached.
		issueEditor.setState(EditState.STARTED);
	}

	protected abstract ModalType getScreenRoute();

	protected void closeCreateScreen() {
		if (isCreateScreenOpen) {
			hideModal(getScreenRoute());
			isCreateScreenOpen = false;
			refreshActions();
		}
	}

	/**
	 * The create action shows only while no create modal is open, so it is not drawn over the
	 * form and a second tap does not start the form again.
	 */
	@Override
	protected boolean isActionHidden() {
		return isCreateScreenOpen;
	}

	protected void openCreateScreen() {
		if (!isCreateScreenOpen) {
			isCreateScreenOpen = true;
			showModal(getScreenRoute());
			refreshActions();
		}
	}
}
