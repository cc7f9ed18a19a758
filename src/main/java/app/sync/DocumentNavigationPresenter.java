/*
 * Finds the previous and next viewable documents around a current file and relays navigation state
 * and chosen documents to subscribers. getAdjacentDocuments picks a file list by the storage type
 * set through setStorageType and keeps only files the offline repository reports as viewable, then
 * sorts them. It recomputes the neighbours whenever the list, the offline records or the offline
 * flag emits. A BehaviorSubject replays the latest NavigationState with its SheetTarget, starting
 * at IDLE, while a PublishSubject carries direction-and-file results only to current subscribers.
 * setStorageType must run before getAdjacentDocuments, and again after clear.
 */
package app.sync;

import app.state.ClearableStore;
import app.state.ConnectivityMonitor;
import app.storage.StorageType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordsMap;
import com.evrinex.bim.docs.data.model.viewer.SheetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.FileUtils;

import rx.Observable;

public class DocumentNavigationPresenter implements ClearableStore {
    private final MetadataRepository navigationRepo;
    private final ConnectivityMonitor connectivityMonitor;
    private final OfflineRecordRepository fileRepo;

    /**
     * Null until setStorageType is called and again after clear. getAdjacentDocuments switches on
     * it, and switching on a null enum throws NullPointerException.
     */
    private StorageType storageType;

    /**
     * Not replayed: a subscriber only sees documents published after it subscribes. resetState
     * pushes null into it, so subscribers must accept null items.
     */
    private rx.subjects.PublishSubject<Pair<NavigationDirection, FileEntity>> documentSubject;
    /**
     * Always holds a latest value, so a new subscriber at once receives the current state; it
     * starts as IDLE with no sheet target.
     */
    private rx.subjects.BehaviorSubject<Pair<NavigationState, SheetTarget>> stateSubject;

    public DocumentNavigationPresenter(final MetadataRepository navigationRepo,
                                       final ConnectivityMonitor connectivityMonitor,
                                       final OfflineRecordRepository fileRepo) {
        this.navigationRepo = navigationRepo;
        this.connectivityMonitor = connectivityMonitor;
        this.fileRepo = fileRepo;
        this.storageType = null;
        this.documentSubject = rx.subjects.PublishSubject.create();
        this.stateSubject = rx.subjects.BehaviorSubject.create(new Pair<>(NavigationState.IDLE, null));
    }

    @NonNull
    private List<FileEntity> filterAvailableFiles(final List<FileEntity> files) {
        final List<FileEntity> fileEntities = new ArrayList<>();
        for (FileEntity file : files) {
            if (fileRepo.isLmvViewable(file)) {
                fileEntities.add(file);
            }
        }
        Collections.sort(fileEntities);
        return fileEntities;
    }

    /**
     * The returned pair is (next, previous): first is next. It returns null when the current urn
     * is absent from the list, and either side is null when there is no neighbour. Example with
     * sorted urns A, B, C, D and current B: online gives (C, A). Offline with only D synced gives
     * (D, null), because C is skipped and A has no synced record.
     */
    private static Pair<FileEntity, FileEntity> findAdjacentDocuments(final FileEntity currentFile,
                                                                      final List<FileEntity> files,
                                                                      final OfflineFilesRecordsMap offlineRecords,
                                                                      final Boolean offlineOnlyMode) {
        int index = -1;

        // Locate this document in the list
        final int size = files.size();
        for (int i = 0; i < size; i++) {
            // Matching is by urn, so the current file need not be the same instance; if urns
            // repeat, the first match wins.
            if (files.get(i).urn().equals(currentFile.urn())) {
                index = i;
                break;
            }
        }

        if (index == -1) {
            return null;
        }

        /*
         * In offline mode, only return documents that are downloaded
         */
        if (!offlineOnlyMode) {
            FileEntity nextFile = null;
            FileEntity prevFile = null;
            // These bounds checks keep the list ends from indexing out of range: the last file
            // gets no next and the first gets no previous.
            if (index < size - 1) {
                nextFile = files.get(index + 1);
            }
            if (index > 0) {
                prevFile = files.get(index - 1);
            }
            return new Pair<>(nextFile, prevFile);
        } else {
            FileEntity nextFile = null;
            FileEntity prevFile = null;
            // Walks forward past files that have no record or whose record is not SYNCED. For the
            // first synced one it returns FileUtils.applyOfflineRecord of that file and record,
            // not the listed entity itself.
            for (int i = index + 1; i < size; i++) {
                final OfflineFilesRecordEntity record = offlineRecords
                        .get(files.get(i).urn());
                if (record != null
                        && record.getSyncStatus() == SyncStatus.SYNCED) {
                    nextFile = FileUtils.applyOfflineRecord(files.get(i), record);
                    break;
                }
            }
            // Same scan going backwards to find the previous downloaded file.
            for (int i = index - 1; i >= 0; i--) {
                final OfflineFilesRecordEntity record = offlineRecords
                        .get(files.get(i).urn());
                if (record != null
                        && record.getSyncStatus() == SyncStatus.SYNCED) {
                    prevFile = FileUtils.applyOfflineRecord(files.get(i), record);
                    break;
                }
            }
            return new Pair<>(nextFile, prevFile);
        }
    }

