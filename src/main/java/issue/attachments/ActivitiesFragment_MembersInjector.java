/*
 * Injects sixteen dependencies into an ActivitiesFragment by writing its fields directly. The
 * constructor keeps one javax.inject Provider per dependency, and injectMembers pulls one value
 * from each and hands it to a public static setter that assigns a single field. Several provider
 * names do not match the type they supply or the field they fill; for example, the
 * OfflineRecordRepository provider named connectivityMonitorProvider fills repository. Trace a
 * dependency by its type, not by the provider's name. The static setters can also be called on
 * their own to set one field.
 */
package issue.attachments;

import app.data.repository.BribeRiaTypeCache;
import app.data.repository.BribeRiaRootCauseCache;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.data.repository.LbsLocationList;

import app.sync.OfflineRecordRepository;
import app.sync.CustomAttributeRepository;

import app.sync.ActionDispatcher;

import app.state.BooleanSubject;
import app.state.ConnectivityMonitor;

import app.presenters.RfiPresenter;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import app.util.ImageLoader;
import app.util.DateUtils;

import app.assignee.AssigneeListManager;

public final class ActivitiesFragment_MembersInjector implements dagger.MembersInjector<ActivitiesFragment> {
  private final javax.inject.Provider<ImageLoader> imageLoaderProvider;

  /**
   * Supplies the AssigneeListManager written to assigneeListManager.
   */
  private final javax.inject.Provider<AssigneeListManager> dataManagerProvider;

  /**
   * Supplies the BribeRiaRootCauseCache whose type injectRootCausePermissions takes.
   */
  private final javax.inject.Provider<BribeRiaRootCauseCache> presenterProvider;

  /**
   * Supplies the BribeRiaTypeCache whose type injectCommentPermissions takes.
   */
  private final javax.inject.Provider<BribeRiaTypeCache> presenterProvider2;

  /**
   * Supplies the IssueTypeRepository written to the fragment's addPermissions field.
   */
  private final javax.inject.Provider<IssueTypeRepository> viewProvider;

  /**
   * Supplies the IssueSubTypeRepository written to attachmentPermissions.
   */
  private final javax.inject.Provider<IssueSubTypeRepository> navigatorProvider;

  /**
   * Supplies the LbsLocationList written to deletePermissions.
   */
  private final javax.inject.Provider<LbsLocationList> featureProvider;

  private final javax.inject.Provider<ActionDispatcher> actionApiProvider;

  /**
   * Supplies the DateUtils written to dateFormatter.
   */
  private final javax.inject.Provider<DateUtils> resultProvider;

  /**
   * Supplies the SettingsRepository written to settings.
   */
  private final javax.inject.Provider<SettingsRepository> userProvider;

  private final javax.inject.Provider<PhotoSelectedSubject> photoSubjectProvider;

  /**
   * Supplies the BooleanSubject written to attachmentSubject.
   */
  private final javax.inject.Provider<BooleanSubject> attachmentSubjectProvider;

  /**
   * Supplies the OfflineRecordRepository written to repository, despite the provider's name.
   */
  private final javax.inject.Provider<OfflineRecordRepository> connectivityMonitorProvider;

  /**
   * Supplies the ConnectivityMonitor written to connectivityMonitor.
   */
  private final javax.inject.Provider<ConnectivityMonitor> bimProvider;

  /**
   * Supplies the RfiPresenter written to presenter.
   */
  private final javax.inject.Provider<RfiPresenter> issueServiceProvider;

  /**
   * Supplies the CustomAttributeRepository written to customAttributeRepository.
   */
  private final javax.inject.Provider<CustomAttributeRepository> schedulerProvider;

