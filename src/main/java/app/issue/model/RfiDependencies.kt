/*
 * Keeps the RFI feature's shared collaborators in one singleton object. Each reference field
 * starts null and is written only by initialize or initSubjects. All but three expose a public
 * getter with a private setter, so outside code can read them while only those two methods write
 * them. Every read yields a nullable type, so callers get null until the matching init method has
 * run. Six RxJava 2 PublishSubjects are created when the object is first accessed; they carry
 * reviewer and manager string lists, screen choices, and bare Boolean and Int events.
 */
package app.issue.model

import mention.MentionRepository
import app.services.AnalyticsManager
import app.assignee.AppContextProvider
import providers.AppPreferencesProvider
import app.provider.AssigneeProvider
import providers.CreateRfiFlowStateManager
import providers.FileDataManager
import app.provider.FilterListDataManager
import app.filter.FilterListStateManager
import app.permission.PermissionManager
import picker.PhotoPickerContract
import rfi.detail.SelectionControllerFactory
import subjects.AssigneeSubject
import pickerrequest.DatePickerSubject
import subjects.InViewerAbsSubject
import subjects.OpenAttachmentSubject
import subjects.PhotoSubject
import subjects.RequestSubjectHolder
import app.selection.SourceSelectionSubject

/**
 * A Kotlin object has a single instance, so every field below is state shared by all callers for
 * the life of the process.
 */
object RfiDependencies {
    /**
     * Fully private, so although initSubjects sets it, only code inside this object can read it.
     */
    private var assigneeSubject: AssigneeSubject? = null
    var datePickerSubject: DatePickerSubject? = null
      private set
   var inViewerAbs: InViewerAbsSubject? = null
        private set
    var photoSubject: PhotoSubject? = null
        private set
   var sourceSelectionSubject: SourceSelectionSubject? = null
        private set
    var openAttachmentSubject: OpenAttachmentSubject? = null
        private set
    var statusSubject: RequestSubjectHolder? = null
        private set
    var ownerSubject: RfiUserRepository? = null
        private set
    /**
     * An RxJava 1 source, unlike the RxJava 2 PublishSubjects below; the two libraries' types do
     * not mix without a bridge.
     */
    var activityResultSubject: ActivityResultSource? = null
        private set
   /**
    * From here through cymeTroState, fields are set only by initialize. Calling initSubjects
    * alone leaves all of them null, and the reverse also holds.
    */
   var assigneeProvider: AssigneeProvider? = null
        private set
    var viewerStateManager: ViewerStateManager? = null
        private set
   var appPreferencesProvider: AppPreferencesProvider? = null
        private set
    var rfiDataManager: RfiRepository? = null
        private set
    var filterListStateManager: FilterListStateManager? = null
        private set
    var filterListDataManager: FilterListDataManager? = null
        private set
    var rfiState: RfiManager? = null
        private set
    var projectDataProvider: RfiIdentifierSource? = null
        private set
    var networkStateManager: RfiListState? = null
        private set
    var fileMetadataProvider: FileMetadataProvider? = null
        private set
    var appContextProvider: AppContextProvider? = null
        private set
    var fileChooserHelper: RfiAttachmentUploader? = null
        private set
    var errorHandler: ErrorHandler? = null
        private set
    var screenUtil: MentionRepository? = null
        private set
    var imageLoader: ImageLoader? = null
        /**
         * An explicit getter that returns the backing field, so reads behave exactly like the
         * default getters on the other fields.
         */
        private set
        get() = field
    var fileDataManager: FileDataManager? = null
        private set
    /**
     * Private like assigneeSubject: initialize writes it, yet only this object can read it.
     */
    private var fileUtil: FileOperations? = null
    var selectPhotoFactory: SelectionControllerFactory? = null
        private set
    var syncNotificationManager: SyncNotificationManager? = null
        private set
    var issueUtil: RfiDisplayHelper? = null
        private set
    var lbsTreeProvider: ListLoader? = null
        private set
    var issueCustomAttributesManager: CustomAttributeSource? = null
        private set
    /**
     * Also private and written by initialize, so it has no reader outside this object.
     */
    private var permissionManager: PermissionManager? = null
    var attachmentHelper: AttachmentFactory? = null
        private set
    var activitiesUtil: ActivityMerger? = null
        private set
    var thirdPartyPhotoHandler: PhotoPickerContract? = null
        private set
    var rfiActionModeListener: RfiActionModeListener? = null
        private set
    var createRfiFlowStateManager: CreateRfiFlowStateManager? = null
        private set
    var createScreenHelper: CreateScreenHelper? = null
       private set
    var namesHelper: NamesHelper? = null
        private set
    var analyticsManager: AnalyticsManager? = null
        private set
   var cymeTroState: CymeTroState? = null
        private set

