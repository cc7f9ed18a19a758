/*
 * View contract that shows contacts with preselected ids and toggles submit.
 */
package app.rfi.ui

import app.issue.model.AssigneeInfo

interface ContactPickerView {
    fun showContacts(list: List<AssigneeInfo>?, listAlreadySelected: List<String>?)

    fun setSubmitVisible(showSubmit: Boolean)
}
