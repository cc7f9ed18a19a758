package app.jobs

/**
 * Link between a parent and an attached child that carries cancellation upward.
 */
interface ChildHandle : JobHandle {
    /** The parent [Job] this child was attached to via [Job.attachChild]. */
    val parent: Job?

    /**
     * Child was cancelled with a cause.
     */
    fun childCancelled(cause: Throwable): Boolean
}
