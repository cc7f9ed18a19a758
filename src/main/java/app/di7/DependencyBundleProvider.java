package app.di7;

import app.assignee.AppContextProvider;
import app.assignee.AssigneeListManager;
import app.assignee.DocumentService;
import app.assignee.GeoRegionProvider;
import app.assignee.UserPreferences;

import app.checklist.signature.ChecklistSignatureFlowStateManager;

import app.checklist.ui.SignatureState;

import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.data.repository.ModelPartTreeRepository;

import R.LocaleProvider;

import app.prefs.SettingsRepository;

import app.presenters.ChecklistPresenter;
import app.presenters.FieldIssuesPresenter;
import app.presenters.RfiPresenter;

import app.state.ConnectivityMonitor;
import app.state.ModelPartSelectionHolder;
import app.state.ViewerState2;

import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.FileDownloadRepository;
import app.sync.IssueEditState;
import app.sync.IssueSyncService;
import app.sync.MarkupSaveState;
import app.sync.ProjectSelector;
import app.sync.RfiDataRepository;
import app.sync.SessionUserSync;
import app.sync.SelranexRepository;

import app.ui.args.ContextArgsBuilder;

import app.util.DateUtils;

import com.evrinex.bim.docs.data.local.db.DailyLogLocalStore;
import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.issue.photo.BinaryAttachmentSubject;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;
import com.evrinex.bim.docs.ui.viewer.markup.MarkupState;

/**
 * Builds an EventBus from thirty-seven dependencies, one per field. The constructor only stores
 * the sources it is given and resolves nothing. No dependency is created or fetched until get()
 * runs, so building this object has no effect beyond holding references.
 */
public final class DependencyBundleProvider implements Q9.a_2 {
   /**
    * Field names do not match the type they hold: configProvider holds ActionQueue and
    * photoProvider holds IssueEditState, so go by the generic type. The declaration order here is
    * the order get() passes values to assemble() and on to EventBus.
    */
   private final Q9.a_2<AppContextProvider> accountProvider;
   private final Q9.a_2<ActionQueue> configProvider;
   private final Q9.a_2<SettingsRepository> sessionProvider;
   private final Q9.a_2<AssigneeListManager> projectProvider;
   private final Q9.a_2<ProjectSelector> syncProvider;
   private final Q9.a_2<SessionUserSync> tokenProvider;
   private final Q9.a_2<UserPreferences> mediaProvider;
   private final Q9.a_2<DocumentService> apiProvider;
   private final Q9.a_2<ViewerState2> cacheProvider;
   private final Q9.a_2<MarkupState> viewerProvider;
   private final Q9.a_2<ModelPartSelectionHolder> uiProvider;
   private final Q9.a_2<ModelPartTreeRepository> folderProvider;
   private final Q9.a_2<MarkupSaveState> networkProvider;
   private final Q9.a_2<IssueEditState> photoProvider;
   private final Q9.a_2<MileLioStore> fileProvider;
   private final Q9.a_2<ChecklistSignatureFlowStateManager> storageProvider;
   private final Q9.a_2<ConnectivityMonitor> clientProvider;
   private final Q9.a_2<GeoRegionProvider> authProvider;
   private final Q9.a_2<IssueTypeRepository> dbProvider;
   private final Q9.a_2<IssueSubTypeRepository> prefsProvider;
   private final Q9.a_2<DatabaseHelper> localCacheProvider;
   private final Q9.a_2<RfiPresenter> jobProvider;
   private final Q9.a_2<FieldIssuesPresenter> workerProvider;
   private final Q9.a_2<ChecklistPresenter> taskProvider;
   private final Q9.a_2<SelranexRepository> queueProvider;
   private final Q9.a_2<ContextArgsBuilder> sheetProvider;
   private final Q9.a_2<ComponentRegistry> registryProvider;
   private final Q9.a_2<LocaleProvider> formatProvider;
   private final Q9.a_2<PhotoSelectedSubject> photoSubject;
   private final Q9.a_2<FileDownloadRepository> pointProvider;
   private final Q9.a_2<IssueSyncService> stateProvider;
   private final Q9.a_2<RfiDataRepository> eventProvider;
   private final Q9.a_2<ChecklistRepository> settingProvider;
   private final Q9.a_2<DateUtils> componentProvider;
   private final Q9.a_2<BinaryAttachmentSubject> attachmentSubject;
   private final Q9.a_2<SignatureState> parserProvider;
   private final Q9.a_2<DailyLogLocalStore> localDbProvider;

