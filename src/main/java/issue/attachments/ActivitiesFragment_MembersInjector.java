package issue.attachments;

import app.data.repository.BribeRiaTypeCache;
import app.data.repository.BribeRiaRootCauseCache;
import app.data.repository.IssueSubTypeRepository;
import app.data.repository.IssueTypeRepository;
import app.data.repository.LbsLocationList;

import app.sync.OfflineRecordRepository;
import app.sync.CustomAttributeRepository;

import app.api.ActionApi;

import app.state.BooleanSubject;
import app.state.ConnectivityMonitor;

import app.presenters.RfiPresenter;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import app.util.ImageLoader;
import app.util.DateUtils;

import app.assignee.AssigneeListManager;

/**
 * Holds one provider per dependency. Each static inject method writes one ActivitiesFragment field
 * directly, so those fields cannot be private.
 */
public final class ActivitiesFragment_MembersInjector implements f9.a_2<ActivitiesFragment> {
  private final Q9.a_2<ImageLoader> imageLoaderProvider;

  private final Q9.a_2<AssigneeListManager> dataManagerProvider;

  /**
   * Supplies the BribeRiaRootCauseCache whose type injectRootCausePermissions takes.
   */
  private final Q9.a_2<BribeRiaRootCauseCache> presenterProvider;

  /**
   * Supplies the BribeRiaTypeCache whose type injectCommentPermissions takes.
   */
  private final Q9.a_2<BribeRiaTypeCache> presenterProvider2;

  /**
   * Supplies the IssueTypeRepository whose type injectAddPermissions takes.
   */
  private final Q9.a_2<IssueTypeRepository> viewProvider;

  /**
   * Supplies the IssueSubTypeRepository whose type injectAttachmentPermissions takes.
   */
  private final Q9.a_2<IssueSubTypeRepository> navigatorProvider;

  /**
   * Supplies the LbsLocationList whose type injectDeletePermissions takes.
   */
  private final Q9.a_2<LbsLocationList> featureProvider;

  private final Q9.a_2<ActionApi> actionApiProvider;

  /**
   * Supplies the DateUtils whose type injectDateFormatter takes.
   */
  private final Q9.a_2<DateUtils> resultProvider;

  /**
   * Supplies the SettingsRepository whose type injectSettings takes.
   */
  private final Q9.a_2<SettingsRepository> userProvider;

  private final Q9.a_2<PhotoSelectedSubject> photoSubjectProvider;

  private final Q9.a_2<BooleanSubject> attachmentSubjectProvider;

  /**
   * Supplies the OfflineRecordRepository whose type injectRepository takes.
   */
  private final Q9.a_2<OfflineRecordRepository> connectivityMonitorProvider;

  /**
   * Supplies the ConnectivityMonitor whose type injectConnectivityMonitor takes.
   */
  private final Q9.a_2<ConnectivityMonitor> bimProvider;

  /**
   * Supplies the RfiPresenter whose type injectPresenter takes.
   */
  private final Q9.a_2<RfiPresenter> issueServiceProvider;

  /**
   * Supplies the CustomAttributeRepository whose type injectCustomAttributeRepository takes.
   */
  private final Q9.a_2<CustomAttributeRepository> schedulerProvider;

  /**
   * Parameters are positional. Each provider has a distinct type argument, so a swapped pair fails
   * to compile.
   */
  public ActivitiesFragment_MembersInjector(
      Q9.a_2<ImageLoader> imageLoaderProvider,
      Q9.a_2<AssigneeListManager> dataManagerProvider,
      Q9.a_2<BribeRiaRootCauseCache> presenterProvider,
      Q9.a_2<BribeRiaTypeCache> presenterProvider2,
      Q9.a_2<IssueTypeRepository> viewProvider, Q9.a_2<IssueSubTypeRepository> navigatorProvider,
      Q9.a_2<LbsLocationList> featureProvider, Q9.a_2<ActionApi> actionApiProvider,
      Q9.a_2<DateUtils> resultProvider, Q9.a_2<SettingsRepository> userProvider,
      Q9.a_2<PhotoSelectedSubject> photoSubjectProvider,
      Q9.a_2<BooleanSubject> attachmentSubjectProvider,
      Q9.a_2<OfflineRecordRepository> connectivityMonitorProvider,
      Q9.a_2<ConnectivityMonitor> bimProvider, Q9.a_2<RfiPresenter> issueServiceProvider,
      Q9.a_2<CustomAttributeRepository> schedulerProvider) {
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

  /**
   * The presenter field here is typed RfiPresenter.
   */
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
    // Here the attachment subject is a BooleanSubject, unlike the LocaleProvider that
    // AttachmentsPresenter emits attachments to.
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

  public static void injectActionApi(ActivitiesFragment instance, ActionApi actionApi) {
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
