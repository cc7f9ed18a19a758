package app.subjects

import com.evrinex.bim.docs.data.model.attachments.SnapshotUpdatedAnalytics
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject

/** A subject which emits [SnapshotUpdatedAnalytics] values. */
class SnapshotUpdatedSubject : BaseSubject<SnapshotUpdatedAnalytics>()