  /**
   * Stores the providers as given and calls none of them, so nothing is created until
   * injectMembers runs. Every parameter has a different Provider type argument, so passing two
   * providers in the wrong order fails to compile rather than crossing fields.
   */
  public ActivitiesFragment_MembersInjector(
      javax.inject.Provider<ImageLoader> imageLoaderProvider,
      javax.inject.Provider<AssigneeListManager> dataManagerProvider,
      javax.inject.Provider<BribeRiaRootCauseCache> presenterProvider,
      javax.inject.Provider<BribeRiaTypeCache> presenterProvider2,
      javax.inject.Provider<IssueTypeRepository> viewProvider, javax.inject.Provider<IssueSubTypeRepository> navigatorProvider,
      javax.inject.Provider<LbsLocationList> featureProvider, javax.inject.Provider<ActionDispatcher> actionApiProvider,
      javax.inject.Provider<DateUtils> resultProvider, javax.inject.Provider<SettingsRepository> userProvider,
      javax.inject.Provider<PhotoSelectedSubject> photoSubjectProvider,
      javax.inject.Provider<BooleanSubject> attachmentSubjectProvider,
      javax.inject.Provider<OfflineRecordRepository> connectivityMonitorProvider,
      javax.inject.Provider<ConnectivityMonitor> bimProvider, javax.inject.Provider<RfiPresenter> issueServiceProvider,
      javax.inject.Provider<CustomAttributeRepository> schedulerProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.dataManagerProvider = dataManagerProvider;
    this.presenterProvider = presenterProvider;
    this.presenterProvider2 = presenterProvider2;
    this.viewProvider = viewProvider;
    this.navigatorProvider = navigatorProvider;
    this.featureProvider = featureProvider;
    this.actionApiProvider = actionApiProvider;
    this.resultProvider = resultProvider;
    this.userProvider = userProvider;
    this.photoSubjectProvider = photoSubjectProvider;
    this.attachmentSubjectProvider = attachmentSubjectProvider;
    this.connectivityMonitorProvider = connectivityMonitorProvider;
    this.bimProvider = bimProvider;
    this.issueServiceProvider = issueServiceProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Calls get() on each of the sixteen providers exactly once per call, so a provider that builds
   * a new object each time gives every fragment its own instance, while a scoped one shares it. No
   * setter reads another field, so the order of the calls does not change the result. Injecting
   * the same fragment twice overwrites every field.
   */
  @Override
  public void injectMembers(ActivitiesFragment instance) {
    injectSettings(instance, userProvider.get());
    injectAssigneeListManager(instance, dataManagerProvider.get());
    injectDateFormatter(instance, resultProvider.get());
    injectPresenter(instance, issueServiceProvider.get());
    injectRepository(instance, connectivityMonitorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAttachmentSubject(instance, attachmentSubjectProvider.get());
    injectCustomAttributeRepository(instance, schedulerProvider.get());
    injectAddPermissions(instance, viewProvider.get());
    injectAttachmentPermissions(instance, navigatorProvider.get());
    injectCommentPermissions(instance, presenterProvider2.get());
    injectActionApi(instance, actionApiProvider.get());
    injectDeletePermissions(instance, featureProvider.get());
    injectConnectivityMonitor(instance, bimProvider.get());
    injectPhotoSubject(instance, photoSubjectProvider.get());
    injectRootCausePermissions(instance, presenterProvider.get());
  }

  /**
   * Each setter assigns one field with no null check, so a null argument leaves that field null.
   * The fields are written directly and so must be visible to this class.
   */
  public static void injectSettings(ActivitiesFragment instance, SettingsRepository settings) {
    instance.settings = settings;
  }

  public static void injectAssigneeListManager(ActivitiesFragment instance,
      AssigneeListManager assigneeListManager) {
    instance.assigneeListManager = assigneeListManager;
  }

  public static void injectDateFormatter(ActivitiesFragment instance, DateUtils dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectPresenter(ActivitiesFragment instance, RfiPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRepository(ActivitiesFragment instance,
      OfflineRecordRepository repository) {
    instance.repository = repository;
  }

  public static void injectImageLoader(ActivitiesFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAttachmentSubject(ActivitiesFragment instance,
      BooleanSubject attachmentSubject) {
    instance.attachmentSubject = attachmentSubject;
  }

  public static void injectCustomAttributeRepository(ActivitiesFragment instance,
      CustomAttributeRepository customAttributeRepository) {
    instance.customAttributeRepository = customAttributeRepository;
  }

  public static void injectAddPermissions(ActivitiesFragment instance,
      IssueTypeRepository addPermissions) {
    instance.addPermissions = addPermissions;
  }

  public static void injectAttachmentPermissions(ActivitiesFragment instance,
      IssueSubTypeRepository attachmentPermissions) {
    instance.attachmentPermissions = attachmentPermissions;
  }

  public static void injectCommentPermissions(ActivitiesFragment instance,
      BribeRiaTypeCache commentPermissions) {
    instance.commentPermissions = commentPermissions;
  }

  public static void injectActionApi(ActivitiesFragment instance, ActionDispatcher actionApi) {
    instance.actionApi = actionApi;
  }

  public static void injectDeletePermissions(ActivitiesFragment instance,
      LbsLocationList deletePermissions) {
    instance.deletePermissions = deletePermissions;
  }

  public static void injectConnectivityMonitor(ActivitiesFragment instance,
      ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static void injectPhotoSubject(ActivitiesFragment instance,
      PhotoSelectedSubject photoSubject) {
    instance.photoSubject = photoSubject;
  }

  public static void injectRootCausePermissions(ActivitiesFragment instance,
      BribeRiaRootCauseCache rootCausePermissions) {
    instance.rootCausePermissions = rootCausePermissions;
  }
}
