/*
 * Drives the main navigation drawer, keeping the selected page, the menu's visibility and the
 * drawer state in step with streams from the session settings, permission providers and selection
 * subjects. Navigation actions only write the selected page id into SettingsRepository;
 * subscribeCurrentPage then picks up the change, and onPageChanged tells the view which screen to
 * show. attachView starts the view-bound streams in a fixed order. subscribeSelections and
 * unsubscribeSelections manage the photo, attachment and project streams separately and must be
 * called as a pair. Menu visibility is recomputed in buildMenuItems, from settings, permission
 * flags and the stored daily log permission, whenever refreshMenu runs.
 */
package app.ui.navigation;

import app.modal.PublishedBooleanSubject;
import app.migration.DataMigrator;
import app.state.AppStateManager;
import app.state.ConnectivityMonitor;
import app.state.LbsSelectionHolderFactory;
import app.state.StorageScreenStore;
import app.state.StorageScreenType;
import app.state.ModeCache.ViewMode;
import app.sync.ActionRequestHandler;
import app.sync.OfflineDownloadManager;
import app.sync.ProjectSelector;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;
import app.data.repository.MainPageItemsProvider;
import app.assignee.GeoRegionProvider;
import app.di7.ViewerAnalyticsTracker;
import app.prefs.SettingsRepository;
import app.res.DrawableResources;
import app.res.ResourceIds2;
import app.util.AppUtils;
import app.util.AppUtils2;
import logging.Logger;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.attachments.Attachment;
import com.evrinex.bim.docs.data.model.attachments.BaseDocumentAttachment;
import com.evrinex.bim.docs.data.model.attachments.BaseLocalDocumentAttachment;
import com.evrinex.bim.docs.data.model.attachments.ChecklistLocalDocumentAttachment;
import com.evrinex.bim.docs.data.model.attachments.OssAttachment;
import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.dailylog.response.DailyLogPermissionLevel;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject;
import com.evrinex.bim.docs.data.model.mainpage.MainPageItem;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.UserEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import R.BasePresenter;
import R.LocaleProvider;
import tuples.ContainerUserTuple;

import rx.Observable;
import rx.Subscription;

public class MainPagePresenter extends BasePresenter<MainNavigationView> {

    private final SessionUserSync userManager;
    private final ActionRequestHandler projectRepository;
    private final ConnectivityMonitor dailyLogStore;
    private final StorageScreenStore folderVisibilityRepo;
    private final SettingsRepository session;
    private final ProjectSelector projectStore;
    private final MainPageItemsProvider permissionsManager;
    private final ViewerAnalyticsTracker analytics;
    private final PhotoSelectedSubject photoSelectedSubject;
    private final LocaleProvider attachmentSelectedSubject;
    private final DrawerLockedSubject drawerLockedSubject;
    private final PublishedBooleanSubject sideNavSubject;

    private final OfflineDownloadManager projectSettings;
    private final DataMigrator rolesRepository;
    private final GeoRegionProvider featureFlags;
    private final SelranexRepository metadataSync;
    private final LbsSelectionHolderFactory documentRouter;
    /**
     * Both selection subscriptions are kept in fields as well as being attached. This lets
     * subscribePhotos and subscribeAttachments cancel the previous stream before resubscribing,
     * and lets unsubscribeSelections stop them.
     */
    private Subscription photoSubscription;
    private Subscription attachmentSubscription;

    /**
     * Holds the last value from observeAnyFileAvailable; it is false before the first value
     * arrives and after a stream error.
     */
    private boolean filesAvailable;

    /**
     * Holds the page from the latest combined navigation state and is read by isUpEnabled. It
     * stays null until handleNavigationState receives its first tuple, which comes after the
     * skipped initial one.
     */
    private MainPageItem currentItem;

    /**
     * Holds the page last shown by onPageChanged; handleSyncResult compares it to decide whether
     * to redirect away from a page the permissions no longer allow.
     */
    private MainPageItem selectedItem;

