/*
 * Presenter for a gallery view: it formats user names and server date strings for display, reports
 * whether editing is allowed, and reflects an editable flag. On attachView it gives the view
 * editableSubject and subscribes to that same subject. Each value emitted there comes back,
 * through the IO-to-main transformer, as the inverse of the selection-enabled flag. requestRefresh
 * emits true into the shared toggle subject.
 */
package app.photos;

import R.BasePresenter;

import rx.subjects.PublishSubject;

import app.util.AppUtils;
import app.util.DateUtils;

import app.assignee.AssigneeListManager;

import app.prefs.SettingsRepository;

public class PhotoEditPresenter extends BasePresenter<IssueGalleryView> {

    private final ToggleStateSubject photoRepository;
    private final SettingsRepository editPermissions;
    private final AssigneeListManager userRepository;
    private final DateUtils dateFormatter;

    /**
     * A PublishSubject delivers only values emitted after a subscription, so anything emitted
     * before attachView subscribes is lost.
     */
    private PublishSubject<Boolean> editableSubject = PublishSubject.create();

    public PhotoEditPresenter(ToggleStateSubject photoRepository,
                              AssigneeListManager userRepository,
                              SettingsRepository editPermissions,
                              DateUtils dateFormatter) {
        this.photoRepository = photoRepository;
        this.userRepository = userRepository;
        this.editPermissions = editPermissions;
        this.dateFormatter = dateFormatter;
    }

    private void updateEditable(Boolean editable) {
        // Values that arrive after the view is detached are dropped. An editable value of true
        // disables selection, and false enables it.
        if (isViewAttached()) {
            getMvpView().setSelectionEnabled(!editable);
        }
    }

    private void subscribeEditable() {
        attachSubscription(editableSubject
        .compose(AppUtils.getIoMainTransformer())
        .subscribe(this::updateEditable));
    }

    @Override
    public void attachView(IssueGalleryView view) {
        super.attachView(view);

        getMvpView().showAdminFlag(editableSubject);
        subscribeEditable();
    }

    public String formatUserName(String value) {
        return userRepository.findById(value).nameRaw();
    }

    public String formatDateTimeString(String value) {
        String date = value;
        // Empty strings are returned unchanged; any other value is converted from the server
        // format to the MDYHM24 pattern.
        if (!value.isEmpty()) {
            date = dateFormatter.convertServerToPattern(DateUtils.DatePattern.MDYHM24, value);
        }

        return date;
    }

    public String formatDateTime(String value) {
        String date = value;
        if (!value.isEmpty()) {
            date = dateFormatter.convertServerToPattern(DateUtils.DatePattern.MDYHM24, value);
        }

        return date;
    }

    public Boolean isEditAllowed() {
        return editPermissions.isDisplayTakenOnPhotosEnabled();
    }

    public void requestRefresh() {
        photoRepository.emit(true);
    }
}
