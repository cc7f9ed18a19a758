/*
 * Tracks one project sync as a ProjectSyncState held in an RxJava 2 BehaviorSubject, which starts
 * and clears to an IDLE state with no project, no id and position -1. start replaces the whole
 * state with STARTING plus the project, its id and its list position. cancel, fail and finish copy
 * the current state and change only the stage, so the project data survives them. observeState
 * exposes every change as a Flowable that buffers under backpressure.
 */
package app.state

import com.evrinex.bim.docs.data.model.project.ProjectEntity
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.Flowable
class ProjectSyncStore : ClearableStore {

    private val idleState: ProjectSyncState = ProjectSyncState(ProjectSyncState.SyncStage.IDLE, null, null, -1)
    private val state: BehaviorSubject<ProjectSyncState> = BehaviorSubject.createDefault(idleState)

    override fun clear() {
        state.onNext(idleState)
    }

    fun cancel() {
        // The !! relies on the createDefault seed, since this class never completes or errors the
        // subject. For example, cancel after start(p, 3) keeps p and position 3.
        state.onNext(state.value!!.copy(syncStage = ProjectSyncState.SyncStage.CANCELED))
    }

    fun fail() {
        state.onNext(state.value!!.copy(syncStage = ProjectSyncState.SyncStage.FAILED))
    }

    fun observeState(): Flowable<ProjectSyncState> {
        return state.toFlowable(io.reactivex.BackpressureStrategy.BUFFER)
    }

    fun isFinished(): Boolean {
        return state.value!!.syncStage == ProjectSyncState.SyncStage.FINISHED
    }

    /**
     * FAILED counts as active, but IDLE, CANCELED and FINISHED do not. This class itself never
     * emits IN_PROGRESS.
     */
    fun isActive(): Boolean {
        val currentStage = state.value!!.syncStage
        return currentStage == ProjectSyncState.SyncStage.STARTING
                || currentStage == ProjectSyncState.SyncStage.IN_PROGRESS
                || currentStage == ProjectSyncState.SyncStage.FAILED
    }

    fun start(projectEntity: ProjectEntity, position: Int) {
        state.onNext(ProjectSyncState(
                syncStage = ProjectSyncState.SyncStage.STARTING,
                initialProject = projectEntity,
                projectId = projectEntity.id(),
                selectedProjectPosition = position
        ))
    }

    fun finish() {
        state.onNext(state.value!!.copy(syncStage = ProjectSyncState.SyncStage.FINISHED))
    }

    data class ProjectSyncState(
            val syncStage: SyncStage,
            val initialProject: ProjectEntity?,
            val projectId: String? = null,
            val selectedProjectPosition: Int = -1
    ) {
        enum class SyncStage {
            IDLE,
            STARTING,
            IN_PROGRESS,
            CANCELED,
            FINISHED,
            FAILED;
        }
    }
}