    /**
     * Records whether the storage root folder is visible, taken from the same tuple as
     * currentItem; isUpEnabled returns it for the storage and downloads pages.
     */
    private boolean rootShown;
    /**
     * Set only by subscribeProjectChanges, which runs only in the non-EMEA flow.
     */
    private Subscription projectSubscription;
    /**
     * Holds the negation of the previous up-enabled state, starting as if up was enabled.
     * handleNavigationState animates the drawer only when the new state differs from the previous
     * one.
     */
    private boolean upToggle = false;
    /**
     * Starts at None, so buildMenuItems hides DAILY_LOGS until dailyLogPermission emits another
     * level.
     */
    private DailyLogPermissionLevel dailyLogPermission = DailyLogPermissionLevel.None;

    public MainPagePresenter(final SessionUserSync userManager,
                             final ActionRequestHandler projectRepository,
                             final ConnectivityMonitor dailyLogStore,
                             final StorageScreenStore folderVisibilityRepo,
                             final SettingsRepository session,
                             final ProjectSelector projectStore,
                             final MainPageItemsProvider permissionsManager,
                             final ViewerAnalyticsTracker analytics,
                             final PhotoSelectedSubject photoSelectedSubject,
                             final DrawerLockedSubject drawerLockedSubject,
                             final PublishedBooleanSubject sideNavSubject,
                             final DataMigrator rolesRepository,
                             final GeoRegionProvider featureFlags,
                             final LocaleProvider attachmentSelectedSubject,
                             final OfflineDownloadManager projectSettings,
                             final SelranexRepository metadataSync,
                             final LbsSelectionHolderFactory documentRouter,
                             final AppStateManager appStateManager) {

        this.userManager = userManager;
        this.projectRepository = projectRepository;
        this.dailyLogStore = dailyLogStore;
        this.folderVisibilityRepo = folderVisibilityRepo;

        this.session = session;
        this.projectStore = projectStore;
        this.permissionsManager = permissionsManager;
        this.analytics = analytics;
        this.photoSelectedSubject = photoSelectedSubject;
        this.drawerLockedSubject = drawerLockedSubject;
        this.rolesRepository = rolesRepository;
        this.sideNavSubject = sideNavSubject;
        this.featureFlags = featureFlags;
        this.attachmentSelectedSubject = attachmentSelectedSubject;
        this.projectSettings = projectSettings;
        this.metadataSync = metadataSync;
        this.documentRouter = documentRouter;
    }


    /**
     * Each call replaces any earlier photo and attachment subscription instead of adding a second
     * one, because the helpers unsubscribe the old field value first.
     */
    public void subscribeSelections() {
        subscribePhotos();
        subscribeAttachments();
        // The project-change stream starts only when AppUtils.shouldUseNonEmeaFlow holds for the
        // current settings and region provider; otherwise projectSubscription is left as it was.
        if (AppUtils.shouldUseNonEmeaFlow(this.session, this.featureFlags)) {
            subscribeProjectChanges();
        }
    }

    /**
     * photoSubscription and attachmentSubscription are assigned only in subscribeSelections, so
     * this must run after it. projectSubscription may never be set, so it goes through
     * unsubscribeQuietly instead.
     */
    public void unsubscribeSelections() {
        this.photoSubscription.unsubscribe();
        this.attachmentSubscription.unsubscribe();
        AppUtils2.unsubscribeQuietly(projectSubscription);
    }

    /**
     * The analytics event and the session logout run whether or not a view is attached; only the
     * keyboard hiding needs the view.
     */
    public void logout() {
        this.analytics.trackViewerClosed();
        this.userManager.logout();
        if (isViewAttached()) {
            getMvpView().hideKeyboard();
        }
    }

    public void requestLogout() {
        if (isViewAttached()) {
            getMvpView().showLogoutDialog();
        }
    }

    //Navigation bar actions

