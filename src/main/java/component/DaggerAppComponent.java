package component;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import R.ActivityResultSubject;
import R.ActivityResultSubjectProvider;
import R.PermissionResultSubject;
import R.PermissionResultSubjectProvider;

import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import app.di.modules.AppModule;
import app.di.modules.ContextFactory;
import app.di2.AppComponent;
import app.di7.ViewerAnalyticsTracker;
import app.inject.DoubleCheckProvider;
import app.inject.Preconditions;
import app.network.CrashReporter;
import app.prefs.AppPreferences;
import app.prefs.DefaultPreferences;
import app.prefs.DefaultPreferencesFactory;
import app.prefs.OtherPreferencesFactory;
import app.prefs.RemotePreferences;
import app.prefs.RemotePreferencesFactory;

import keyboard.KeyboardStateSubject;

/**
 * Hand-written in the shape of a generated component: every binding is a provider built once in
 * {@link #initialize}, app-wide singletons are wrapped in {@link DoubleCheckProvider}.
 *
 * <p>{@link #initialize} binds what the start needs (the settings and preferences chain, crash
 * reporting, the application context and the result subjects); {@code initialize2} binds the rest in
 * dependency order. Each object a config-persistent component needs has a provision method in
 * {@link AppComponent}.
 */
public final class DaggerAppComponent implements AppComponent {
  private final AppModule appModule;

  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  private Provider<AppContextProvider> appContextProvider;

  private Provider<GeoRegionProvider> geoRegionProvider;

  private Provider<DefaultPreferences> defaultPreferencesProvider;

  private Provider<RemotePreferences> remotePreferencesProvider;

  private Provider<AppPreferences> appPreferencesProvider;

  private Provider<CrashReporter> crashReporterProvider;

  private Provider<ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider;

  private Provider<KeyboardStateSubject> keyboardStateSubjectProvider;

  private Provider<ActivityResultSubject> activityResultSubjectProvider;

  private Provider<PermissionResultSubject> permissionResultSubjectProvider;

  private Provider<app.migration.DatabaseMigrations> databaseMigrationsProvider;

  private Provider<app.util.DateUtils> dateUtilsProvider;

  private Provider<app.factory.WorkCanceller> workCancellerProvider;

  private Provider<com.evrinex.bim.docs.data.model.issue.photo.BinaryAttachmentSubject> binaryAttachmentSubjectProvider;

  private Provider<app.folders.FolderUrnSubject> folderUrnSubjectProvider;

  private Provider<app.subjects.LongSubject> longSubjectProvider;

  private Provider<app.checklist.SyncStatusSubject> syncStatusSubjectProvider;

  private Provider<app.checklist.DownloadingStatusSubject> downloadingStatusSubjectProvider;

  private Provider<com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatusSubject> mileLioSyncStatusSubjectProvider;

  private Provider<app.viewer.StringSubject> stringSubjectProvider;

  private Provider<app.viewer.IntSubject> intSubjectProvider;

  private Provider<app.viewer.ModelPartCategoriesSubject> modelPartCategoriesSubjectProvider;

  private Provider<app.checklist.status.ChecklistStatusSubject> checklistStatusSubjectProvider;

  private Provider<app.filter.duedate.FilterDueDateRequest> filterDueDateRequestProvider;

  private Provider<assignee2.AssigneeRequest> assigneeRequestProvider;

  private Provider<assignee2.CreatedBySubject> createdBySubjectProvider;

  private Provider<app.user.UserRequest> userRequestProvider;

  private Provider<assignee2.OwnerSubject> ownerSubjectProvider;

  private Provider<app.di4.SelranexSpecMultiSelectionSubject> selranexSpecMultiSelectionSubjectProvider;

  private Provider<app.di4.SelranexPriorityMultiSelectionSubject> selranexPriorityMultiSelectionSubjectProvider;

  private Provider<app.rootcause.SelectableIssueSubTypeSubject> selectableIssueSubTypeSubjectProvider;

  private Provider<checklist.filter.MileLioSelectionSubject> mileLioSelectionSubjectProvider;

  private Provider<app.di6.ListAttributeStream> listAttributeStreamProvider;

  private Provider<app.issues.list.SelectionSubjects> selectionSubjectsProvider;

  private Provider<checklist.filter.ChecklistSignatureSubject> checklistSignatureSubjectProvider;

