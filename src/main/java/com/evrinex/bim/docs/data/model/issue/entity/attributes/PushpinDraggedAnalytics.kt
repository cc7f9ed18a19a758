/*
 * Carries a project id, an issue id and an optional Throwable stored as errorCode for one pushpin
 * drag; with JvmOverloads, Java callers of create can leave out the Throwable.
 */
package com.evrinex.bim.docs.data.model.issue.entity.attributes

class PushpinDraggedAnalytics(val projectId: String,
                              val issueId: String,
                              val errorCode: Throwable? = null) {

    companion object {
        @JvmOverloads
        fun create(projectId: String, issueId: String, errorCode: Throwable? = null): PushpinDraggedAnalytics {
            return PushpinDraggedAnalytics(projectId, issueId, errorCode)
        }
    }
}
