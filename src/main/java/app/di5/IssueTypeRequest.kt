package app.di5

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest
import com.evrinex.bim.docs.data.model.issue.entity.IssueTypeEntity

/**
 * The [IssueTypeRequest] should be used to access the issueTypes data layer.
 */
class IssueTypeRequest : ResultRequest<IssueTypeEntity>()