  private Provider<app.filter.createddate.FilterRequest> filterRequestProvider;

  private Provider<app.di3.DoneClickedSubject> doneClickedSubjectProvider;

  private Provider<app.search.SearchTextSubject> searchTextSubjectProvider;

  private Provider<app.issues.status.ChecklistItemSignature> checklistItemSignatureProvider;

  private Provider<app.state.LbsSelectionHolderFactory> lbsSelectionHolderFactoryProvider;

  private Provider<com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject> drawerLockedSubjectProvider;

  private Provider<app.ui.edit.EditRequest> editRequestProvider;

  private Provider<app.ui.picker.RfiDateRequest> rfiDateRequestProvider;

  private Provider<com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject> photoSelectedSubjectProvider;

  private Provider<app.ui.popup.PhotoReviewPresenter> photoReviewPresenterProvider;

  private Provider<R.LocaleProvider> localeProviderProvider;

  private Provider<app.checklist.signature.ChecklistSignatureFlowStateManager> checklistSignatureFlowStateManagerProvider;

  private Provider<app.checklist.BooleanSubject> booleanSubjectProvider;

  private Provider<app.state.StorageScreenStore> storageScreenStoreProvider;

  private Provider<app.checklist2.ChecklistListTabSubject> checklistListTabSubjectProvider;

  private Provider<app.checklist.ChecklistActionSubject> checklistActionSubjectProvider;

  private Provider<app.modal.PublishedBooleanSubject> publishedBooleanSubjectProvider;

  private Provider<app.base.BasePresenterFactory> basePresenterFactoryProvider;

  private Provider<app.issues.status2.IssueStatusAdapter> issueStatusAdapterProvider;

  private Provider<app.state.DocumentSourceStore> documentSourceStoreProvider;

  private Provider<app.photos.PhotoSourceSubject> photoSourceSubjectProvider;

  private Provider<app.di4.SelranexStatusMultiSelectionSubject> selranexStatusMultiSelectionSubjectProvider;

  private Provider<app.discard.SyncActionsSelectionSubject> syncActionsSelectionSubjectProvider;

  private Provider<app.rfi.status.BrisaLixModel> brisaLixModelProvider;

  private Provider<units.UnitRequests> unitRequestsProvider;

  private Provider<app.injection.SelectionModeSubject> selectionModeSubjectProvider;

  private Provider<app.state.SelectedValueStore> selectedValueStoreProvider;

  private Provider<app.discard.NoOpSyncListener> noOpSyncListenerProvider;

  private Provider<app.di.NoOpListener> noOpListenerProvider;

  private Provider<app.dailylog.selection.DailyLogStatusSubject> dailyLogStatusSubjectProvider;

  private Provider<selranex.type.SelranexTypeSubject> selranexTypeSubjectProvider;

  private Provider<app.issue.details.IssueDetailsStore> issueDetailsStoreProvider;

  private Provider<rfi.assignee.AssigneeRequest> assigneeRequest2Provider;

  private Provider<issue.rootcause.RootCauseResultRequest> rootCauseResultRequestProvider;

  private Provider<app.photos.ToggleStateSubject> toggleStateSubjectProvider;

  private Provider<app.modelpart.selection.FlowStateManager> flowStateManagerProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.markup.MarkupActionSubject> markupActionSubjectProvider;

  private Provider<com.evrinex.bim.docs.ui.viewer.measure.MeasurePrecisionRequest> measurePrecisionRequestProvider;

  private Provider<app.rfi.RfiCreateRequest> rfiCreateRequestProvider;

  private Provider<app.published.PublishedSubject> publishedSubjectProvider;

  private Provider<com.evrinex.bim.docs.data.worker.storage.FolderSyncCacheManager> folderSyncCacheManagerProvider;

  private Provider<app.assignee2.DateFormatter> dateFormatterProvider;

