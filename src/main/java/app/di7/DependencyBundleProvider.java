/*
 * Builds EventBus objects from thirty-seven dependencies. An instance stores one
 * javax.inject.Provider per dependency; each get() call resolves every provider in a fixed order
 * and passes the results to the static assemble, which calls the EventBus constructor. create is a
 * static shortcut for the constructor, and assemble can also be called directly by code that
 * already holds the resolved objects. The same dependency list, in the same order, appears in the
 * fields, the constructor, create, assemble and get, and all five must change together.
 */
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
import app.state.ViewerState;

import app.sync.ChecklistRepository;
import app.sync.MileLioStore;
import app.sync.OfflineRecordRepository;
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
 * Implements the raw Provider interface, so get() returning EventBus is a covariant override of
 * the erased Object get(); code holding a typed DependencyBundleProvider sees EventBus, while code
 * holding a raw Provider gets Object and must cast.
 */
public final class DependencyBundleProvider implements javax.inject.Provider {
   /**
    * Each field is final and set once by the constructor. The generic type, not the field name,
    * says which dependency a field carries; fields, constructor parameters and assemble arguments
    * are tied together only by their shared position in the list.
    */
   private final javax.inject.Provider<AppContextProvider> accountProvider;
   private final javax.inject.Provider<ActionQueue> configProvider;
   private final javax.inject.Provider<SettingsRepository> sessionProvider;
   private final javax.inject.Provider<AssigneeListManager> projectProvider;
   private final javax.inject.Provider<ProjectSelector> syncProvider;
   private final javax.inject.Provider<SessionUserSync> tokenProvider;
   private final javax.inject.Provider<UserPreferences> mediaProvider;
   private final javax.inject.Provider<DocumentService> apiProvider;
   private final javax.inject.Provider<ViewerState> cacheProvider;
   private final javax.inject.Provider<MarkupState> viewerProvider;
   private final javax.inject.Provider<ModelPartSelectionHolder> uiProvider;
   private final javax.inject.Provider<ModelPartTreeRepository> folderProvider;
   private final javax.inject.Provider<MarkupSaveState> networkProvider;
   private final javax.inject.Provider<IssueEditState> photoProvider;
   private final javax.inject.Provider<MileLioStore> fileProvider;
   private final javax.inject.Provider<ChecklistSignatureFlowStateManager> storageProvider;
   private final javax.inject.Provider<ConnectivityMonitor> clientProvider;
   private final javax.inject.Provider<GeoRegionProvider> authProvider;
   private final javax.inject.Provider<IssueTypeRepository> dbProvider;
   private final javax.inject.Provider<IssueSubTypeRepository> prefsProvider;
   private final javax.inject.Provider<DatabaseHelper> localCacheProvider;
   private final javax.inject.Provider<RfiPresenter> jobProvider;
   private final javax.inject.Provider<FieldIssuesPresenter> workerProvider;
   private final javax.inject.Provider<ChecklistPresenter> taskProvider;
   private final javax.inject.Provider<SelranexRepository> queueProvider;
   private final javax.inject.Provider<ContextArgsBuilder> sheetProvider;
   /**
    * If this is backed by RegistryFactory, whose get builds a new ComponentRegistry on every call,
    * each EventBus returned by get() holds its own registry and shares no stores with another
    * EventBus; sharing one registry needs a provider that caches it.
    */
   private final javax.inject.Provider<ComponentRegistry> registryProvider;
   private final javax.inject.Provider<LocaleProvider> formatProvider;
   private final javax.inject.Provider<PhotoSelectedSubject> photoSubject;
   private final javax.inject.Provider<OfflineRecordRepository> pointProvider;
   private final javax.inject.Provider<IssueSyncService> stateProvider;
   private final javax.inject.Provider<RfiDataRepository> eventProvider;
   private final javax.inject.Provider<ChecklistRepository> settingProvider;
   private final javax.inject.Provider<DateUtils> componentProvider;
   private final javax.inject.Provider<BinaryAttachmentSubject> attachmentSubject;
   private final javax.inject.Provider<SignatureState> parserProvider;
   /**
    * Last in the order; a new dependency can be appended after it, provided the same slot is used
    * in the constructor, create, assemble, get and the EventBus constructor.
    */
   private final javax.inject.Provider<DailyLogLocalStore> localDbProvider;

