/*
 * Describes a project file: a non-null URN, a nullable title, name and version numbers, and a
 * setSelectedSheet that returns a ProjectFile.
 */
package app.issue.model

interface ProjectFile {
    fun latestVersion(): Int?
    fun getUrn(): String
    fun getTitle(): String?
    fun getName(): String?
    fun getRevisionNumber(): Int?
    fun setSelectedSheet(sheetGuid: String): ProjectFile
}
