/*
 * Shows priority values as a multi-selectable filter list and wires its reset control to the
 * presenter. It gives the base list fragment an adapter built on itself and the injected
 * presenter, and supplies the title and layout. The presenter must be injected in onCreate before
 * onViewCreated runs, because onViewCreated dereferences both presenter and resetButton.
 */
package com.evrinex.bim.docs.ui.filters.selranex

import android.os.Bundle
import android.view.View
import butterknife.BindView
import com.evrinex.bim.docs.data.model.selranex.SelranexPriority
import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment
import com.evrinex.bim.docs.ui.base.selectablelist.multi.SelectableAdapter
import app.selectablelist.SelectableListPresenter
import com.evrinex.bim360.docs.R
import javax.inject.Inject
import t2.PriorityFilterAdapter
import t2.PriorityFilterPresenter
import t2.PriorityFilterView

class PriorityFilterFragment : BaseMultiSelectableListFragment<SelranexPriority, PriorityFilterView>(),
    PriorityFilterView {
    private val views: MutableMap<Int, View> = mutableMapOf()

    @Inject
    lateinit var presenter: PriorityFilterPresenter

    @BindView(R.id.filter_reset_text)
    var resetButton: View? = null

    override val title: String
        get() = getString(R.string.filter_by_priority)

    override val layoutId: Int
        get() = R.layout.filter_multi_selectable_items_list_fragment

    override fun getSelectableListPresenter(): SelectableListPresenter<SelranexPriority, *, PriorityFilterView> =
        presenter

    override fun createAdapter(): SelectableAdapter<SelranexPriority> =
        PriorityFilterAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This fills the lateinit presenter. getSelectableListPresenter and the reset click
        // handler read it, so they throw if they are reached before this line.
        activityComponent.inject(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The !! relies on resetButton having been bound from filter_reset_text before this point.
        // A missing binding throws here rather than leaving reset silently inert.
        resetButton!!.setOnClickListener { _ -> presenter.resetFilters() }
    }

    private fun clearViews() {
        views.clear()
    }

    override fun setResetEnabled(enabled: Boolean) {
        // This works only while the view exists, because the unbinder sets resetButton back to
        // null.
        resetButton!!.isEnabled = enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties views after the base teardown, so no View references outlive the destroyed view
        // hierarchy.
        clearViews()
    }
}