   /**
    * Only stores the providers and calls get() on none of them, so constructing this is cheap and
    * no dependency is created until get() runs. There are no null checks: a null provider is
    * accepted here and only surfaces as a NullPointerException on the first get().
    */
   public DependencyBundleProvider(
         javax.inject.Provider<AppContextProvider> accountProvider,
         javax.inject.Provider<ActionQueue> configProvider,
         javax.inject.Provider<SettingsRepository> sessionProvider,
         javax.inject.Provider<AssigneeListManager> projectProvider,
         javax.inject.Provider<ProjectSelector> syncProvider,
         javax.inject.Provider<SessionUserSync> tokenProvider,
         javax.inject.Provider<UserPreferences> mediaProvider,
         javax.inject.Provider<DocumentService> apiProvider,
         javax.inject.Provider<ViewerState> cacheProvider,
         javax.inject.Provider<MarkupState> viewerProvider,
         javax.inject.Provider<ModelPartSelectionHolder> uiProvider,
         javax.inject.Provider<ModelPartTreeRepository> folderProvider,
         javax.inject.Provider<MarkupSaveState> networkProvider,
         javax.inject.Provider<IssueEditState> photoProvider,
         javax.inject.Provider<MileLioStore> fileProvider,
         javax.inject.Provider<ChecklistSignatureFlowStateManager> storageProvider,
         javax.inject.Provider<ConnectivityMonitor> clientProvider,
         javax.inject.Provider<GeoRegionProvider> authProvider,
         javax.inject.Provider<IssueTypeRepository> dbProvider,
         javax.inject.Provider<IssueSubTypeRepository> prefsProvider,
         javax.inject.Provider<DatabaseHelper> localCacheProvider,
         javax.inject.Provider<RfiPresenter> jobProvider,
         javax.inject.Provider<FieldIssuesPresenter> workerProvider,
         javax.inject.Provider<ChecklistPresenter> taskProvider,
         javax.inject.Provider<SelranexRepository> queueProvider,
         javax.inject.Provider<ContextArgsBuilder> sheetProvider,
         javax.inject.Provider<ComponentRegistry> registryProvider,
         javax.inject.Provider<LocaleProvider> formatProvider,
         javax.inject.Provider<PhotoSelectedSubject> photoSubject,
         javax.inject.Provider<OfflineRecordRepository> pointProvider,
         javax.inject.Provider<IssueSyncService> stateProvider,
         javax.inject.Provider<RfiDataRepository> eventProvider,
         javax.inject.Provider<ChecklistRepository> settingProvider,
         javax.inject.Provider<DateUtils> componentProvider,
         javax.inject.Provider<BinaryAttachmentSubject> attachmentSubject,
         javax.inject.Provider<SignatureState> parserProvider,
         javax.inject.Provider<DailyLogLocalStore> localDbProvider
   ) {
      // Assignments follow parameter order; the order has no effect at runtime but keeps this list
      // easy to compare against the other four.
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
      // After this line every field is set; the object has no other state and its final fields
      // never change, so one instance can serve many get() calls.
      this.localDbProvider = localDbProvider;
   }

