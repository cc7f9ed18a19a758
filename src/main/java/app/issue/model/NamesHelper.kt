package app.issue.model

interface NamesHelper {

    /**
     * May return null, even though Assignee2.nameRaw is non-null.
     */
    fun nameOf(assignee: Assignee2): String?

}
