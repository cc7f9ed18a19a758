/*
 * Presenter for the recently viewed list. Once a view attaches, it asks that view how many files
 * to show. It then combines the recent-files stream for the file from fileRepo with the offline
 * stream and passes each list to the view. The latest Boolean from that pairing decides what
 * openFile does after logging the open: either show a toast or publish the file through fileRepo.
 * Errors from the combined stream go to ErrorHandler as external-service errors.
 */
package app.filelist;

import app.sync.MetadataRepository;
import app.state.ConnectivityMonitor;
import app.state.ViewerState;

import R.BasePresenter;

import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.storage.FileEntity;

import java.util.List;

import app.util.AppUtils;
import app.util.ErrorHandler;
import app.res.ResourceIds;
import app.di7.ViewerAnalyticsTracker;
import errors.ErrorInfo;

import rx.Observable;

public class RecentlyViewedPresenter extends BasePresenter<RecentlyViewedView> {

    private MetadataRepository recentFilesRepo;
    private ViewerState fileRepo;
    private ConnectivityMonitor userRepo;
    private ViewerAnalyticsTracker fileManager;

    /**
     * Holds the latest Boolean paired in from userRepo.offlineStream(). It is false until the
     * first result arrives, so openFile publishes the file until then.
     */
    private boolean hasMoreItems;

    public RecentlyViewedPresenter(MetadataRepository recentFilesRepo, ViewerState fileRepo,
                                   ConnectivityMonitor userRepo, ViewerAnalyticsTracker fileManager) {
        this.recentFilesRepo = recentFilesRepo;
        this.fileRepo = fileRepo;
        this.userRepo = userRepo;
        this.fileManager = fileManager;
    }

    @Override
    public void attachView(RecentlyViewedView mvpView) {
        super.attachView(mvpView);

        loadRecentFiles();
    }

    private void loadRecentFiles() {
        // With no view attached, or a count of zero or less, nothing is requested, and
        // hasMoreItems keeps its last value.
        int numRecentFields = isViewAttached() ? getMvpView().getRecentCount() : 0;
        if (numRecentFields <= 0) {
            return;
        }

        // Each result pairs the recent-files list for the current project with the Boolean from
        // userRepo.offlineStream().
        Observable<Pair<List<FileEntity>, Boolean>> filesRequests =
                Observable.combineLatest(recentFilesRepo.getRecentFiles(fileRepo.getFile(), numRecentFields),
                        userRepo.offlineStream(),
                        Pair::new);

        // combineLatest emits only after both streams have produced a value, and then again
        // whenever either one changes. The view may therefore receive the same list again when
        // only the offline Boolean changes.
        attachSubscription(filesRequests
                .compose(AppUtils.getIoMainTransformer())
                .subscribe(this::onFilesLoaded, this::onLoadError));
    }

    private void onFilesLoaded(Pair<List<FileEntity>, Boolean> filesInfo) {
        List<FileEntity> files = filesInfo.first;
        // This value is stored even when no view is attached, so openFile always sees the newest
        // one.
        hasMoreItems = filesInfo.second;

        if (isViewAttached()) {
            getMvpView().showFiles(files);
        }
    }

    /**
     * Every failure of the combined stream is reported with the error_loading_files message under
     * the external-service category.
     */
    private void onLoadError(Throwable throwable) {
        ErrorHandler.showErrorOnView(
                this, throwable, ResourceIds.error_loading_files,
                ErrorInfo.ErrorCategory.EXTERNAL_SERVICE_ERROR);
    }

    /**
     * Tracking runs before the check, so every tap is recorded whether or not the file is then
     * published.
     */
    public void openFile(FileEntity file) {
        // analytics
        fileManager.trackFileOpened(file);

        if (hasMoreItems) {
            // there are too many to show. Ask user to go to file list
            if (isViewAttached()) {
                getMvpView().showToast(ResourceIds.open_in_toolbar_button);
            }
        } else {
            // open file
            fileRepo.publishFile(file);
        }
    }
}
