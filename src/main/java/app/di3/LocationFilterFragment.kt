/*
 * Hosts the location filter list and forwards its events to an injected LbsTreePresenter, which
 * drives the screen back through the LocationFilterView methods. The presenter is injected in
 * onCreate, attached at the end of onViewCreated once the list and listeners exist, and detached
 * in onDestroyView. Row taps drill into a location and radio taps toggle an entity. The footer
 * flips the switch, and the toolbar action button clears the selection. The presenter enables or
 * disables that button through setApplyEnabled.
 */
package app.di3

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.bim360.docs.R
import com.evrinex.bim.docs.data.model.lbs.LbsEntity
import com.evrinex.bim.docs.databinding.SubLocationFilterFragmentBinding
import com.evrinex.bim.docs.util.viewBinding
import errors.ErrorInfo
import javax.inject.Inject
import R.BaseHostFragment
import app.util.AppUtils
import app.util.AppUtils2

class LocationFilterFragment : BaseHostFragment(R.layout.sub_location_filter_fragment), LocationFilterView, LocationFilterAdapter.Listener {

    @Inject
    lateinit var presenter: LbsTreePresenter

    private val binding by viewBinding(SubLocationFilterFragmentBinding::bind)
    /**
     * Lazy and held by the fragment, so the same adapter, with its selected level, outlives view
     * recreation.
     */
    private val adapter by lazy { LocationFilterAdapter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, which uses presenter.
        activityComponent.inject(this)
    }

    override fun onDestroyView() {
        presenter.detachView()
        // Clears the RecyclerView's reference to the adapter, which lives as long as the fragment
        // rather than the view.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        val contentFrame = binding.emptyStateContainer
        inflateEmptyState(contentFrame)

        val toggleSwitch = binding.toggleButton

        // Fires for taps on the switch, for footer taps through toggle(), and also when
        // setToggleChecked changes the state, so each of these reaches presenter.setChecked.
        toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.setChecked(isChecked)
        }
        binding.footerLayout.setOnClickListener { v -> trackedToggleClick(toggleSwitch, v) }
        binding.toolbarBinding.actionButton.setOnClickListener { v -> trackedClearClick(v) }
        // Attached last, after the adapter and listeners are in place.
        presenter.attachView(this)
    }

    // The click callback is bracketed by the Callback onClick enter and exit hooks.
    private fun trackedToggleClick(toggleSwitch: SwitchCompat, v: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(v)
        try {
            toggleSwitch.toggle()
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun trackedClearClick(v: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(v)
        try {
            presenter.clearSelection()
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun inflateEmptyState(contentFrame: ViewGroup) {
        View.inflate(context, R.layout.view_empty_state_folders, contentFrame)
    }

    private fun setEmptyStateVisible(visible: Boolean) {
        // Exactly one of the empty state and the list is shown.
        AppUtils2.setVisibleOrGone(visible, binding.emptyStateContainer)
        AppUtils2.setVisibleOrGone(!visible, binding.recyclerView)
    }

    override fun setItems(
        items: Set<LbsEntity>,
        selectedItems: Set<String>,
        queryString: String?,
    ) {
        adapter.setItems(items, selectedItems, queryString)
        // Uses the filtered row count, so a search with no hits or a level with no children also
        // shows the empty state.
        setEmptyStateVisible(adapter.itemCount == 0)
    }

    override fun setSelectedLocationId(selectedLocationId: String) {
        adapter.setSelectedLocationId(selectedLocationId)
    }

    override fun showError(error: ErrorInfo?) {
        // Only the cause is logged, and nothing is shown on screen; a null error logs a null
        // cause.
        timber.log.Timber.Forest.e(error?.cause)
    }

    override fun onItemSelected(lbsEntity: LbsEntity) {
        presenter.onEntityClicked(lbsEntity)
    }

    override fun onItemChecked(lbsEntity: LbsEntity) {
        presenter.toggleEntity(lbsEntity)
    }

    override fun setApplyEnabled(enabled: Boolean) {
        binding.toolbarBinding.actionButton.isEnabled = enabled
    }

    override val locationUuid: String
        get() {
            // Throws if the fragment was not built through newInstance or the uuid argument is
            // missing.
            val args = arguments!!
            val uuid = args.getString(LBS_ROOT_UUID)!!
            return uuid
        }

    override fun setToggleChecked(checked: Boolean) {
        binding.toggleButton.isChecked = checked
    }

    companion object Factory {
        private const val LBS_ROOT_UUID = "uuid"

        /**
         * Stores the root uuid in the arguments bundle so it is restored with the fragment and
         * read back by locationUuid.
         */
        fun newInstance(uuid: String): LocationFilterFragment {
            val args = Bundle()
            args.putString(LBS_ROOT_UUID, uuid)
            val fragment = LocationFilterFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
