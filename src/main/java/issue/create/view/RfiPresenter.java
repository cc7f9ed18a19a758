/*
 * Drives the RFI create modal on top of CreateIssuePresenter. Besides the base's issue edit state,
 * it follows an RFI flow state held by CreateRfiFlowStateManager. STARTED builds and publishes a
 * draft RFI and moves the flow to EDIT_RFI_STARTED, the editing states open the modal, and PENDING
 * or FINISHED close it. Hiding the modal resets the form, returns the flow to STARTED and records
 * the create source for analytics. The drawer lock follows the current user's getCanCreateRfi
 * flag.
 */
package issue.create.view;

import app.assignee.AppContextProvider;
import app.di7.ViewerAnalyticsTracker;
import app.issue.model.RfiRepository;
import app.modal.ModalType;
import app.modal.ModalView;
import app.prefs.SettingsRepository;
import app.state.DocumentSourceStore;
import app.state.FilterModel;
import app.sync.IssueEditState;
import app.sync.IssueEditor;
import app.sync.ProjectSelector;
import app.util.AppUtils2;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.data.model.issue.status.BrisaLix;
import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;
import com.evrinex.rfi.model.CreateRfiSource;
import com.evrinex.rfi.model.RfiV2Status;
import com.evrinex.rfi.model.entity.RfiV2Entity;
import com.evrinex.rfi.model.entity.UsersMeEntity;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import providers.CreateRfiFlowStateManager;

import rfi.RfiFlowState;
import rfi.RfiHelper;

import rx.Observable;

public class RfiPresenter extends CreateIssuePresenter<RfiV2Entity> {

	private final SettingsRepository navigator;
	private final CreateRfiFlowStateManager rfiEditor;
	private final ProjectSelector rfiRepository;
	private final RfiRepository userRepository;
	private final ViewerAnalyticsTracker sourceRouter;
	/**
	 * Resolved through Koin rather than the constructor; getValue() resolves it the first time a
	 * draft is built.
	 */
	private Lazy<RfiHelper> rfiApi;

	public RfiPresenter(app.presenters.RfiPresenter projectContext, AppContextProvider resourceProvider,
						FilterModel filterState,
						IssueEditState issueEditor,
						IssueEditor issueRepository, DrawerLockedSubject drawerState,
						SettingsRepository navigator, CreateRfiFlowStateManager rfiEditor,
						ProjectSelector rfiRepository, RfiRepository userRepository,
						ViewerAnalyticsTracker sourceRouter, DocumentSourceStore createState) {
		super(projectContext, resourceProvider, filterState, issueEditor, issueRepository,
				drawerState, createState);
		this.navigator = navigator;
		this.rfiEditor = rfiEditor;
		this.rfiRepository = rfiRepository;
		this.userRepository = userRepository;
		this.sourceRouter = sourceRouter;
		this.rfiApi = KoinJavaComponent.inject(RfiHelper.class);

	}

	private void createDraftRfi() {
		// Both toBlocking().first() calls block until their streams emit. The id joins NewId___
		// with System.currentTimeMillis(), the text starts empty and the status is DRAFT.
		RfiV2Entity rfi =
				rfiApi.getValue().createRfiEntity(rfiRepository.rfiContainerIdStream().toBlocking().first(), "NewId___" + System.currentTimeMillis(),
						"", RfiV2Status.DRAFT, null, null,
						null);
		// The current user's id stream does not complete, so only its first value is taken.
		rfi.setRfiAssignedTo(userRepository.getLastSyncDate().toBlocking().first());
		// The draft is published before the flow moves, so it is in place when EDIT_RFI_STARTED
		// opens the modal.
		rfiEditor.publishEntity(rfi);
		rfiEditor.setFlow(RfiFlowState.EDIT_RFI_STARTED);
	}

	private void onRfiStateChanged(RfiFlowState state) {
		// As in the base, states that arrive with no attached view are dropped.
		if (isViewAttached()) {
			switch (state) {
				case STARTED:
					createDraftRfi();
					break;
				case EDIT_RFI_STARTED:
				case EDIT_RFI_ASSIGNED_TO:
				case EDIT_RFI_DUE_DATE:
				case EDIT_RFI_STATUS:
				case IN_GALLERY:
				case IN_PHOTO_REVIEW:
				case EDIT_RFI_SAVING_STARTED:
				case EDIT_RFI_SAVING_IN_PROGRESS:
					openCreateScreen();
					break;
				case PENDING:
				case FINISHED:
					closeCreateScreen();
					break;
			}
		}
	}

	private void subscribeRfiState() {
		// Runs alongside the base's edit-state subscription; distinctUntilChanged stops a repeated
		// flow state from building a second draft.
		attachSubscription(rfiEditor.observeFlow()
				.distinctUntilChanged()
				.compose(AppUtils2.getIoMainTransformer())
				.subscribe(state -> onRfiStateChanged(state)));
	}

	@Override
	public void attachView(ModalView modalView) {
		// The base subscriptions start first, and then the RFI flow subscription is added.
		super.attachView(modalView);
		subscribeRfiState();
	}

	@Override
	protected Observable<Boolean> drawerLockChanges() {
		// Each emitted user maps to its getCanCreateRfi flag, which the base uses for the drawer
		// lock.
		return userRepository.fetchCurrentUser()
				.map(UsersMeEntity::getCanCreateRfi);
	}

	@Override
	protected void onModalHidden() {
		// Replaces the base version, so hiding this modal leaves the shared issue edit state
		// alone. Only the RFI flow returns to STARTED, which builds the next draft.
		rfiEditor.resetForm();
		rfiEditor.setFlow(RfiFlowState.STARTED);
		sourceRouter.trackRfiCreateSource(CreateRfiSource.PROJECT_LEVEL);
	}

	@Override
	protected ModalType getScreenRoute() {
		return ModalType.CREATE_RFI;
	}

	@Override
	protected BaseIssueStatus getInitialStatus() {
		// Read by the base's createDraftIssue; createDraftRfi sets its own RfiV2Status.DRAFT.
		return BrisaLix.DRAFT;
	}

	@Override
	protected IssueType getIssueType() {
		return IssueType.RFI_V2;
	}
}
