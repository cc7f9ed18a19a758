/*
 * Gives SyncStatus values their own subject type, built on BasePublishedSubject and adding no
 * members.
 */
package app.checklist

import com.evrinex.bim.docs.data.model.base.subject.BasePublishedSubject

open class SyncStatusSubject : BasePublishedSubject<SyncStatus>()