    public void onSyncSelected() {
        navigateTo(MainPageItem.SYNC);
    }

    public void onRfisSelected() {
        navigateTo(MainPageItem.PROJECT_RFIS);
    }

    public void onFieldIssuesSelected() {
        navigateTo(MainPageItem.PROJECT_FIELD_ISSUES);
    }

    public void onDailyLogsSelected() {
        navigateTo(MainPageItem.DAILY_LOGS);
        this.analytics.subscribeDailyLogPermissions();
    }

    public void onDownloadsSelected() {
        navigateTo(MainPageItem.DOWNLOADS);
    }

    public void onDebugSelected() {
        navigateTo(MainPageItem.DEBUG);
    }

    public void onChecklistsSelected() {
        navigateTo(MainPageItem.CHECKLISTS);
    }

    public void onStorageSelected() {
        navigateTo(MainPageItem.STORAGE_NAVIGATION);
    }

    public void onSubmittalsSelected() {
        navigateTo(MainPageItem.SUBMITTALS);
    }

    /**
     * Returns the value last cached by subscribeSyncStatus without querying anything.
     */
    public boolean areFilesAvailable() {
        return this.filesAvailable;
    }

    public void openSettings() {
        this.analytics.trackMarkupDeleted();

        if (isViewAttached()) {
            getMvpView().openSettings();
        }
    }

    @Override
    public void attachView(final MainNavigationView view) {
        // super.attachView runs first, before the loaders below check isViewAttached.
        super.attachView(view);
        Logger.d("attachView, loading current user info.");

        loadCurrentUser();
        loadFolderVisibility();
        maybeShowRefresh();
        subscribeProjectUsers();
        subscribeSubmittalsSync();
        subscribeCurrentPage();
        subscribeUserPermissions();
        subscribeDrawerLock();
        subscribeSideNav();
        subscribeMembers();
        subscribeSyncSettings();
        subscribeSyncStatus();
        subscribeNavigation();
        subscribeInitialPage();
    }

    /**
     * Rebuilds the menu visibility, then resets the field issues title and icon. handleSyncResult
     * and onDailyLogPermission call it, so the menu follows the latest permissions.
     */
    public void refreshMenu() {
        buildMenuItems();
        if (isViewAttached()) {
            getMvpView().setProjectFieldIssuesTitle(ResourceIds2.projectFieldIssuesTitle);
            getMvpView().setProjectFieldIssuesIcon(DrawableResources.projectFieldIssuesIcon);
        }
    }

    private void maybeShowRefresh() {
        if (isViewAttached()) {
            // The notification is marked as displayed only when a view is attached and the dialog
            // was actually requested; a detached presenter leaves the flag for a later attach.
            if (session.shouldShowAnalyticsNotification()) {
                getMvpView().showAnalyticsDialog();
                session.markAnalyticsNotificationDisplayed();
            }
        }
    }

