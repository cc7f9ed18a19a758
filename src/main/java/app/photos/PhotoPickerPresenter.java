package app.photos;

import R.BasePresenter;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.attachments.photos.PhotoAttachment;
import com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils2;

import rx.Observable;
import rx.Subscription;

/**
 * Base class for the photo picker's presenters.
 */
public abstract class PhotoPickerPresenter extends BasePresenter<PhotoAttachmentView> {
    /**
     * Subclasses supply loadAttachments and the support flags. This class keeps selectedId,
     * selectedIndex and attachments in step.
     */
    protected final ToggleStateSubject toggleStateSubject;
    protected final PhotoSelectedSubject selectedSubject;
    private Subscription attachmentsSubscription;
    // the id of the currently selected photo
    protected String selectedId;
    // the index of the currently selected photo
    protected int selectedIndex;
    // the latest photo attachments
    protected List<PhotoAttachment> attachments;
    protected PhotoAttachment selectedAttachment;
    protected boolean loading;
    // the toggle state flag
    protected boolean toggled = true;

    /**
     * Creates a new presenter
     * @param selectedSubject The {@link PhotoSelectedSubject} to use
     * @param toggleStateSubject The {@link ToggleStateSubject} to use
     */
    public PhotoPickerPresenter(PhotoSelectedSubject selectedSubject, ToggleStateSubject toggleStateSubject) {
        this.selectedSubject = selectedSubject;
        this.toggleStateSubject = toggleStateSubject;
    }

    public abstract boolean supportsReorder();

    public abstract boolean supportsDelete();

    public abstract void onLoad();

    public abstract void onReset();

    /**
     * Requires a current value on selectedSubject. Its id() is read without a null check, so
     * attaching with nothing selected throws.
     */
    @Override
    public void attachView(PhotoAttachmentView mvpView) {
        super.attachView(mvpView);

        // start from the currently selected photo
        selectedId = selectedSubject.getCurrentValue().id();

        // listen to the toggle changes
        subscribeToToggles();
    }

    /**
     * Called when the attachments are loaded
     *
     * @param attachments The attachments that were loaded
     */
    protected void onAttachmentsLoaded(List<PhotoAttachment> attachments) {
        // if there are no attachments, just emit the null attachment
        if (attachments.size() == 0) {
            // An empty result keeps the previous attachments list and selectedIndex; only the
            // selection is cleared.
            selectedSubject.emit(null);
        } else {
            // The list is stored before the index lookup because updateSelectedIndex searches
            // this.attachments.
            this.attachments = attachments;

            // make sure to update the index
            updateSelectedIndex(selectedId);

            List<String> photoUrlList = new ArrayList<>();
            for (int i = 0; i < this.attachments.size(); i++) {
                photoUrlList.add(this.attachments.get(i).url());
            }

            if (isViewAttached()) {
                getMvpView().showPhotos(attachments, selectedIndex);

                // the first photo is emitted manually
                if (selectedIndex == 0) {
                    // If selectedId matched nothing, selectedIndex keeps its earlier value. That
                    // value may be 0, so this can emit the first photo.
                    emitPhotoAt(selectedIndex);
                }
            }
        }

        // The view hears about the delete state on both branches, including an empty result.
        if (isViewAttached()) {
            getMvpView().onDeleteStateChanged();
        }
    }

    /**
     * Flips the toggle state and updates the view's app bar
     */
    private void onSubjectToggled(Boolean on) {
        if (isViewAttached()) {
            // The emitted value is never read. Each emission flips the flag, and emissions while
            // no view is attached are dropped without flipping.
            toggled = !toggled;
            getMvpView().updateAppBar();
        }
    }

    /**
     * @return Whether this presenter is toggled
     */
    public boolean isToggled() {
        return toggled;
    }

    /**
     * Creates and attaches a subscription that loads the desired attachments and handles the result
     * from loading them.
     */
    protected void subscribeToAttachments() {
        // drop any previous load, then load the attachments
        AppUtils2.unsubscribeQuietly(this.attachmentsSubscription);
        // Dropping the previous subscription first means only the newest load can reach
        // onAttachmentsLoaded.
        this.attachmentsSubscription =
                loadAttachments()
                        .compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onAttachmentsLoaded);

        attachSubscription(this.attachmentsSubscription);
    }

    /**
     * Subscribes to subject toggles
     */
    private void subscribeToToggles() {
        Observable<Boolean> activeObs = toggleStateSubject.getSubject();

        attachSubscription(
                activeObs.compose(AppUtils2.getIoMainTransformer())
                        .subscribe(this::onSubjectToggled));
    }

    /**
     * Emits a null photo on the {@link PhotoSelectedSubject}
     */
    public void clearSelection() {
        selectedSubject.emit(null);
    }

    /**
     * Emits the photo at the given index on the {@link PhotoSelectedSubject}.
     *
     * @param idx The target index of the selected photo
     */
    public void selectPhoto(int idx) {
        emitPhotoAt(idx);
    }

    /**
     * Retrieves the desired photo from the data set and emits it on the
     * {@link PhotoSelectedSubject}.
     *
     * @param idx The target index of the selected photo
     */
    private void emitPhotoAt(int idx) {
        // idx must fall inside the last non-empty list. Before the first load, attachments is
        // null.
        PhotoAttachment photo = attachments.get(idx);

        selectedSubject.emit(photo);
    }

    /**
     * Sets the selectedIndex to correspond to the currently selected photoId
     *
     * @param photoId The id of the desired photo
     */
    protected void updateSelectedIndex(@NonNull String photoId) {
        selectedId = photoId;
        if (attachments != null) {
            for (int i = 0; i < attachments.size(); i++) {
                // The first attachment with a matching id wins. With no match, or no list yet,
                // selectedIndex keeps its previous value while selectedId still changes.
                if (attachments.get(i).id().equals(selectedId)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * Loads an observable of the attachments to be used by the presenter
     *
     * @return An observable that loads the presenter's attachment list
     */
    protected abstract Observable<List<PhotoAttachment>> loadAttachments();

    /**
     * Sets the photo attachment as selected
     */
    public void setSelectedAttachment(PhotoAttachment attachment) {
        this.selectedAttachment = attachment;
    }
}
