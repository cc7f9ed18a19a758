package app.subjects

import androidx.core.util.Pair
import com.evrinex.bim.docs.data.model.base.subject.BaseSubject
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity
import com.evrinex.bim.docs.data.model.issue.request.BaseIssueRequestData

/** A subject which emits pairs of [BaseIssueRequestData], [BaseIssueEntity] values: an issue update and the issue it changes. */
class UserSubject : BaseSubject<Pair<BaseIssueRequestData, BaseIssueEntity>>()
