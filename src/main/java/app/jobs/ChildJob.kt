package app.jobs

/**
 * [Job] that can have a parent.
 */
interface ChildJob : Job {
    /**
     * Called when the parent [parentJob] is cancelling its children.
     */
    fun parentCancelled(parentJob: ParentJob)
}
