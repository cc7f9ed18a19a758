package app.checklist

import com.evrinex.bim.docs.data.model.base.subject.BasePublishedSubject

/**
 * Used for notifying about downloading and downloaded new checklist instances.
 */

open class DownloadingStatusSubject : BasePublishedSubject<DownloadStatus>()