   /**
    * Sources are stored exactly as passed, with no null check. A null source does not fail here.
    * It fails with a NullPointerException only when get() calls get() on it.
    */
   public DependencyBundleProvider(
         Q9.a_2<AppContextProvider> accountProvider,
         Q9.a_2<ActionQueue> configProvider,
         Q9.a_2<SettingsRepository> sessionProvider,
         Q9.a_2<AssigneeListManager> projectProvider,
         Q9.a_2<ProjectSelector> syncProvider,
         Q9.a_2<SessionUserSync> tokenProvider,
         Q9.a_2<UserPreferences> mediaProvider,
         Q9.a_2<DocumentService> apiProvider,
         Q9.a_2<ViewerState2> cacheProvider,
         Q9.a_2<MarkupState> viewerProvider,
         Q9.a_2<ModelPartSelectionHolder> uiProvider,
         Q9.a_2<ModelPartTreeRepository> folderProvider,
         Q9.a_2<MarkupSaveState> networkProvider,
         Q9.a_2<IssueEditState> photoProvider,
         Q9.a_2<MileLioStore> fileProvider,
         Q9.a_2<ChecklistSignatureFlowStateManager> storageProvider,
         Q9.a_2<ConnectivityMonitor> clientProvider,
         Q9.a_2<GeoRegionProvider> authProvider,
         Q9.a_2<IssueTypeRepository> dbProvider,
         Q9.a_2<IssueSubTypeRepository> prefsProvider,
         Q9.a_2<DatabaseHelper> localCacheProvider,
         Q9.a_2<RfiPresenter> jobProvider,
         Q9.a_2<FieldIssuesPresenter> workerProvider,
         Q9.a_2<ChecklistPresenter> taskProvider,
         Q9.a_2<SelranexRepository> queueProvider,
         Q9.a_2<ContextArgsBuilder> sheetProvider,
         Q9.a_2<ComponentRegistry> registryProvider,
         Q9.a_2<LocaleProvider> formatProvider,
         Q9.a_2<PhotoSelectedSubject> photoSubject,
         Q9.a_2<FileDownloadRepository> pointProvider,
         Q9.a_2<IssueSyncService> stateProvider,
         Q9.a_2<RfiDataRepository> eventProvider,
         Q9.a_2<ChecklistRepository> settingProvider,
         Q9.a_2<DateUtils> componentProvider,
         Q9.a_2<BinaryAttachmentSubject> attachmentSubject,
         Q9.a_2<SignatureState> parserProvider,
         Q9.a_2<DailyLogLocalStore> localDbProvider
   ) {
      this.accountProvider = accountProvider;
      this.configProvider = configProvider;
      this.sessionProvider = sessionProvider;
      this.projectProvider = projectProvider;
      this.syncProvider = syncProvider;
      this.tokenProvider = tokenProvider;
      this.mediaProvider = mediaProvider;
      this.apiProvider = apiProvider;
      this.cacheProvider = cacheProvider;
      this.viewerProvider = viewerProvider;
      this.uiProvider = uiProvider;
      this.folderProvider = folderProvider;
      this.networkProvider = networkProvider;
      this.photoProvider = photoProvider;
      this.fileProvider = fileProvider;
      this.storageProvider = storageProvider;
      this.clientProvider = clientProvider;
      this.authProvider = authProvider;
      this.dbProvider = dbProvider;
      this.prefsProvider = prefsProvider;
      this.localCacheProvider = localCacheProvider;
      this.jobProvider = jobProvider;
      this.workerProvider = workerProvider;
      this.taskProvider = taskProvider;
      this.queueProvider = queueProvider;
      this.sheetProvider = sheetProvider;
      this.registryProvider = registryProvider;
      this.formatProvider = formatProvider;
      this.photoSubject = photoSubject;
      this.pointProvider = pointProvider;
      this.stateProvider = stateProvider;
      this.eventProvider = eventProvider;
      this.settingProvider = settingProvider;
      this.componentProvider = componentProvider;
      this.attachmentSubject = attachmentSubject;
      this.parserProvider = parserProvider;
      this.localDbProvider = localDbProvider;
   }

