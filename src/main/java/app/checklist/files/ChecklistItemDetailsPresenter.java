/*
 * Presenter for a checklist item details screen that reads and writes item fields through a shared
 * MileLioStore. Getters block for the first value of each store stream, setters write straight
 * back, and the request methods only switch the store's edit mode. attachView starts three
 * subscriptions whose callbacks each toggle the view between its assigned and unassigned states,
 * so whichever stream emits last decides what is shown. Attachment file entities arrive through
 * setFiles and are then looked up by URN via findFileEntity.
 */
package app.checklist.files;

import app.data.repository.LbsLocationList;
import app.prefs.SettingsRepository;
import app.state.ConnectivityMonitor;
import app.sync.MileLioStore;

import app.util.AppUtils2;
import app.util.DateUtils;

import R.BasePresenter;
import R.LocaleProvider;

import com.evrinex.bim.docs.data.model.checklist.ChecklistItemAttachmentEntity;
import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.user.AssigneeEntity;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public class ChecklistItemDetailsPresenter extends BasePresenter<MileLioDetailsView> implements AttachmentsLookup {

    private final MileLioStore manager;

    private final DateUtils dateFormatter;

    private final LbsLocationList locationFormatter;

    private final LocaleProvider localeProvider;

    private final SettingsRepository settingsRepository;

    private final ConnectivityMonitor connectivityMonitor;

    /**
     * Starts empty, so findFileEntity returns null for every URN until setFiles supplies a map.
     */
    private Map<String, FileEntity> fileEntities = new HashMap<>();

    /**
     * Last value received from the connectivity monitor's offline stream; it is written even while
     * no view is attached.
     */
    private boolean assigned = false;

    @Override
    public FileEntity findFileEntity(String urn) {
        // Returns null when the URN has no entry; a null map passed to setFiles would make this
        // call throw instead.
        return fileEntities.get(urn);
    }

    @Override
    public void updateAttachments(
            @NotNull Map<String, Boolean> options,
            @NotNull String title,
            @NotNull List<? extends ChecklistItemAttachmentEntity> attachments
    ) {
        // The raw cast lets the wildcard-typed list pass to the store; attachments and checked
        // options are both set before the edit mode changes to the attachments view.
        manager.setAttachments((List) attachments);
        manager.setCheckedItems(options);
        manager.setEditMode(MileLioStore.EditMode.VIEW_ATTACHMENTS);
    }

    public ChecklistItemDetailsPresenter(
            MileLioStore manager,
            DateUtils dateFormatter,
            LbsLocationList locationFormatter,
            ConnectivityMonitor connectivityMonitor,
            LocaleProvider localeProvider,
            SettingsRepository settingsRepository
    ) {
        this.manager = manager;
        this.dateFormatter = dateFormatter;
        this.locationFormatter = locationFormatter;
        this.connectivityMonitor = connectivityMonitor;
        this.localeProvider = localeProvider;
        this.settingsRepository = settingsRepository;
    }

    // region View Data

    public String getTextTrimmed(BooleanCallback setError) {
        // Blocks the calling thread until the store emits a title and takes only that first value.
        String result = manager.getTemplateTitle().toBlocking().first();

        // A missing title becomes the empty string so the trim below cannot throw.
        if (result == null) {
            result = "";
        }

        if (setError != null) {
            // The error flag is computed from the trimmed text, but the untrimmed title is
            // returned: a title of "  " reports an error and still returns "  ".
            setError.accept(AppUtils2.isNullOrEmpty(result.trim()));
        }

        return result;
    }

    public void saveText(String text, BooleanCallback setError) {

        if (setError != null) {
            // Null text skips the trim and is checked as null; the text is then stored as given,
            // untrimmed, even when the flag reports an error.
            setError.accept(AppUtils2.isNullOrEmpty(text == null ? null : text.trim()));
        }
        manager.setTemplateTitle(text);
    }

    public AssigneeEntity getAssignee() {
        // Blocks until the first assignee emission; if the stream completes without emitting,
        // first() throws.
        return manager.getAssignee().toBlocking().first();
    }

    public String getScheduleDateText() {
        // A missing due date yields null rather than formatted text, so callers must handle null.
        Date date = manager.getDueDate().toBlocking().first();
        return date != null
                ? dateFormatter.formatWithPattern(DateUtils.DatePattern.EMD, date)
                : null;
    }

    public String getLocationText() {
        LbsEntity entity = manager.getLocation().toBlocking().first();
        // The location entity is resolved to its node path by the formatter, and the node names
        // are joined into one string.
        return AppUtils2.joinNodeNames(locationFormatter.pathOf(entity));
    }

    // endregion

    // region Actions

    public void requestEditAssignee() {
        // The request methods change only the store's edit mode and pass no data with it.
        manager.setEditMode(MileLioStore.EditMode.EDIT_ASSIGNED_TO);
    }

    public void requestEditScheduleDate() {
        manager.setEditMode(MileLioStore.EditMode.EDIT_SCHEDULE_DATE);
    }

    public void requestEditLocation() {
        manager.setEditMode(MileLioStore.EditMode.EDIT_LBS_LOCATION);
    }

    // endregion

    // region Internal

    private void onAssigneeLoaded(AssigneeEntity entity) {

        if (isViewAttached()) {

            // The loaded assignee itself is not read; the settings flag alone picks the state,
            // false giving unassigned and true giving assigned.
            if(settingsRepository.isChecklistDefaultAssigneeEnabled() == false) {
                getMvpView().showUnassigned();
            }
            else {
                getMvpView().showAssigned();
            }
        }
    }

    // emits on every change of title, due date or location
    private static Boolean  combineInputs(String text, Date date, LbsEntity entity) {
        // The inputs are ignored, so every combined emission maps to true.
        return true;
    }

    private void onValidationResult(Boolean isValid) {

        // The isValid value is not consulted; each emission shows the unassigned state while a
        // view is attached.
        if (isViewAttached()) {
            getMvpView().showUnassigned();
        }
    }

    private void onAssignedChanged(Boolean assigned) {

        // Stored before the attached check so the latest value is kept even while no view is
        // shown.
        this.assigned = assigned;

        if (isViewAttached()) {
            if (assigned) {
                getMvpView().showAssigned();
            }
            else {
                getMvpView().showUnassigned();
            }
        }
    }


    private void subscribeAssignee() {

        // distinctUntilChanged stops an assignee emitted twice in a row from re-rendering the
        // view.
        attachSubscription(manager

                .getAssignee()
                .distinctUntilChanged()
                .compose(AppUtils2.getIoMainTransformer())
                .subscribe(this::onAssigneeLoaded)
        );

    }

    private void subscribeValidation() {
        // combineLatest waits until title, due date and location have each emitted once, then
        // fires on any later change; distinctUntilChanged on each input drops repeated equal
        // values.
        attachSubscription(
                Observable
                        .combineLatest(
                                manager.getTemplateTitle().distinctUntilChanged(),
                                manager.getDueDate().distinctUntilChanged(),
                                manager.getLocation().distinctUntilChanged(),
                                ChecklistItemDetailsPresenter::combineInputs
                        )
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onValidationResult)
        );
    }

    private void subscribeAssignedState() {
        attachSubscription(
                connectivityMonitor
                        .offlineStream()
                        .distinctUntilChanged()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onAssignedChanged)
        );
    }

    @Override
    public void attachView(MileLioDetailsView view) {
        // super.attachView runs first so isViewAttached is already true when the new subscriptions
        // deliver.
        super.attachView(view);
        // All three callbacks set the view's assigned or unassigned state, so whichever emission
        // arrives last decides what the view shows.
        subscribeValidation();
        subscribeAssignee();
        subscribeAssignedState();
    }

    // endregion

    public void setFiles(Map<String, FileEntity> files) {
        // Replaces the reference without copying, so later changes to the caller's map are visible
        // to findFileEntity.
        fileEntities = files;
    }
}