    @Override
    public void clear() {
        this.storageType = null;
        resetState();
    }

    public Observable<Pair<NavigationState, SheetTarget>> stateObservable() {
        return stateSubject;
    }

    public Observable<Pair<NavigationDirection, FileEntity>> documentObservable() {
        return documentSubject;
    }

    public Observable<List<FileEntity>> listFolderFiles(@NonNull final FileEntity file) {
        return navigationRepo
                .getFilesInFolder(file.folderUrn());
    }

    public Observable<Pair<FileEntity, FileEntity>> getAdjacentDocuments(@NonNull final FileEntity currentFile) {
        final Observable<List<FileEntity>> files;
        // STORAGE lists the current file's folder, DOWNLOADS all files from the offline
        // repository, and EXTERNAL nothing. Any other type logs an error and also yields an empty
        // list. With an empty list the current urn cannot be found, so findAdjacentDocuments
        // returns null.
        switch (getStorageType()) {
            case STORAGE:
                files = listFolderFiles(currentFile);
                break;
            case DOWNLOADS:
                files = fileRepo.getAllFiles();
                break;
            case EXTERNAL:
                files = Observable
                        .just(new ArrayList<>());
                break;
            default:
                timber.log.Timber.e("Storage type %s doesn't support Document Navigation correctly", getStorageType().name());
                files = Observable
                        .just(new ArrayList<>());
        }

        // combineLatest emits only after all three sources have emitted once, then again on each
        // emission from any of them. A change of offline mode or of the offline records therefore
        // recomputes the neighbours. Each emitted pair can be null when the current file is
        // missing from the filtered list.
        return Observable
                .combineLatest(files
                                .map(this::filterAvailableFiles),
                        fileRepo.getAllOfflineRecords(),
                        connectivityMonitor.offlineStream(),
                        (allFiles, offlineRecords, offlineOnlyMode) ->
                                findAdjacentDocuments(currentFile,
                                        allFiles,
                                        offlineRecords,
                                        offlineOnlyMode)
                );
    }

    public StorageType getStorageType() {
        return storageType;
    }

    /**
     * Publishes IDLE with no sheet and a null document, so subscribers of both streams must handle
     * null values.
     */
    public void resetState() {
        stateSubject.onNext(new Pair<>(NavigationState.IDLE, null));
        documentSubject.onNext(null);
    }

    public void publishState(@NonNull final NavigationState state,
                             final SheetTarget sheetTarget) {
        stateSubject.onNext(new Pair<>(state, sheetTarget));
    }

    public void publishDocument(@Nullable final Pair<NavigationDirection, FileEntity> result) {
        documentSubject.onNext(result);
    }

    public void setStorageType(final StorageType storageType) {
        this.storageType = storageType;
    }

    public enum NavigationState {
        IDLE,
        PREV_NEXT_DOCUMENTS_REQUEST,
        NEXT_DOCUMENT_AVAILABLE,
        PREV_DOCUMENT_AVAILABLE,
        CHANGE_DOCUMENT_REQUIRED,
        CHANGE_DOCUMENT_IN_PROGRESS
    }

    public enum NavigationDirection {
        NONE,
        NEXT,
        PREVIOUS
    }

    /**
     * Built from either a urn and a name or a SheetEntity. Whichever constructor is used, the
     * other fields stay null, so getSheet returns null for urn-based targets and getName returns
     * null for sheet-based ones.
     */
    public static class SheetTarget {
        private SheetEntity sheet;
        private String urn;
        private String name;

        public SheetTarget(String urnIn, String nameIn) {
            urn = urnIn;
            name = nameIn;
        }

        public String getName() {
            return name;
        }

        public SheetEntity getSheet() {
            return sheet;
        }

        public SheetTarget(SheetEntity sheetIn) {
            sheet = sheetIn;
        }
    }
}
