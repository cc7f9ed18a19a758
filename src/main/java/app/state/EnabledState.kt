/*
 * Issue state carrying the file, issue type and issue id passed to IssueCreationStore.enable;
 * getEnabledState hands it back unchanged.
 */
package app.state

import com.evrinex.bim.docs.data.model.issue.IssueType
import com.evrinex.bim.docs.data.model.storage.FileEntity

data class EnabledState(
        val fileEntity: FileEntity,
        val issueType: IssueType,
        val issueId: String
) : IssueState() {

    override fun toString(): String =
            "Enabled(fileEntity=$fileEntity, issueType=$issueType, issueId=$issueId)"
}
