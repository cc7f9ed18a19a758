/*
 * A base list-picker screen: it inflates a layout holding a toolbar and a RecyclerView, builds a
 * NameListAdapter backed by the injected CacheService, and attaches itself to that service with
 * its list type, source and any co-reviewer and distribution-list names already chosen. Subclasses
 * must assign listType and source in onCreate, before onCreateView reads them. Selections survive
 * recreation: onSaveInstanceState writes the presenter's current lists, and onCreate reads them
 * back. The menu action, back presses and detach on view teardown all go to the same presenter.
 */
package app.reviewer.ui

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
import app.ids.LayoutIds
import app.ids.MenuIds
import app.ids.StringIds
import app.ui.BaseToolbarFragment
import logging.Logger
import org.koin.android.ext.android.getKoin
import rfi.BackPressHandler
import rfi.edit.CacheService
import rfi.edit.CacheServiceImpl
import rfi.edit.SelectionView

abstract class BaseSelectionFragment
    : BaseToolbarFragment(), SelectionView, BackPressHandler {
    // Resolved lazily from Koin on first access, so every use below goes to the same CacheService
    // instance.
    protected val presenter: CacheService by getKoin().inject()

    companion object {}
    // lateinit and never set here, so a subclass that leaves it unassigned makes onCreateView
    // throw UninitializedPropertyAccessException at attach.
    protected lateinit var source: CacheServiceImpl.Source
    override lateinit var toolbar: Toolbar
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var listType: CacheServiceImpl.ListType
    protected lateinit var adapter: NameListAdapter
    // Null means no selection came from arguments or saved state; subclasses then use the
    // selection the presenter passes to populate.
    protected var coReviewers: List<String>? = null
    protected var distributionList: List<String>? = null
    private var menuItem: MenuItem? = null

    override val menuResId: Int get() {
        return MenuIds.c
    }

    override fun provideAdapter(): NameListAdapter {
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation, using the same keys that onSaveInstanceState writes.
        savedInstanceState?.let {
            coReviewers = it.getStringArrayList("list_co_reviewers")
            distributionList = it.getStringArrayList("list_distribution_list")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // toolbarMenu comes from the base class; when it is null the error is logged and menuItem
        // stays null.
        toolbarMenu?.apply {
            menuItem = findItem(StringIds.j2)
        } ?: Logger.e("Null toolbar menu, should you use normal menu or both of them instead?")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(LayoutIds.n, container, false)

        recyclerView = v.findViewById(StringIds.C2)
        toolbar = v.findViewById(StringIds.d3)
        setupToolbar()
        setHasOptionsMenu(true)

        // context!! throws if the fragment is not attached to a context.
        recyclerView.layoutManager = LinearLayoutManager(context!!)
        adapter = NameListAdapter(context!!, presenter)
        recyclerView.adapter = adapter

        // Attach comes after the adapter is assigned, so provideAdapter can return it from this
        // point on.
        presenter.attach(this, listType, source, coReviewers, distributionList)
        return v
    }

    override fun onDestroyView() {
        // The presenter is detached before the base class tears down the view.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the event as handled, so the base class never sees this item.
        return if (item.itemId == StringIds.j2) {
            presenter.done()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The cast throws ClassCastException unless the presenter's list is null or an ArrayList,
        // because putStringArrayList only accepts ArrayList.
        outState.putStringArrayList("list_co_reviewers", presenter.coReviewers as ArrayList<String>?)
        outState.putStringArrayList("list_distribution_list", presenter.distributionList as ArrayList<String>?)
    }

    override fun handleBack(isNativeBack: Boolean): Boolean {
        return presenter.handleBack(isNativeBack)
    }
}
