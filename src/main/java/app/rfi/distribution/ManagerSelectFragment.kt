/*
 * Shows a single-select contact list and delegates loading, selection and submission to an
 * injected ContactPickerPresenter, which calls back through ContactPickerView. A manager id saved
 * in onSaveInstanceState is read back in onCreate and passed to presenter.attach in onCreateView,
 * so onCreate must run first. The presenter then pushes contacts and the submit state back to this
 * fragment. Tapping the submit menu item asks the presenter to submit, and onDestroyView detaches
 * it.
 */
package app.rfi.distribution

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.issue.model.AssigneeInfo
import app.reviewer.ui.NameListAdapter
import com.evrinex.bim360.docs.R
import app.rfi.ui.ContactPickerPresenter
import app.rfi.ui.ContactPickerView
import app.ui.BaseToolbarFragment
import logging.AppLogger
import org.koin.core.component.inject

class ManagerSelectFragment : BaseToolbarFragment(), ContactPickerView {

    /**
     * The argument bundle is empty because this screen needs no launch parameters.
     */
    companion object {
        @JvmStatic
        fun newInstance(): ManagerSelectFragment {
            val args = Bundle()
            val fragment = ManagerSelectFragment()
            fragment.arguments = args
            return fragment
        }

    }


    private val presenter: ContactPickerPresenter by inject()
    override lateinit var toolbar: Toolbar
    /**
     * Stays null until the options menu is created, so setSubmitVisible calls made before then
     * change nothing.
     */
    private var submitItem: MenuItem? = null

    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: NameListAdapter
    /**
     * Set only from saved state, so on first creation the presenter is attached with a null id.
     */
    private var managerId: String? = null


    /**
     * The presenter is attached at the end of onCreateView, after the adapter exists, so this
     * callback can use the adapter safely.
     */
    override fun showContacts(contacts: List<AssigneeInfo>?, listAlreadySelected: List<String>?) {
        adapter.setItems(contacts, listAlreadySelected)
    }


    override val menuResId: Int get() {
        return R.menu.submit_menu_fragment
    }

    override val title: String? get() = getString(R.string.rfi_manager)


    /**
     * The item is enabled or disabled rather than hidden, so it stays in the toolbar.
     */
    override fun setSubmitVisible(showSubmit: Boolean) {
        submitItem?.let {
            it.isEnabled = showSubmit
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            managerId = savedInstanceState.getString("manager_id")
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val toolbarMenu = toolbarMenu
        if (toolbarMenu != null) {
            submitItem = toolbarMenu.findItem(R.id.submit_menu_btn)
        } else {
            AppLogger.e("Null toolbar menu, should you use normal menu or both of them instead?")
        }
        // Submit starts enabled only when an id was restored; on a first open it stays disabled
        // until the presenter enables it.
        setSubmitVisible(managerId != null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_manager_select, container, false)

        toolbar = view.findViewById(R.id.toolbar)

        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context!!)

        // The presenter is passed to the adapter, so taps on list rows reach the presenter
        // directly.
        adapter = NameListAdapter(context!!, presenter)
        adapter.setSingleSelect(true)
        recyclerView.adapter = adapter

        setupToolbar()
        setHasOptionsMenu(true)


        // Attach comes last so that the views and the adapter are ready for the presenter's
        // callbacks.
        presenter.attach(this, managerId)


        return view
    }


    override fun onDestroyView() {
        // Detaching before super stops presenter callbacks from reaching views that are being
        // destroyed.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.submit_menu_btn) {
            presenter.submitSelection()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter's id is saved rather than the managerId field, so a selection made after
        // the last restore is kept.
        outState.putString("manager_id", presenter.id)
    }


}
