/*
 * Exposes a sheet's name and GUID, both as non-null strings.
 */
package app.issue.model

interface SheetInfo {
    fun sheetName(): String
    fun sheetGuid(): String
}