  private DaggerAppComponent(AppModule appModuleParam) {
    this.appModule = appModuleParam;
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam) {
    this.contextProvider = ContextFactory.create(appModuleParam);
    this.applicationProvider = () -> Preconditions.checkProvidesReturn(appModuleParam.application());
    this.appContextProvider = DoubleCheckProvider.wrap(() -> new app.provider.DefaultAppContextProvider(contextProvider.get()));
    this.geoRegionProvider = DoubleCheckProvider.wrap(GeoRegionProvider::new);
    this.defaultPreferencesProvider = DoubleCheckProvider.wrap(DefaultPreferencesFactory.create(contextProvider));
    this.remotePreferencesProvider = DoubleCheckProvider.wrap(RemotePreferencesFactory.create(contextProvider));
    this.appPreferencesProvider = DoubleCheckProvider.wrap(OtherPreferencesFactory.create(contextProvider));
    this.crashReporterProvider = DoubleCheckProvider.wrap(CrashReporter::new);
    this.viewerAnalyticsTrackerProvider = DoubleCheckProvider.wrap(ViewerAnalyticsTracker::new);
    this.keyboardStateSubjectProvider = DoubleCheckProvider.wrap(KeyboardStateSubject::new);
    this.activityResultSubjectProvider = DoubleCheckProvider.wrap(ActivityResultSubjectProvider.create());
    this.permissionResultSubjectProvider = DoubleCheckProvider.wrap(PermissionResultSubjectProvider.create());
    initialize2(appModuleParam);
  }