    /**
     * Hides a page when it is in the disabled set, which is assembled from stored settings, the
     * provider's item set, permissions and fixed rules. It also redirects away from the current
     * page if that page ended up hidden.
     */
    private void buildMenuItems() {
        //Add items to the disabled set from the settings
        final Set<MainPageItem> disabledItems = session.getDisabledMainPageItems();
        //Modify the existing set with updated data
        disabledItems.addAll(this.permissionsManager.buildVisibleItems());

        // With no daily log permission, DAILY_LOGS is hidden; the contains check only skips adding
        // an item that is already present.
        if (this.dailyLogPermission == DailyLogPermissionLevel.None
                && !disabledItems.contains(MainPageItem.DAILY_LOGS)) {
            disabledItems.add(MainPageItem.DAILY_LOGS);
        }

        // This runs after the settings and provider sets are merged, so PROJECT_FIELD_ISSUES stays
        // visible even when either of them lists it; none of the later additions adds it back.
        disabledItems.remove(MainPageItem.PROJECT_FIELD_ISSUES);

        if (!session.isSubmittalsEnabled()) {
            disabledItems.add(MainPageItem.SUBMITTALS);
        }

        if (!session.isSyncScreenEnabled()) {
            disabledItems.add(MainPageItem.SYNC);
        }

        // DEBUG is added unconditionally, so its menu entry is always hidden.
        disabledItems.add(MainPageItem.DEBUG);

        // Reads the currently selected page once; if that page is now disabled, redirectIfHidden
        // writes the default page, which subscribeCurrentPage then turns into a screen change. The
        // result is discarded, and the work runs through the io transformer.
        session.observeSelectedMainPageId()
                .first()
                .map(MainPageItem::findById)
                .map(item -> redirectIfHidden(disabledItems, item))
                .compose(AppUtils2.getIoTransformer())
                .subscribe();

        //Now convert disabled items to visibility map
        final Map<MainPageItem, Boolean> visibilityMap = new HashMap<>();
        // Every MainPageItem gets an entry. Example: with settings disabling CHECKLISTS, an empty
        // provider set and no daily log permission, CHECKLISTS, DAILY_LOGS and DEBUG map to false,
        // while PROJECT_FIELD_ISSUES maps to true.
        for (final MainPageItem item : MainPageItem.values()) {
            visibilityMap.put(item, !disabledItems.contains(item));
        }

        if (isViewAttached()) {
            getMvpView().updateMenuVisibility(visibilityMap);
        }
    }

    /**
     * Returns true in every case; the value only lets the check sit inside a map step, and the
     * real work is the navigation side effect.
     */
    private Boolean redirectIfHidden(final Set<MainPageItem> hiddenItems, final MainPageItem selectedItem) {
        if (hiddenItems.contains(selectedItem)) {
            navigateTo(MainPageItem.getDefaultPage());
        }
        return true;
    }

    /**
     * Only stores the page id in the settings. The screen changes when observeSelectedMainPageId
     * delivers the id to subscribeCurrentPage, and buildMenuItems and redirectFromDailyLogs read
     * it back from there.
     */
    private void navigateTo(final MainPageItem locations) {
        session.setSelectedMainPageItem(locations);
    }

    /**
     * Runs two independent subscriptions: the current user fills the drawer header, while the
     * details sync only logs its outcome, so a sync failure does not touch the header.
     */
    private void loadCurrentUser() {
        //Loads the current user and syncs its details
        attachSubscription(
                this.userManager
                        .getCurrentUser()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::showUserInfo, MainPagePresenter::logUserError));

