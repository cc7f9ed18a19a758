/*
 * Shows the spec-section selection list in the selranex_filter layout, with a reset button.
 * onCreate injects dependencies before onViewCreated looks up bt_reset and sends its clicks to
 * presenter.clearFilters(). The presenter then sets the button back through setResetEnabled. The
 * fragment also serves as the adapter's item-click listener.
 */
package app.di4

import android.os.Bundle
import android.view.View

import com.evrinex.bim360.docs.R
import app.selectablelist.SelectableListAdapter
import app.selectablelist.SelectableListFragment
import app.selectablelist.SelectableListPresenter

import com.evrinex.bim.docs.data.model.selranex.SelranexSpecEntity

class SelranexSpecFragment : SelectableListFragment<SelranexSpecEntity, SelranexSpecView>(), SelranexSpecView {

    private lateinit var resetButton: View

    private fun initRecyclerView(view: View) {
        resetButton = view.findViewById(R.id.bt_reset)
    }

    override fun getLayoutId() = R.layout.selranex_filter

    override fun createAdapter(): SelectableListAdapter<SelranexSpecEntity> = SelranexSpecAdapter(this)

    override fun getToolbarTitle(): String = getString(R.string.spec_section_title)

    override fun getPresenter(): SelectableListPresenter<SelranexSpecEntity, *, SelranexSpecView> = presenter

    /**
     * Only valid after onViewCreated, because resetButton is lateinit and is assigned there.
     */
    override fun setResetEnabled(show: Boolean) {
        resetButton.isEnabled = show
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getActivityComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView(view)
        resetButton.setOnClickListener { presenter.clearFilters() }
    }

    lateinit var presenter: SelranexSpecPresenter
}