  /**
   * The data layer, network services, repositories, managers and presenters, in dependency order.
   * Presenters are left unscoped here; the config-persistent component keeps one per screen.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final AppModule appModuleParam) {
    this.databaseMigrationsProvider = DoubleCheckProvider.wrap(() -> new app.migration.DatabaseMigrations());
    this.dateUtilsProvider = DoubleCheckProvider.wrap(app.util.ContextServiceFactory.create(contextProvider));
    this.workCancellerProvider = DoubleCheckProvider.wrap(app.factory.ProviderFactory.getInstance());
    this.binaryAttachmentSubjectProvider = DoubleCheckProvider.wrap(() -> new com.evrinex.bim.docs.data.model.issue.photo.BinaryAttachmentSubject());
    this.folderUrnSubjectProvider = DoubleCheckProvider.wrap(app.folders.DataModelProvider.create());
    this.longSubjectProvider = DoubleCheckProvider.wrap(() -> new app.subjects.LongSubject());
    this.syncStatusSubjectProvider = DoubleCheckProvider.wrap(app.checklist.StateProvider.create());
    this.downloadingStatusSubjectProvider = DoubleCheckProvider.wrap(app.checklist.EmptyModelProvider.create());
    this.mileLioSyncStatusSubjectProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.data.model.milelio.MileLioSyncStatusSubject_Factory.create());
    this.stringSubjectProvider = DoubleCheckProvider.wrap(() -> new app.viewer.StringSubject());
    this.intSubjectProvider = DoubleCheckProvider.wrap(() -> new app.viewer.IntSubject());
    this.modelPartCategoriesSubjectProvider = DoubleCheckProvider.wrap(() -> new app.viewer.ModelPartCategoriesSubject());
    this.checklistStatusSubjectProvider = DoubleCheckProvider.wrap(app.checklist.status.ChecklistStatusSubjectFactory.getInstance());
    this.filterDueDateRequestProvider = DoubleCheckProvider.wrap(app.filter.duedate.FilterDueDateRequestProvider.getInstance());
    this.assigneeRequestProvider = DoubleCheckProvider.wrap(() -> assignee2.AssigneeRequestFactory.newInstance());
    this.createdBySubjectProvider = DoubleCheckProvider.wrap(assignee2.CreatedBySubjectProvider.getInstance());
    this.userRequestProvider = DoubleCheckProvider.wrap(() -> new app.user.UserRequest());
    this.ownerSubjectProvider = DoubleCheckProvider.wrap(assignee2.OwnerSubjectProvider.getInstance());
    this.selranexSpecMultiSelectionSubjectProvider = DoubleCheckProvider.wrap(() -> app.di4.ReportFactory.createReport());
    this.selranexPriorityMultiSelectionSubjectProvider = DoubleCheckProvider.wrap(() -> app.di4.ServiceFactory.createService());
    this.selectableIssueSubTypeSubjectProvider = DoubleCheckProvider.wrap(() -> app.rootcause.SubjectFactory.createSubject());
    this.mileLioSelectionSubjectProvider = DoubleCheckProvider.wrap(checklist.filter.MileLioSelectionSubjectFactory.getInstance());
    this.listAttributeStreamProvider = DoubleCheckProvider.wrap(app.di6.ObjectProvider.getInstance());
    this.selectionSubjectsProvider = DoubleCheckProvider.wrap(app.issues.list.FilterStoreFactory.create());
    this.checklistSignatureSubjectProvider = DoubleCheckProvider.wrap(checklist.filter.ChecklistSignatureSubjectFactory.getInstance());
    this.filterRequestProvider = DoubleCheckProvider.wrap(app.filter.createddate.FilterRequestProvider.create());
    this.doneClickedSubjectProvider = DoubleCheckProvider.wrap(app.di3.EmptyFactory.getInstance());
    this.searchTextSubjectProvider = DoubleCheckProvider.wrap(() -> new app.search.SearchTextSubject());
    this.checklistItemSignatureProvider = DoubleCheckProvider.wrap(() -> new app.issues.status.ChecklistItemSignature());
    this.lbsSelectionHolderFactoryProvider = DoubleCheckProvider.wrap(app.state.LbsSelectionHolderFactoryProvider.getInstance());
    this.drawerLockedSubjectProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.data.model.mainpage.DrawerLockedSubject_Factory.create());
    this.editRequestProvider = DoubleCheckProvider.wrap(app.ui.edit.EditRequestFactory.getInstance());
    this.rfiDateRequestProvider = DoubleCheckProvider.wrap(() -> app.ui.picker.RfiDateRequestProvider.create());
    this.photoSelectedSubjectProvider = DoubleCheckProvider.wrap(() -> new com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject());
    this.photoReviewPresenterProvider = DoubleCheckProvider.wrap(app.ui.popup.PhotoReviewPresenterFactory.getInstance());
    this.localeProviderProvider = DoubleCheckProvider.wrap(R.LocaleProviderFactory.create());
    this.checklistSignatureFlowStateManagerProvider = DoubleCheckProvider.wrap(() -> new app.checklist.signature.ChecklistSignatureFlowStateManager());
    this.booleanSubjectProvider = DoubleCheckProvider.wrap(app.checklist.BooleanSubjectProvider.create());
    this.storageScreenStoreProvider = DoubleCheckProvider.wrap(app.state.ModeCacheProvider.getInstance());
    this.checklistListTabSubjectProvider = DoubleCheckProvider.wrap(() -> new app.checklist2.ChecklistListTabSubject());
    this.checklistActionSubjectProvider = DoubleCheckProvider.wrap(app.checklist.ModelProvider.create());
    this.publishedBooleanSubjectProvider = DoubleCheckProvider.wrap(app.modal.PublishedBooleanSubjectProvider.getInstance());
    this.basePresenterFactoryProvider = DoubleCheckProvider.wrap(() -> new app.base.BasePresenterFactory());
    this.issueStatusAdapterProvider = DoubleCheckProvider.wrap(app.issues.status2.IssueStatusPresenter_Factory.getInstance());
    this.documentSourceStoreProvider = DoubleCheckProvider.wrap(app.state.SelectionStateProvider.getInstance());
    this.photoSourceSubjectProvider = DoubleCheckProvider.wrap(() -> new app.photos.PhotoSourceSubject());
    this.selranexStatusMultiSelectionSubjectProvider = DoubleCheckProvider.wrap(() -> app.di4.SessionFactory.createSession());
    this.syncActionsSelectionSubjectProvider = DoubleCheckProvider.wrap(() -> new app.discard.SyncActionsSelectionSubject());
    this.brisaLixModelProvider = DoubleCheckProvider.wrap(app.rfi.status.BrisaLixModelFactory.getInstance());
    this.unitRequestsProvider = DoubleCheckProvider.wrap(() -> new units.UnitRequests());
    this.selectionModeSubjectProvider = DoubleCheckProvider.wrap(() -> app.injection.ProviderFactory.create());
    this.selectedValueStoreProvider = DoubleCheckProvider.wrap(app.state.SelectedValueStoreProvider.getInstance());
    this.noOpSyncListenerProvider = DoubleCheckProvider.wrap(() -> new app.discard.NoOpSyncListener());
    this.noOpListenerProvider = DoubleCheckProvider.wrap(app.di.PresenterProvider.getInstance());
    this.dailyLogStatusSubjectProvider = DoubleCheckProvider.wrap(app.dailylog.selection.ComponentProvider.getInstance());
    this.selranexTypeSubjectProvider = DoubleCheckProvider.wrap(() -> new selranex.type.SelranexTypeSubject());
    this.issueDetailsStoreProvider = DoubleCheckProvider.wrap(() -> new app.issue.details.IssueDetailsStore());
    this.assigneeRequest2Provider = DoubleCheckProvider.wrap(rfi.assignee.AssigneeRequestFactory.getInstance());
    this.rootCauseResultRequestProvider = DoubleCheckProvider.wrap(issue.rootcause.RootCauseResultRequestFactory.getInstance());
    this.toggleStateSubjectProvider = DoubleCheckProvider.wrap(app.photos.ToggleStateSubjectProvider.getInstance());
    this.flowStateManagerProvider = DoubleCheckProvider.wrap(app.modelpart.selection.SelectionPresenterFactory.getInstance());
    this.markupActionSubjectProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.ui.viewer.markup.MarkupActionSubjectFactory.create());
    this.measurePrecisionRequestProvider = DoubleCheckProvider.wrap(com.evrinex.bim.docs.ui.viewer.measure.MeasurePrecisionRequestFactory.create());
    this.rfiCreateRequestProvider = DoubleCheckProvider.wrap(app.rfi.IssueStatusAdapterFactory.create(appContextProvider));
    this.publishedSubjectProvider = DoubleCheckProvider.wrap(app.published.PublishedSubjectFactory.getInstance());
    this.folderSyncCacheManagerProvider = DoubleCheckProvider.wrap(app.folders.StorageModelProvider.create());
    this.dateFormatterProvider = DoubleCheckProvider.wrap(() -> new app.assignee2.DateFormatter());
  }

  @Override
  public Application application() {
    return applicationProvider.get();
  }

  @Override
  public Context context() {
    return contextProvider.get();
  }

  @Override
  public AppContextProvider appContextProvider() {
    return appContextProvider.get();
  }

  @Override
  public GeoRegionProvider geoRegionProvider() {
    return geoRegionProvider.get();
  }

  @Override
  public CrashReporter crashReporter() {
    return crashReporterProvider.get();
  }

  @Override
  public ViewerAnalyticsTracker viewerAnalyticsTracker() {
    return viewerAnalyticsTrackerProvider.get();
  }

  @Override
  public KeyboardStateSubject keyboardStateSubject() {
    return keyboardStateSubjectProvider.get();
  }

  @Override
  public ActivityResultSubject activityResultSubject() {
    return activityResultSubjectProvider.get();
  }

  @Override
  public PermissionResultSubject permissionResultSubject() {
    return permissionResultSubjectProvider.get();
  }

  @Override
  public app.util.DateUtils dateUtils() {
    return dateUtilsProvider.get();
  }

  @Override
  public app.base.BasePresenterFactory basePresenterFactory() {
    return basePresenterFactoryProvider.get();
  }

  @Override
  public app.rfi.RfiCreateRequest rfiCreateRequest() {
    return rfiCreateRequestProvider.get();
  }

  @Override
  public app.photos.PhotoSourceSubject photoSourceSubject() {
    return photoSourceSubjectProvider.get();
  }

  @Override
  public assignee2.AssigneeRequest assigneeRequest() {
    return assigneeRequestProvider.get();
  }

  @Override
  public app.ui.picker.RfiDateRequest rfiDateRequest() {
    return rfiDateRequestProvider.get();
  }

  @Override
  public app.ui.popup.PhotoReviewPresenter photoReviewPresenter() {
    return photoReviewPresenterProvider.get();
  }

  @Override
  public R.LocaleProvider localeProvider() {
    return localeProviderProvider.get();
  }

  @Override
  public rfi.assignee.AssigneeRequest assigneeRequest2() {
    return assigneeRequest2Provider.get();
  }

  @Override
  public com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject photoSelectedSubject() {
    return photoSelectedSubjectProvider.get();
  }

  @Override
  public presentation.FragmentPresenter fragmentPresenter() {
    return new presentation.FragmentPresenter();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder module(AppModule appModule) {
      this.appModule = Preconditions.checkClass(appModule);
      return this;
    }

    public AppComponent build() {
      Preconditions.checkSet(appModule, AppModule.class);
      return new DaggerAppComponent(appModule);
    }
  }
}
