/*
 * View contract exposing only an optional screen title.
 */
package app.rfi.ui

interface ReviewerEntryView {

    val title: String?
}
