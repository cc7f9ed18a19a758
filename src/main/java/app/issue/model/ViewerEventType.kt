package app.issue.model

/**
 * An event of the viewer session, as emitted by [ViewerStateManager.observeEvents].
 */
interface ViewerEventType
