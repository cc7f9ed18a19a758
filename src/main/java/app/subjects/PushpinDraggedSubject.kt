package app.subjects

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import com.evrinex.bim.docs.data.model.issue.entity.attributes.PushpinDraggedAnalytics

/** A subject which emits [PushpinDraggedAnalytics] values. */
class PushpinDraggedSubject : BaseSubject<PushpinDraggedAnalytics>()
