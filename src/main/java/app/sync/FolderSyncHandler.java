/*
 * Handles DOWNLOAD_FOLDER_METADATA actions by walking a project's folder tree and storing every
 * folder it finds as a folder to sync. The action's data becomes a ProjectEntity. Root folders
 * come from the local repository or, when none are stored, from syncStore, and those are saved
 * first. The walk then fetches and saves each folder's children and removes the folder once it is
 * done. At the end it records a FOLDERS_METADATA status with an end time. Errors go to
 * SyncErrorHandler as pagination failures, and other action types pass through unchanged.
 */
package app.sync;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.model.action.ActionEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;
import com.evrinex.bim.docs.data.model.project.ProjectSyncStatusEntity;
import com.evrinex.bim.docs.data.model.project.SyncType;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.FolderToSyncEntity;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import app.network.NetworkStatus;
import rx.Observable;

public class FolderSyncHandler implements ActionSyncManager {

	/** The Sync store. */
	private final ProjectSelector syncStore;
	/** The Sync error sink. */
	private final NetworkStatus syncErrorSink;
	/** The Database helper. */
	private final DatabaseHelper database;
	/** The Data sync folder sync manager. */
	private final MetadataRepository folderDao;

	/**
	 * Instantiates a new Folder sync handler.
	 *
	 * @param syncStore     the sync store
	 * @param folderDao the data sync folder sync manager
	 * @param database      the database helper
	 * @param syncErrorSink the sync error sink
	 */
	public FolderSyncHandler(ProjectSelector syncStore,
	                         MetadataRepository folderDao,
	                         DatabaseHelper database,
	                         NetworkStatus syncErrorSink) {
		this.syncStore = syncStore;
		this.folderDao = folderDao;
		this.database = database;
		this.syncErrorSink = syncErrorSink;
	}

	/**
	 * Persist folders
	 */
	private void persistFolders(List<FolderEntity> folders) {
		// Converts each folder to a FolderToSyncEntity and saves the whole batch in one repository
		// call.
		List<FolderToSyncEntity> folderToSyncEntities = new ArrayList<>(folders.size());

		for (FolderEntity folder : folders) {
			folderToSyncEntities.add(FolderToSyncEntity.createFrom(folder));
		}

		folderDao.saveFoldersToSync(folderToSyncEntities);
	}

	/**
	 * Sync folder tree.
	 */
	private void syncFolderTree(ProjectEntity project, List<FolderEntity> rootFolders) {
		// push and pop use the deque as a stack, so the walk is depth first. Example: roots A and
		// B are pushed in that order, so B is popped and handled first.
		ArrayDeque<FolderEntity> foldersToSync = new ArrayDeque<>();
		for (FolderEntity rootFolder : rootFolders) {
			foldersToSync.push(rootFolder);
		}

		while (!foldersToSync.isEmpty()) {
			FolderEntity folder = foldersToSync.pop();
			timber.log.Timber.d("Syncing folder: %s parent: %s", folder.urn(), folder.parentUrn());

			// Blocks until the first emission of subfolders, so the whole tree walk runs
			// synchronously on the caller's thread.
			List<FolderEntity> subFolders = folderDao.fetchSubFolders(folder).toBlocking().first();

			for (FolderEntity subFolder : subFolders) {
				foldersToSync.push(subFolder);
			}
			if (subFolders.size() > 0) {
				persistFolders(subFolders);
			}
			// A folder is removed only after its children have been queued and saved.
			folderDao.removeFolder(folder);
		}

		// The status is written only after the whole tree has been walked; an exception during the
		// walk ends before this step.
		syncStore.saveSyncStatus(ProjectSyncStatusEntity.builder()
				.setProjectId(project.id())
				.setSyncTypeRaw(SyncType.FOLDERS_METADATA.getValue())
				.setEndTime(System.currentTimeMillis())
				.build());
		timber.log.Timber.d("Sync finished");
	}

	private Observable<ActionEntity> syncFolderMetadata(ActionEntity actionEntity) {
		final ProjectEntity project = ProjectEntity.create(actionEntity.data().value());

		return fetchFolders(project)
				.map(rootFolders -> { // complete sync
					syncFolderTree(project, rootFolders);
					return actionEntity;
				})
				.onErrorResumeNext(e -> handleSyncFailure(e, actionEntity)); // handle error
	}

	private Observable<ActionEntity> handleSyncFailure(Throwable e, ActionEntity action) {
		return SyncErrorHandler.propagateError(database, e,
				SyncType.FOLDERS_METADATA.getValue(), action,
				DatabaseHelper.FailedActionType.PAGINATION_FAILURE);
	}

	@NonNull
	private Observable<List<FolderEntity>> fetchFolders(ProjectEntity project) {
		// first() takes a single snapshot of the stored roots. An empty list triggers the remote
		// folder tree fetch, and the fetched folders are saved before being emitted.
		return folderDao.observeRootFolders(project.id())
				.first()
				.switchMap(rootFolders ->
						rootFolders.size() > 0 ? Observable.just(rootFolders) :
								syncStore.folderTreeFor(project.id()).map(folders -> {
									// update local database
									persistFolders(folders);
									return folders;
								}));
	}

	/**
	 * Only DOWNLOAD_FOLDER_METADATA does any work; every other action is emitted back unchanged.
	 */
	@Override
	public Observable<ActionEntity> sync(ActionEntity action) {
		switch (action.getActionType()) {
			case DOWNLOAD_FOLDER_METADATA:
				return syncFolderMetadata(action);
			default:
				return Observable.just(action);
		}
	}
}
