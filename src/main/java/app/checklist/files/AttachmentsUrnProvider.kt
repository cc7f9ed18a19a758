/*
 * Declares one source for a list of attachment URN strings.
 */
package app.checklist.files

interface AttachmentsUrnProvider {
    fun attachmentsUrnList(): List<String>
}