   /**
    * Static factory equivalent to the constructor, taking the same thirty-seven providers in the
    * same order; it adds no caching or validation, so two calls with the same providers give two
    * independent DependencyBundleProvider objects.
    */
   public static DependencyBundleProvider create(
         javax.inject.Provider<AppContextProvider> accountProvider,
         javax.inject.Provider<ActionQueue> configProvider,
         javax.inject.Provider<SettingsRepository> sessionProvider,
         javax.inject.Provider<AssigneeListManager> projectProvider,
         javax.inject.Provider<ProjectSelector> syncProvider,
         javax.inject.Provider<SessionUserSync> tokenProvider,
         javax.inject.Provider<UserPreferences> mediaProvider,
         javax.inject.Provider<DocumentService> apiProvider,
         javax.inject.Provider<ViewerState> cacheProvider,
         javax.inject.Provider<MarkupState> viewerProvider,
         javax.inject.Provider<ModelPartSelectionHolder> uiProvider,
         javax.inject.Provider<ModelPartTreeRepository> folderProvider,
         javax.inject.Provider<MarkupSaveState> networkProvider,
         javax.inject.Provider<IssueEditState> photoProvider,
         javax.inject.Provider<MileLioStore> fileProvider,
         javax.inject.Provider<ChecklistSignatureFlowStateManager> storageProvider,
         javax.inject.Provider<ConnectivityMonitor> clientProvider,
         javax.inject.Provider<GeoRegionProvider> authProvider,
         javax.inject.Provider<IssueTypeRepository> dbProvider,
         javax.inject.Provider<IssueSubTypeRepository> prefsProvider,
         javax.inject.Provider<DatabaseHelper> localCacheProvider,
         javax.inject.Provider<RfiPresenter> jobProvider,
         javax.inject.Provider<FieldIssuesPresenter> workerProvider,
         javax.inject.Provider<ChecklistPresenter> taskProvider,
         javax.inject.Provider<SelranexRepository> queueProvider,
         javax.inject.Provider<ContextArgsBuilder> sheetProvider,
         javax.inject.Provider<ComponentRegistry> registryProvider,
         javax.inject.Provider<LocaleProvider> formatProvider,
         javax.inject.Provider<PhotoSelectedSubject> photoSubject,
         javax.inject.Provider<OfflineRecordRepository> pointProvider,
         javax.inject.Provider<IssueSyncService> stateProvider,
         javax.inject.Provider<RfiDataRepository> eventProvider,
         javax.inject.Provider<ChecklistRepository> settingProvider,
         javax.inject.Provider<DateUtils> componentProvider,
         javax.inject.Provider<BinaryAttachmentSubject> attachmentSubject,
         javax.inject.Provider<SignatureState> parserProvider,
         javax.inject.Provider<DailyLogLocalStore> localDbProvider
   ) {
      // All thirty-seven parameter types are distinct, so passing an argument in the wrong slot
      // fails to compile instead of miswiring silently; adding a second dependency of an already
      // used type would remove that protection for the pair.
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
    * Builds one new EventBus from already resolved instances, with no caching, so every call
    * returns a distinct object. Being static, it needs no provider, which lets callers that
    * already hold the dependencies, such as tests, build an EventBus directly. It checks nothing
    * itself; any rule on null or invalid arguments is left to the EventBus constructor.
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
         ViewerState viewerState,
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
         OfflineRecordRepository fileDownloadRepository,
         IssueSyncService issueSyncService,
         RfiDataRepository rfiDataRepository,
         ChecklistRepository checklistRepository,
         DateUtils dateUtils,
         BinaryAttachmentSubject binaryAttachmentSubject,
         SignatureState signatureState,
         DailyLogLocalStore dailyLogLocalStore
   ) {
      // Arguments are handed over positionally, so their order must match the EventBus
      // constructor's parameter list; this is the one place where the shared order is checked
      // against EventBus itself.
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
    * Each call resolves all thirty-seven providers again and returns a new EventBus; nothing is
    * memoised here. Whether dependencies are shared across calls depends on each provider: a
    * provider that returns a cached ViewerState gives two EventBus objects the same ViewerState,
    * while one that builds a new instance per call gives them different ones. Sharing one EventBus
    * needs caching outside this class.
    */
   @Override
   public EventBus get() {
      // Calls the static assemble through this, which is legal and binds to the static method.
      // Java evaluates arguments left to right, so providers are resolved in the listed order,
      // accountProvider first and localDbProvider last; if one throws, the providers after it are
      // never called and no EventBus is built, though the earlier ones have already run.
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
