package app.briberia

import timber.log.Timber
import app.sync.SyncActionQueue
import com.evrinex.bim.docs.data.local.db.DatabaseHelper
import com.evrinex.bim.docs.data.model.action.ActionEntity
import rx.Observable
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicReference

/**
 * One queue per issue. Dispatch is gated by the state: only READY lets an action through, BUSY
 * means the head action is in flight, and HALTED stops the queue until something resets it.
 */
class IssueActionQueue(
    val issueId: String,
    dbHelper: DatabaseHelper,
    private val getActionResult: (String) -> ActionResult?,
    private val onQueueEmpty: (String) -> Unit
) : SyncActionQueue(dbHelper) {

    private val queueState: AtomicReference<QueueState> = AtomicReference(QueueState.READY)
    private var observed = false
        private set

    enum class QueueState {
        READY, BUSY, HALTED
    }

    /**
     * Result of an action dispatched to the ActionQueue
     */
    enum class ActionResult {
        SUCCESS,
        FAILURE
    }

    /**
     * Counts the attachment creation actions in the queue.
     */
    private fun countAttachmentActions(): Int = queue.count { it.isCreateIssueAttachment() }

    /**
     * Resets the queue state to READY. If there are more actions to process, then invoke
     * dispatchTopAction() to process them.
     *
     * @param action the action that was processed successfully.
     */
    fun onActionSucceeded(action: ActionEntity) {
        Timber.Forest.d("Last action invoked was successful: id = %s; type = %s; issueId = %s; data = %s",
            action.id(), action.actionType(), issueId, action.data())
        // Resume processing by setting the state to READY, subsequent action dispatches will go through.
        setReady()
        // If there are more actions, then process them.
        if (!isEmpty) dispatchTopAction()
    }

    /**
     * Ask to process the top action in the queue.  Caller is responsible to make sure that the
     * queue is not empty before invoking this method.
     */
    fun dispatchTopAction() {
        // Throws NoSuchElementException on an empty deque, so callers check isEmpty first.
        queue.first.let { action ->
            Timber.Forest.d("Dispatching top action: id = %s; type = %s; issueId = %s; data = %s",
                action.id(), action.actionType(), issueId, action.data())
            updates.onNext(action)
        }
    }

    fun setBusy() {
        Timber.Forest.d("Queue reset to BUSY state")
        queueState.set(QueueState.BUSY)
    }

    fun setHalted() {
        Timber.Forest.d("Queue reset to HALTED state")
        queueState.set(QueueState.HALTED)
    }

    fun setReady() {
        Timber.Forest.d("Queue reset to READY state")
        queueState.set(QueueState.READY)
    }

    val isObserved: Boolean
        get() = observed

    val isBusy: Boolean
        get() = queueState.get().let { it == QueueState.BUSY }

    /**
     * Adds the action to the top of the queue. When an attachment is added while the queue is not
     * BUSY, all attachment and issue creation actions are moved to the top of the queue and the
     * queue state is reset to READY.
     *
     * @param action
     */
    @Suppress("RedundantVisibilityModifier")
    public override fun addFirst(action: ActionEntity) {
        super.addFirst(action)
        // Skipped while BUSY, so the head action that is in flight is never moved.
        if (!isBusy && action.isCreateIssueAttachment()) {
            synchronized(queue) {
                // Reorder the queue so that all attachment and issue creation actions are at the
                // top of the queue, in timestamp order.
                queue.filter { it.isCreateIssueAttachment() || it.isCreateIssue() }
                    .sortedWith(ActionEntity.getTimestampComparator())
                    .let { list ->
                        queue.removeAll(list)
                        // Re-adding the sorted list in reverse puts it at the front in ascending
                        // order. For example, sorted [a, b, c] is added as c, then b, then a,
                        // giving a, b, c at the top.
                        list.asReversed().forEach { queue.addFirst(it) }
                    }
                // This also lifts a HALTED state, so a newly added attachment restarts a stopped
                // queue.
                setReady()
            }
        }
        Timber.Forest.d("Added action to top of queue: id = %s; type = %s; issueId = %s; data = %s",
            action.id(), action.actionType(), issueId, action.data())
    }

    /**
     * @param action
     */
    @Suppress("RedundantVisibilityModifier")
    public override fun addLast(action: ActionEntity) {
        super.addLast(action)
        Timber.Forest.d("Added action to queue: id = %s; type = %s; issueId = %s; data = %s",
            action.id(), action.actionType(), issueId, action.data())
    }

    /**
     * @return a boolean flag to determine if it is safe to dispatch the next action, true when the
     * queue is in READY state.
     */
    override fun canProcess(): Boolean = queueState.get().let { it == QueueState.READY }

    /**
     * Overrides the normal observe2() in order to mark the queue as observed.
     */
    override fun observe2(): Observable<ActionEntity> {
        // Set before subscribing, so isObserved is already true when the first item arrives.
        observed = true
        return super.observe2()
    }

    /**
     * Intercepts the onDequeued() method in order to reset the queue state to BUSY.
     *
     * @param action
     */
    override fun onDequeued(action: ActionEntity) {
        // Each dequeue blocks further peeks until a result moves the state on again.
        queueState.set(QueueState.BUSY)
    }

    @Throws(IllegalStateException::class)
    override fun peek2(): ActionEntity {
        // peek only hands out the head while READY. In any other state it throws instead of
        // returning null.
        if (!canProcess()) throw IllegalStateException("Queue not ready yet!")
        return super.peek2()
    }

    override fun removeItem(action: ActionEntity): Boolean {
        Timber.Forest.d("Deleting action: id = %s; type = %s; issueId = %s; data = %s",
            action.id(), action.actionType(), issueId, action.data())
        val removed = super.removeItem(action)
        // A FAILURE result is handled as a failed action; a SUCCESS result or no result at all
        // lets the queue go on with the next action.
        val actionEvent = getActionResult.invoke(action.id())

        // The result is looked up after the item is removed, so the checks in onActionFailed see
        // the queue without it.
        when (actionEvent) {
            ActionResult.FAILURE -> onActionFailed(action)
            else -> onActionSucceeded(action) // SUCCESS or no result
        }

        // Only a READY queue reports itself empty. A queue halted by a failure stays registered
        // even when nothing is left in it.
        if (isEmpty && canProcess()) onQueueEmpty.invoke(issueId)
        return removed
    }

    fun removeActions(actionIds: List<String>) {
        // Builds a new deque that keeps the remaining actions in their order. Unknown IDs are
        // ignored.
        queue = ArrayDeque(queue.filter { it.id() !in actionIds })
    }

    /**
     * Returns the IDs of the queued actions to be deleted. If the queue state is busy, the top
     * action is still being processed and is left out.
     *
     * @return list of the action IDs to be deleted
     */
    fun getPendingActionIds(): List<String> {
        return when (queueState.get()) {
            // The head of a BUSY queue is still being processed, so it is not offered for
            // deletion.
            QueueState.BUSY -> queue.drop(1).map { it.id() }
            else -> queue.map { it.id() }
        }
    }

    fun onActionFailed(action: ActionEntity) {
        Timber.Forest.d("Last action invoked has failed: id = %s; type = %s; issueId = %s; data = %s",
            action.id(), action.actionType(), issueId, action.data())
        // A failed attachment only halts the queue when no other attachment actions remain.
        // Otherwise processing continues with the next action.
        if (action.isCreateIssueAttachment() && countAttachmentActions() != 0) {
            setReady()
        } else {
            setHalted()
        }
    }
}
