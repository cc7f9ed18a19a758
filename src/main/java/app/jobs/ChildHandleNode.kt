/*
 * Links a child job to its parent. Invoking it reports the parent's cancellation to the child, and
 * childCancelled passes a child's failure up to the parent.
 */
package app.jobs

/**
 * Points to its parent [Job].
 */
internal class ChildHandleNode(child: ChildJob) : NodeBase(), ChildHandle {
    override val parent: Job get() = job
    override fun invoke(cause: Throwable?) = childJob.parentCancelled(job)
    override fun childCancelled(cause: Throwable) = job.childCancelled(cause)
    override val onCancelling get() = true
    @JvmField
    val childJob: ChildJob = child
}