        attachSubscription(
                this.userManager
                        .syncUserDetails()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(MainPagePresenter::logUserSynced, MainPagePresenter::logUserSyncError));

    }

    private static void logUserError(final Throwable throwable) {
        Logger.e(throwable, "Failed to get current user data.");
    }

    private static void logUserSynced(final UserEntity entity) {
        Logger.d("Current user sync completed");
    }

    private static void logUserSyncError(final Throwable throwable) {
        Logger.e(throwable, "Failed to sync current user data.");
    }

    private void loadFolderVisibility() {
        // Combines the selected page id, the root-folder visibility and the storage screen type;
        // the tuple order must match the casts in handleNavigationState.
        attachSubscription(
                Observable
                        .combineLatest(
                                session.observeSelectedMainPageId(),
                                folderVisibilityRepo.getRootFolderVisible(),
                                folderVisibilityRepo.getScreenType(),
                                ContainerUserTuple::new)
                        .compose(AppUtils2.getIoMainTransformer())
                        .distinctUntilChanged()
                        .skip(1)
                        .subscribe(this::handleNavigationState,
                                MainPagePresenter::logFolderVisibilityError));
    }

    private static void logFolderVisibilityError(final Throwable throwable) {
        Logger.e(throwable, "Failed to get folder visibility");
    }

    private void showUserInfo(final UserEntity user) {
        // A null user is ignored, leaving the header unchanged.
        if (user != null) {
            Logger.d("Setting user information in side navigation. " +
                    "user: %s, email: %s", user.id(), user.email());

            if (isViewAttached()) {
                getMvpView().updateUserHeader(user);
            }
        }
    }

    /**
     * Records the page in selectedItem and checks its menu entry, but only when a view is
     * attached; pages emitted while detached leave selectedItem unchanged.
     */
    private void onPageChanged(final String pageTag) {
        if (isViewAttached()) {
            selectedItem = MainPageItem.findById(pageTag);
            getMvpView().setCheckedMenuItem(selectedItem);

            // Each page maps to one show method on the view, and the pairs below form the routing
            // table; a page that is not listed falls to default and opens no screen.
            switch (selectedItem) {
                case STORAGE_NAVIGATION:
                    getMvpView().showFormsScreen();
                    break;
                case DOWNLOADS:
                    getMvpView().showFieldReportsScreen();
                    break;
                case CHECKLISTS:
                    getMvpView().showPhotosScreen();
                    break;
                case PROJECT_RFIS:
                    getMvpView().showDebugScreen();
                    break;
                case PROJECT_FIELD_ISSUES:
                    getMvpView().showIssuesScreen();
                    break;
                case DAILY_LOGS:
                    getMvpView().showDailyLogsScreen();
                    break;
                case SUBMITTALS:
                    getMvpView().showChecklistsScreen();
                    break;
                case SYNC:
                    getMvpView().showDownloadsScreen();
                    break;
                case DEBUG:
                    getMvpView().showRfisScreen();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The tuple positions come from loadFolderVisibility: first the page id, second the
     * root-visible flag, third the screen type.
     */
    private void handleNavigationState(final ContainerUserTuple params) {
        currentItem = MainPageItem.findById((String) params.getFirst());
        rootShown = (Boolean) params.getSecond();
        StorageScreenType screenType = (StorageScreenType) params.getThird();

        if (isViewAttached()) {
            // Only NORMAL storage screens move the drawer; any other screen type leaves both the
            // drawer and upToggle untouched.
            switch (screenType) {
                case NORMAL:
                    final boolean upEnabled = isUpEnabled();
                    // Trace from upToggle false. Up true gives (true&&false)||(false&&true) =
                    // false, a plain close, and upToggle stays false. Up false then gives
                    // (false)||(true&&true) = true, an animated open, and upToggle becomes true.
                    // Repeating false gives false, so no animation.
                    boolean shouldAnimate =
                            (upEnabled && upToggle) || (!upEnabled && !upToggle);
                    if (upEnabled) {
                        getMvpView().closeDrawerAnimated(shouldAnimate);
                    } else {
                        getMvpView().openDrawerAnimated(shouldAnimate);
                    }
                    upToggle = !upEnabled;
                    break;

                default: //do nothing
            }
        }
    }

    private boolean isUpEnabled() {
        // Without a current page, the up state defaults to enabled.
        if (currentItem == null) {
            return true;
        }
        switch (currentItem) {
            // Only storage and downloads depend on whether the root folder is shown; every other
            // page, listed or not, returns true.
            case STORAGE_NAVIGATION:
            case DOWNLOADS:
                return rootShown;
            case CHECKLISTS:
            case PROJECT_RFIS:
            case PROJECT_FIELD_ISSUES:
            case DAILY_LOGS:
            case SUBMITTALS:
                break;
            default:
                // Unknown pages still return true after logging, so a MainPageItem added without a
                // case here keeps its up state enabled.
                Logger.d("Missing implementation for up button for " +
                                "unknown main page item: %s, please handle new page",
                        currentItem);
        }
        return true;
    }

    private void subscribePhotos() {
        // Cancels the previous photo stream, so repeated subscribeSelections calls keep a single
        // listener.
        AppUtils2.unsubscribeQuietly(photoSubscription);

        photoSubscription = this.photoSelectedSubject.getSubject()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handlePhotoSelected);

        attachSubscription(photoSubscription);
    }

    private void handlePhotoSelected(final PhotoAttachment photo) {
        if (isViewAttached()) {
            // A photo opens the gallery and a null emission dismisses it.
            if (photo != null) {
                getMvpView().showPhotoGallery(photo);
            } else {
                getMvpView().dismissPhotoGallery();
            }
        }
    }


    private void subscribeAttachments() {
        AppUtils2.unsubscribeQuietly(attachmentSubscription);

        attachmentSubscription = this.attachmentSelectedSubject
                .getSubject()
                .ofType(Attachment.class)
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::handleAttachment);
        attachSubscription(attachmentSubscription);
    }

    private void handleAttachment(final Attachment attachment) {
        if (isViewAttached()) {
            // Each branch's cast relies on the type matching the class: Document must be a
            // BaseDocumentAttachment, Local a BaseLocalDocumentAttachment, and Oss either a
            // ChecklistLocalDocumentAttachment or an OssAttachment.
            switch (attachment.getType()) {
                case Document:
                    final BaseDocumentAttachment remoteAttachment =
                            (BaseDocumentAttachment) attachment;
                    getMvpView().openFileExternally(
                            remoteAttachment.getFile(), remoteAttachment.getRequestCode());
                    break;
                case Oss:

                    final OssAttachment ossAttachment;
                    // A checklist local document becomes an OssAttachment built from its local
                    // entity's urn and file name plus the original source, so both kinds open
                    // through openAttachmentFile.
                    if (attachment instanceof ChecklistLocalDocumentAttachment) {
                        final ChecklistLocalDocumentAttachment localAttachment =
                                ((ChecklistLocalDocumentAttachment) attachment);
                        final FileEntity localEntity = localAttachment.getLocalEntity();
                        ossAttachment = new OssAttachment(localEntity.urn(),
                                localEntity.fileName(), attachment.getSource());

                    } else {
                        ossAttachment = (OssAttachment) attachment;
                    }
                    getMvpView().openAttachmentFile(ossAttachment.getUrn(), ossAttachment.getName());
                    break;
                case Local:
                    final BaseLocalDocumentAttachment localAttachment =
                            (BaseLocalDocumentAttachment) attachment;
                    getMvpView().openFileExternally(
                            localAttachment.getLocalEntity(), localAttachment.getRequestCode());
                    break;
                default:
            }
            // Clears the selection once it has been handled; this only happens while a view is
            // attached.
            this.attachmentSelectedSubject.emit(null);
        }
    }

    private void subscribeSyncStatus() {
        attachSubscription(
                this.projectSettings
                        .observeAnyFileAvailable()
                        .compose(AppUtils2.getIoTransformer())
                        .subscribe(this::setFilesAvailable, this::onFileStatusError));
    }

    private void setFilesAvailable(final Boolean filesAvailable) {
        this.filesAvailable = filesAvailable;
    }

    /**
     * An error ends the stream, so filesAvailable stays false until the subscription is made
     * again.
     */
    private void onFileStatusError(final Throwable throwable) {
        Logger.e("Could not get status of any file");
        this.filesAvailable = false;
    }

    private void subscribeProjectUsers() {
        attachSubscription(
                this.session
                        .observeSelectedProjectIdAsString()
                        .distinctUntilChanged()
                        .switchMap(this.projectRepository::watchGroupOne)
                        .compose(AppUtils2.getIoTransformer())
                        .subscribe(MainPagePresenter::logProjectUsersSync,
                                MainPagePresenter::logProjectUsersSyncError));
    }

    private static void logProjectUsersSync(final Boolean success) {
        Logger.d("Project users, roles, companies sync actions %s",
                success ? " created successfully" : " creation failed");
    }

    private static void logProjectUsersSyncError(final Throwable err) {
        Logger.e(err, "Error syncing project users, roles, companies for current project");
    }

    private void subscribeSubmittalsSync() {
        attachSubscription(
                this.session.observeSelectedProjectIdAsString()
                        .distinctUntilChanged()
                        .debounce(500L, TimeUnit.MILLISECONDS)
                        .switchMap(this::syncSubmittalsMetadata)
                        .compose(AppUtils2.getIoTransformer())
                        .subscribe(MainPagePresenter::logSubmittalsSync,
                                MainPagePresenter::logSubmittalsSyncError));
    }

    private Observable<Boolean> syncSubmittalsMetadata(final String projectId) {
        // Follows the project management flag rather than the project id, so a flag change re-runs
        // the decision for the same project; repeated equal flags are ignored.
        return this.permissionsManager.observeProjectManagement()
                .distinctUntilChanged()
                .map(this::isSubmittalsAllowed)
                .switchMap(this::fetchSubmittalsMetadata);
    }

    private Boolean isSubmittalsAllowed(final Boolean isSubmittalsEnabled) {
        // Allowed whenever the entitlement setting is off, whatever the flag; with the setting on,
        // it follows the flag. Example: setting on and flag false gives false, so
        // fetchSubmittalsMetadata emits false without syncing.
        return !this.session.isProjectManagementEntitlementEnabled() || isSubmittalsEnabled;
    }

    private Observable<Boolean> fetchSubmittalsMetadata(final Boolean isSubmittalsEnabled) {
        return isSubmittalsEnabled
                ? this.metadataSync.syncSubmittalsMetadata()
                : Observable.just(false);
    }

    private static void logSubmittalsSync(final Boolean success) {
        Logger.d("submittals metadata sync success");
    }

    private static void logSubmittalsSyncError(final Throwable err) {
        Logger.e(err, "Error syncing submittals metadata");
    }

    private void subscribeNavigation() {
        // Runs openDocuments for every distinct selected project id, including the first one.
        attachSubscription(this.session.observeSelectedProjectIdAsString()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoTransformer())
                .subscribe(this::openDocuments));
    }

    private void openDocuments(final String projectId) {
        // Emits null for both values of the DOCUMENT holder, which getOrCreate creates if it does
        // not exist yet.
        this.documentRouter.getOrCreate(ViewMode.DOCUMENT).emitBoth(null, null);
    }

    private void subscribeInitialPage() {
        attachSubscription(
                this.session.observeSelectedProjectIdAsString()
                        .skip(1)
                        .distinctUntilChanged()
                        .compose(AppUtils2.getIoTransformer())
                        .subscribe(this::redirectFromDailyLogs));
    }

    private void redirectFromDailyLogs(final String projectId) {
        // toBlocking().first() reads the currently selected page synchronously on the thread
        // chosen by the io transformer; if that page is DAILY_LOGS, the page moves to
        // STORAGE_NAVIGATION.
        if (MainPageItem.findById(session.observeSelectedMainPageId().toBlocking().first())
                == MainPageItem.DAILY_LOGS) {
            this.session.setSelectedMainPageItem(MainPageItem.STORAGE_NAVIGATION);
        }

    }

    private void subscribeUserPermissions() {
        // combineLatest waits until both permission streams have emitted, then calls
        // handleSyncResult again whenever either of them changes.
        attachSubscription(
                Observable.combineLatest(
                        this.permissionsManager.observeFieldService(),
                        this.permissionsManager.observeProjectManagement(),
                        Pair::new)
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::handleSyncResult));
    }

    private void handleSyncResult(final Pair<Boolean, Boolean> pair) {
        final Boolean isChecklistAndDailyLogsEnabled = pair.first;
        final Boolean isProjectManagementEntitlementEnabled = pair.second;

        // False only when the entitlement setting is on and the project management flag is false;
        // that case sends RFIs and Submittals back to storage.
        boolean shouldRedirectToForms =
                !(this.session.isProjectManagementEntitlementEnabled()
                        && !isProjectManagementEntitlementEnabled);

        // Without the field service flag, checklists and daily logs cannot stay open. The early
        // return skips the RFIs and Submittals check, which could not match anyway while
        // selectedItem is one of these two.
        if (!isChecklistAndDailyLogsEnabled) {
            if (this.selectedItem == MainPageItem.CHECKLISTS
                    || this.selectedItem == MainPageItem.DAILY_LOGS) {
                navigateTo(MainPageItem.STORAGE_NAVIGATION);
                refreshMenu();
                return;
            }
        }

        // Example: setting on, project management false, field service true and SUBMITTALS
        // selected gives a redirect to STORAGE_NAVIGATION, followed by refreshMenu.
        if (!shouldRedirectToForms) {
            if (this.selectedItem == MainPageItem.PROJECT_RFIS
                    || this.selectedItem == MainPageItem.SUBMITTALS) {
                navigateTo(MainPageItem.STORAGE_NAVIGATION);
            }
        }

        refreshMenu();
    }

    private void subscribeSideNav() {
        attachSubscription(
                this.sideNavSubject.getSubject()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::showOfflinePrompt)
        );
    }

    private void showOfflinePrompt(final Boolean useSideNav) {
        // Only a true value opens the drawer; false and null are ignored.
        if (useSideNav != null && useSideNav) {
            if (isViewAttached()) {
                getMvpView().openNavigationDrawer();
            }
        }
    }

    private void subscribeDrawerLock() {
        attachSubscription(
                this.drawerLockedSubject.getSubject()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::setSyncing)
        );
    }

    private void setSyncing(final Boolean syncing) {
        if (isViewAttached()) {
            // Each emitted value goes straight to setDrawerLocked, so the subject alone decides
            // whether the drawer is locked.
            getMvpView().setDrawerLocked(syncing);
        }
    }

    private void subscribeCurrentPage() {
        // This is the stream that turns navigateTo writes into screen changes;
        // distinctUntilChanged stops a repeated page id from showing the same screen again.
        attachSubscription(
                session.observeSelectedMainPageId()
                        .distinctUntilChanged()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onPageChanged));
    }

    private void subscribeMembers() {
        attachSubscription(
                this.rolesRepository.getSteps()
                        .distinctUntilChanged()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(MainPagePresenter::onMembersLoaded));
    }

    private static void onMembersLoaded(final List members) {
    }

    private void subscribeSyncSettings() {
        attachSubscription(
                this.projectStore
                        .dailyLogPermission()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onDailyLogPermission));
    }

    private void onDailyLogPermission(final DailyLogPermissionLevel permission) {
        // The level is stored before the refresh because buildMenuItems reads dailyLogPermission
        // to decide whether DAILY_LOGS is hidden.
        this.dailyLogPermission = permission;
        refreshMenu();
    }

    private Observable<Boolean> syncChecklistPermissions(final ProjectEntity project) {
        // Requests the default action using the project's checklist container id and project id;
        // logDailyLogSync only logs the boolean result.
        return this.projectRepository.createDefaultAction(
                project.checklistContainerId(), project.id());
    }

    private static void logDailyLogSync(final Boolean success) {
        Logger.d("daily log permissions sync actions %s",
                success ? " created successfully" : " creation failed");
    }

    private static void logDailyLogSyncError(final Throwable err) {
        Logger.e(err, "Error syncing daily logs permissions for current project");
    }

    private void subscribeProjectChanges() {
        AppUtils2.unsubscribeQuietly(projectSubscription);
        // The assignment happens inside the attachSubscription call, so the field and the attached
        // subscription are the same object; the old one is cancelled first so repeated calls never
        // leave two streams.
        attachSubscription(projectSubscription =
                this.projectStore
                        .currentProject()
                        .distinctUntilChanged()
                        .switchMap(this::syncChecklistPermissions)
                        .compose(AppUtils2.getIoTransformer())
                        .subscribe(MainPagePresenter::logDailyLogSync,
                                MainPagePresenter::logDailyLogSyncError));
    }
}
