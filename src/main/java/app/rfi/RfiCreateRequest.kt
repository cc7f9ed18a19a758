/*
 * Result request whose result is an IssueStatusItem of RfiV2Status, built with an app context
 * provider. Its nested enum lists the single action CREATE_RFI.
 */
package app.rfi

import app.assignee.AppContextProvider
import com.evrinex.bim.docs.data.model.base.subject.ResultRequest
import com.evrinex.rfi.model.RfiV2Status
import subjects.RequestSubjectHolder

class RfiCreateRequest(
    private val appContextProvider: AppContextProvider
) : ResultRequest<IssueStatusItem<RfiV2Status>>(), RequestSubjectHolder {

    enum class RfiAction {
        CREATE_RFI
    }
}
