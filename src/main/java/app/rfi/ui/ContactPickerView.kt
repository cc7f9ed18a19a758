package app.rfi.ui

import app.issue.model.Assignee2

interface ContactPickerView {
    /**
     * listAlreadySelected holds the ids to show as already chosen.
     */
    fun showContacts(list: List<Assignee2>?, listAlreadySelected: List<String>?)

    fun setSubmitVisible(showSubmit: Boolean)
}