   /**
    * Static entry point that does the same as the constructor. It keeps no cache and no shared
    * instance, so each call returns a new, separate DependencyBundleProvider.
    */
   public static DependencyBundleProvider create(
         Q9.a_2<AppContextProvider> accountProvider,
         Q9.a_2<ActionQueue> configProvider,
         Q9.a_2<SettingsRepository> sessionProvider,
         Q9.a_2<AssigneeListManager> projectProvider,
         Q9.a_2<ProjectSelector> syncProvider,
         Q9.a_2<SessionUserSync> tokenProvider,
         Q9.a_2<UserPreferences> mediaProvider,
         Q9.a_2<DocumentService> apiProvider,
         Q9.a_2<ViewerState2> cacheProvider,
         Q9.a_2<MarkupState> viewerProvider,
         Q9.a_2<ModelPartSelectionHolder> uiProvider,
         Q9.a_2<ModelPartTreeRepository> folderProvider,
         Q9.a_2<MarkupSaveState> networkProvider,
         Q9.a_2<IssueEditState> photoProvider,
         Q9.a_2<MileLioStore> fileProvider,
         Q9.a_2<ChecklistSignatureFlowStateManager> storageProvider,
         Q9.a_2<ConnectivityMonitor> clientProvider,
         Q9.a_2<GeoRegionProvider> authProvider,
         Q9.a_2<IssueTypeRepository> dbProvider,
         Q9.a_2<IssueSubTypeRepository> prefsProvider,
         Q9.a_2<DatabaseHelper> localCacheProvider,
         Q9.a_2<RfiPresenter> jobProvider,
         Q9.a_2<FieldIssuesPresenter> workerProvider,
         Q9.a_2<ChecklistPresenter> taskProvider,
         Q9.a_2<SelranexRepository> queueProvider,
         Q9.a_2<ContextArgsBuilder> sheetProvider,
         Q9.a_2<ComponentRegistry> registryProvider,
         Q9.a_2<LocaleProvider> formatProvider,
         Q9.a_2<PhotoSelectedSubject> photoSubject,
         Q9.a_2<FileDownloadRepository> pointProvider,
         Q9.a_2<IssueSyncService> stateProvider,
         Q9.a_2<RfiDataRepository> eventProvider,
         Q9.a_2<ChecklistRepository> settingProvider,
         Q9.a_2<DateUtils> componentProvider,
         Q9.a_2<BinaryAttachmentSubject> attachmentSubject,
         Q9.a_2<SignatureState> parserProvider,
         Q9.a_2<DailyLogLocalStore> localDbProvider
   ) {
      return new DependencyBundleProvider(
            accountProvider,
            configProvider,
            sessionProvider,
            projectProvider,
            syncProvider,
            tokenProvider,
            mediaProvider,
            apiProvider,
            cacheProvider,
            viewerProvider,
            uiProvider,
            folderProvider,
            networkProvider,
            photoProvider,
            fileProvider,
            storageProvider,
            clientProvider,
            authProvider,
            dbProvider,
            prefsProvider,
            localCacheProvider,
            jobProvider,
            workerProvider,
            taskProvider,
            queueProvider,
            sheetProvider,
            registryProvider,
            formatProvider,
            photoSubject,
            pointProvider,
            stateProvider,
            eventProvider,
            settingProvider,
            componentProvider,
            attachmentSubject,
            parserProvider,
            localDbProvider
      );
   }