    /**
     * These subjects are vals created eagerly, so they are never null and neither init method
     * touches them. A PublishSubject replays nothing: an observer sees only lists emitted after it
     * subscribes. A screen that subscribes after onNext(listOf("a")) therefore never receives that
     * list.
     */
    val reviewerListSubject: io.reactivex.subjects.PublishSubject<List<String>> =
        io.reactivex.subjects.PublishSubject.create()
    val managerListSubject: io.reactivex.subjects.PublishSubject<List<String>> =
        io.reactivex.subjects.PublishSubject.create()
    /**
     * This is kotlin.Pair, since no other Pair is imported here: first carries the ScreenType, and
     * second is a Boolean sent along with it.
     */
    val screenSelectionSubject: io.reactivex.subjects.PublishSubject<Pair<ScreenType, Boolean>> =
        io.reactivex.subjects.PublishSubject.create()
    /**
     * Same shape as screenSelectionSubject, but first holds a ScreenSource value.
     */
    val screenSourceSubject: io.reactivex.subjects.PublishSubject<Pair<ScreenSource, Boolean>> =
        io.reactivex.subjects.PublishSubject.create()
    /**
     * Untagged Boolean and Int channels that any component can emit on. The type alone says
     * nothing about the event, so senders and subscribers must agree on its meaning outside this
     * object.
     */
    val booleanSubject: io.reactivex.subjects.PublishSubject<Boolean> = io.reactivex.subjects.PublishSubject.create()
    val integerSubject: io.reactivex.subjects.PublishSubject<Int> = io.reactivex.subjects.PublishSubject.create()


    /**
     * Two values, each emitted paired with a Boolean through screenSourceSubject.
     */
    enum class ScreenSource {
        FROM_SPINNER,
        FROM_FRAGMENT
    }

    /**
     * Four values, each emitted with a Boolean through screenSelectionSubject; adding one forces
     * every exhaustive when over ScreenType to gain a branch.
     */
    enum class ScreenType {
        REVIEWER_SCREEN,
        COREVIEWERS_SCREEN,
        DISTRIBUTION_LIST_SCREEN,
        CLOSE_AND_DISTRIBUTE_SCREEN
    }

