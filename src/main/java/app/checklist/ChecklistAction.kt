/*
 * Enumerates checklist menu actions, each paired with an integer value; CANCEL uses -1.
 */
package app.checklist

enum class ChecklistAction(val value: Int) {
    SELECT_CHECKLIST(0),
    DOWNLOAD(1),
    REMOVE_FROM_DEVICE(2),
    CANCEL(-1)
}
