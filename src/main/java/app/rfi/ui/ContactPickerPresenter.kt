/*
 * Presenter contract for choosing one contact, optionally preselected by id, and submitting it.
 */
package app.rfi.ui

import app.reviewer.ui.NameListAdapter
import rfi.presenter.Presenter

interface ContactPickerPresenter: Presenter<ContactPickerView>, NameListAdapter.SelectionListener {

    val id: String?

    fun submitSelection()

    fun attach(v: ContactPickerView, id: String?)
}
