/*
 * Shows spec sections as a multi-selectable filter list with a reset control. It hands the base
 * list fragment an adapter built on itself and the injected presenter, and supplies the title and
 * the shared filter layout. Injection happens in onCreate. onViewCreated then needs both presenter
 * and a bound resetButton, so that order must hold, or the lateinit access or the !! throws.
 */
package com.evrinex.bim.docs.ui.filters.selranex

import android.os.Bundle
import android.view.View
import butterknife.BindView
import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity
import com.evrinex.bim.docs.ui.base.selectablelist.multi.BaseMultiSelectableListFragment
import com.evrinex.bim.docs.ui.base.selectablelist.multi.SelectableAdapter
import app.selectablelist.SelectableListPresenter
import com.evrinex.bim360.docs.R
import javax.inject.Inject
import t2.SpecSectionAdapter
import t2.SpecSectionFilterPresenter
import t2.SpecSectionFilterView

class SpecSectionFilterFragment :
    BaseMultiSelectableListFragment<SelranexSpecEntity, SpecSectionFilterView>(),
    SpecSectionFilterView {
    private val views: MutableMap<Int, View> = mutableMapOf()

    @Inject
    lateinit var presenter: SpecSectionFilterPresenter

    @BindView(R.id.filter_reset_text)
    var resetButton: View? = null

    override val title: String
        get() = getString(R.string.filter_by_spec_section)

    override val layoutId: Int
        get() = R.layout.filter_multi_selectable_items_list_fragment

    override fun getSelectableListPresenter():
            SelectableListPresenter<SelranexSpecEntity, *, SpecSectionFilterView> = presenter

    override fun createAdapter(): SelectableAdapter<SelranexSpecEntity> =
        SpecSectionAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Populates presenter. Both getSelectableListPresenter and the reset click read this
        // lateinit field, so neither may run before this line.
        activityComponent.inject(this)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The !! assumes resetButton was bound from filter_reset_text before this point. Without
        // that binding, this line throws instead of leaving a reset control that does nothing.
        resetButton!!.setOnClickListener { _ -> presenter.resetFilters() }
    }

    private fun clearViews() {
        views.clear()
    }

    override fun setResetEnabled(enabled: Boolean) {
        // Callable only while the view is bound, since unbinding resets resetButton to null and
        // the !! would then throw.
        resetButton!!.isEnabled = enabled
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base teardown and drops the cached View references held in views.
        clearViews()
    }
}
