package j4

import R.BasePresenter
import app.issue.di.ProjectSyncView
import app.scheduling.MainScheduler
import app.state.ProjectSyncStore
import app.threading.SchedulersIo
import javax.inject.Inject
import logging.Logger
import sync.ProjectSyncManager

/**
 * Prepares a project for offline use once it is chosen in the project list. A sync that the
 * [ProjectSyncStore] reports as starting is run here; the view shows the project's name and the
 * progress, and a failure asks the user to confirm before going back to the list. A finished sync
 * is picked up by the screen that selects the project.
 */
class ProjectSyncPresenter @Inject constructor(
    private val syncStore: ProjectSyncStore,
    private val syncManager: ProjectSyncManager
) : BasePresenter<ProjectSyncView>() {

    override fun attachView(mvpView: ProjectSyncView) {
        super.attachView(mvpView)
        attachSubscription(
            syncStore.observeState()
                .subscribeOn(SchedulersIo.io())
                .observeOn(MainScheduler.mainThread())
                .distinctUntilChanged()
                .subscribe({ onSyncStateChanged(it) }, { onSyncError(it) })
        )
    }

    /**
     * The user confirmed the failure dialog: the sync is dropped and the project list shows again.
     */
    fun onDialogConfirmed() {
        syncStore.clear()
    }

    private fun onSyncStateChanged(state: ProjectSyncStore.ProjectSyncState) {
        if (!isViewAttached) {
            return
        }
        when (state.syncStage) {
            ProjectSyncStore.ProjectSyncState.SyncStage.STARTING -> {
                state.initialProject?.let { mvpView.showProjectName(it.name()) }
                mvpView.setProgress(0)
                state.projectId?.let { startSync(it) }
            }
            ProjectSyncStore.ProjectSyncState.SyncStage.FAILED -> mvpView.showConfirmDialog()
            else -> Unit
        }
    }

    private fun startSync(projectId: String) {
        attachSubscription(
            syncManager.observeSyncProgress(projectId)
                .subscribeOn(SchedulersIo.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({ progress -> onProgress(progress) }, { onSyncError(it) })
        )
        attachSubscription(
            syncManager.syncProject(projectId)
                .subscribeOn(SchedulersIo.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe({ synced -> onSyncDone(synced) }, { error -> onSyncFailed(error) })
        )
    }

    private fun onProgress(progress: Int) {
        if (isViewAttached) {
            mvpView.setProgress(progress)
        }
    }

    private fun onSyncDone(synced: Boolean) {
        if (synced) {
            syncStore.finish()
        } else {
            syncStore.fail()
        }
    }

    private fun onSyncFailed(error: Throwable) {
        onSyncError(error)
        syncStore.fail()
    }

    private fun onSyncError(error: Throwable) {
        Logger.error(error, "Project sync failed")
    }
}