    @JvmStatic
    fun initialize(assigneeProvider: AssigneeProvider,
                   viewerStateManager: ViewerStateManager,
                   appPreferencesProvider: AppPreferencesProvider,
                   rfiDataManager: RfiRepository,
                   filterListStateManager: FilterListStateManager,
                   filterListDataManager: FilterListDataManager,
                   rfiState: RfiManager,
                   projectDataProvider: RfiIdentifierSource,
                   networkStateManager: RfiListState,
                   fileMetadataProvider: FileMetadataProvider,
                   appContextProvider: AppContextProvider,
                   fileChooserHelper: RfiAttachmentUploader,
                   errorHandler: ErrorHandler,
                   screenUtil: MentionRepository,
                   imageLoader: ImageLoader, fileDataManager: FileDataManager, fileUtil: FileOperations, selectPhotoFactory: SelectionControllerFactory, syncNotificationManager: SyncNotificationManager, issueUtil: RfiDisplayHelper, lbsTreeProvider: ListLoader, issueCustomAttributesManager: CustomAttributeSource, permissionManager: PermissionManager, attachmentHelper: AttachmentFactory, activitiesUtil: ActivityMerger, cymeTroState: CymeTroState, thirdPartyPhotoHandler: PhotoPickerContract, rfiActionModeListener: RfiActionModeListener, createRfiFlowStateManager: CreateRfiFlowStateManager, createScreenHelper: CreateScreenHelper, namesHelper: NamesHelper, analyticsManager: AnalyticsManager) {
        // The RfiDependencies prefix is needed because each parameter shadows the property of the
        // same name; a bare assignment would target the parameter, a val that Kotlin will not
        // reassign.
        RfiDependencies.assigneeProvider = assigneeProvider
        RfiDependencies.viewerStateManager = viewerStateManager
        RfiDependencies.appPreferencesProvider = appPreferencesProvider
        RfiDependencies.rfiDataManager = rfiDataManager
        RfiDependencies.filterListStateManager = filterListStateManager
        RfiDependencies.filterListDataManager = filterListDataManager
        RfiDependencies.rfiState = rfiState
        RfiDependencies.projectDataProvider = projectDataProvider
        RfiDependencies.networkStateManager = networkStateManager
        RfiDependencies.fileMetadataProvider = fileMetadataProvider
        RfiDependencies.appContextProvider = appContextProvider
        RfiDependencies.fileChooserHelper = fileChooserHelper
        RfiDependencies.errorHandler = errorHandler
        RfiDependencies.screenUtil = screenUtil
        RfiDependencies.imageLoader = imageLoader
        RfiDependencies.fileDataManager = fileDataManager
        RfiDependencies.fileUtil = fileUtil
        RfiDependencies.selectPhotoFactory = selectPhotoFactory
        RfiDependencies.syncNotificationManager = syncNotificationManager
        RfiDependencies.issueUtil = issueUtil
        RfiDependencies.lbsTreeProvider = lbsTreeProvider
        RfiDependencies.issueCustomAttributesManager = issueCustomAttributesManager
        RfiDependencies.permissionManager = permissionManager
        RfiDependencies.attachmentHelper = attachmentHelper
        RfiDependencies.activitiesUtil = activitiesUtil
        RfiDependencies.cymeTroState = cymeTroState
        RfiDependencies.thirdPartyPhotoHandler = thirdPartyPhotoHandler
        RfiDependencies.rfiActionModeListener = rfiActionModeListener
        RfiDependencies.createRfiFlowStateManager = createRfiFlowStateManager
        RfiDependencies.createScreenHelper = createScreenHelper
        RfiDependencies.namesHelper = namesHelper
        RfiDependencies.analyticsManager = analyticsManager
    }

    /**
     * Sets the nine subject fields declared before assigneeProvider, including the private
     * assigneeSubject. It follows the same rules as initialize: repeat calls overwrite, and Java
     * nulls are rejected on entry before any write.
     */
    @JvmStatic
    fun initSubjects(assigneeSubject: AssigneeSubject, inViewerAbs: InViewerAbsSubject, photoSubject: PhotoSubject, datePickerSubject: DatePickerSubject, sourceSelectionSubject: SourceSelectionSubject, openAttachmentSubject: OpenAttachmentSubject, statusSubject: RequestSubjectHolder, ownerSubject: RfiUserRepository, activityResultSubject: ActivityResultSource) {
        RfiDependencies.assigneeSubject = assigneeSubject
        RfiDependencies.inViewerAbs = inViewerAbs
        RfiDependencies.photoSubject = photoSubject
        RfiDependencies.datePickerSubject = datePickerSubject
        RfiDependencies.sourceSelectionSubject = sourceSelectionSubject
        RfiDependencies.openAttachmentSubject = openAttachmentSubject
        RfiDependencies.statusSubject = statusSubject
        RfiDependencies.ownerSubject = ownerSubject
        RfiDependencies.activityResultSubject = activityResultSubject
    }
}