   /**
    * Builds one EventBus straight from ready values, skipping the sources, so it can be used
    * without an instance of this class. Each call returns a new EventBus. The thirty-seven
    * parameters map position for position onto the EventBus constructor.
    */
   public static EventBus assemble(
         AppContextProvider appContextProvider,
         ActionQueue actionQueue,
         SettingsRepository settingsRepository,
         AssigneeListManager assigneeListManager,
         ProjectSelector projectSelector,
         SessionUserSync sessionUserSync,
         UserPreferences userPreferences,
         DocumentService documentService,
         ViewerState2 viewerState,
         MarkupState markupState,
         ModelPartSelectionHolder modelPartSelectionHolder,
         ModelPartTreeRepository modelPartTreeRepository,
         MarkupSaveState markupSaveState,
         IssueEditState issueEditState,
         MileLioStore mileLioStore,
         ChecklistSignatureFlowStateManager checklistSignatureFlowStateManager,
         ConnectivityMonitor connectivityMonitor,
         GeoRegionProvider geoRegionProvider,
         IssueTypeRepository issueTypeRepository,
         IssueSubTypeRepository issueSubTypeRepository,
         DatabaseHelper databaseHelper,
         RfiPresenter rfiPresenter,
         FieldIssuesPresenter fieldIssuesPresenter,
         ChecklistPresenter checklistPresenter,
         SelranexRepository selranexRepository,
         ContextArgsBuilder contextArgsBuilder,
         ComponentRegistry componentRegistry,
         LocaleProvider localeProvider,
         PhotoSelectedSubject photoSelectedSubject,
         FileDownloadRepository fileDownloadRepository,
         IssueSyncService issueSyncService,
         RfiDataRepository rfiDataRepository,
         ChecklistRepository checklistRepository,
         DateUtils dateUtils,
         BinaryAttachmentSubject binaryAttachmentSubject,
         SignatureState signatureState,
         DailyLogLocalStore dailyLogLocalStore
   ) {
      // Arguments follow the parameter list in the same order, only grouped onto lines. Adding,
      // removing or moving a dependency means changing all of these together: the field list, the
      // constructor, create(), this parameter list, this call and get().
      return new EventBus(
            appContextProvider, actionQueue, settingsRepository, assigneeListManager, projectSelector, sessionUserSync,
            userPreferences, documentService, viewerState, markupState, modelPartSelectionHolder, modelPartTreeRepository,
            markupSaveState, issueEditState, mileLioStore, checklistSignatureFlowStateManager, connectivityMonitor,
            geoRegionProvider, issueTypeRepository, issueSubTypeRepository, databaseHelper, rfiPresenter, fieldIssuesPresenter,
            checklistPresenter, selranexRepository, contextArgsBuilder, componentRegistry, localeProvider, photoSelectedSubject,
            fileDownloadRepository, issueSyncService, rfiDataRepository, checklistRepository, dateUtils, binaryAttachmentSubject,
            signatureState, dailyLogLocalStore
      );
   }

   /**
    * Every call asks all thirty-seven sources again and builds a new EventBus, and nothing is
    * cached here. Whether two EventBus objects share a dependency depends on what each source
    * returns. For example, RegistryFactory.get() returns a new ComponentRegistry each time.
    */
   @Override
   public EventBus get() {
      // Java evaluates arguments left to right, so the sources are asked in field order, from
      // accountProvider first to localDbProvider last. A source whose get() relies on another
      // having run must keep its place. If any source throws, the later ones are never asked and
      // no EventBus is built. This assemble call binds to the static method, so no instance state
      // is read inside it.
      return this.assemble(
            this.accountProvider.get(),
            this.configProvider.get(),
            this.sessionProvider.get(),
            this.projectProvider.get(),
            this.syncProvider.get(),
            this.tokenProvider.get(),
            this.mediaProvider.get(),
            this.apiProvider.get(),
            this.cacheProvider.get(),
            this.viewerProvider.get(),
            this.uiProvider.get(),
            this.folderProvider.get(),
            this.networkProvider.get(),
            this.photoProvider.get(),
            this.fileProvider.get(),
            this.storageProvider.get(),
            this.clientProvider.get(),
            this.authProvider.get(),
            this.dbProvider.get(),
            this.prefsProvider.get(),
            this.localCacheProvider.get(),
            this.jobProvider.get(),
            this.workerProvider.get(),
            this.taskProvider.get(),
            this.queueProvider.get(),
            this.sheetProvider.get(),
            this.registryProvider.get(),
            this.formatProvider.get(),
            this.photoSubject.get(),
            this.pointProvider.get(),
            this.stateProvider.get(),
            this.eventProvider.get(),
            this.settingProvider.get(),
            this.componentProvider.get(),
            this.attachmentSubject.get(),
            this.parserProvider.get(),
            this.localDbProvider.get()
      );
   }
}
