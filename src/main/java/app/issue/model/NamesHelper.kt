package app.issue.model

interface NamesHelper {

    /**
     * May return null, even though AssigneeInfo.nameRaw is non-null.
     */
    fun nameOf(assignee: AssigneeInfo): String?

}
