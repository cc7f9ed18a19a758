/*
 * Hosts an RFI distribution screen built from an entity passed in the arguments, a text field and
 * a tappable distribution row, with all logic delegated to an injected ReviewerSelectionPresenter
 * that calls back through DistributionView. Selected ids are saved under "parcel", read back in
 * onCreate and given to presenter.attach in onCreateView along with the entity, so onCreate must
 * run first. Taps on the row call presenter.onCancel, the submit menu item calls
 * presenter.clearState, and back presses go to presenter.onBackPressed. When the presenter calls
 * closeScreen, a DistributionListFragment slides into R.id.fragment_container and the state
 * becomes DISTRIBUTION_LIST.
 */
package app.rfi.distribution

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.assignee2.AlertDialogs
import app.reviewer.ui.DistributionListFragment
import com.evrinex.bim360.docs.R
import app.rfi.ui.DistributionView
import app.rfi.ui.ReviewerSelectionPresenter
import app.ui.BaseToolbarFragment
import com.evrinex.rfi.model.entity.RfiV2Entity
import logging.AppLogger
import org.koin.core.component.inject
import rfi.AssigneeCategory
import rfi.BackPressHandler
import rfi.edit.CacheServiceImpl
import tracing.TraceSection

class RfiDistributionFragment : BaseToolbarFragment(), DistributionView, BackPressHandler {

    companion object {
        @JvmStatic
        fun newInstance(entity: RfiV2Entity): RfiDistributionFragment {
            val args = Bundle()
            // The entity is read back in onCreateView under the same "entity" key.
            args.putParcelable("entity", entity)
            val fragment = RfiDistributionFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val presenter: ReviewerSelectionPresenter by inject()
    override lateinit var toolbar: Toolbar
    private var submitItem: MenuItem? = null


    private lateinit var commentEd: EditText
    private lateinit var distributionListContainer: ViewGroup
    private lateinit var distributionListTV: TextView
    private lateinit var assignedToTV: TextView

    /**
     * This is null on first creation and holds the restored ids after a recreation.
     */
    private var selectedManagers: List<String>? = null
    private var entity: RfiV2Entity? = null

    override fun closeScreen() {
        // The list is added only when findFragmentByTag2 returns null for this tag, and the
        // co-reviewers are read from the presenter at that moment.
        if (findFragmentByTag2("DistributionListFragment") == null) {
            showFragment(DistributionListFragment.newInstance(CacheServiceImpl.Source.CLOSE_AND_DISTRIBUTE, presenter.getCoReviewers()))
            presenter.setState(AssigneeCategory.DISTRIBUTION_LIST)
        }
    }


    /**
     * The !! throws if the fragment is not attached to a context.
     */
    override fun getViewContext(): Context = context!!

    override fun showEmptyState() {
        distributionListTV.setText(R.string.text_add)
    }

    override val menuResId: Int get() {
        return R.menu.menu_reviewer_selection_fragment
    }

    /**
     * This returns an empty string when the field is empty.
     */
    override fun getQuery(): String? = commentEd.text?.toString()

    override val title: String? get() = ""


    override fun hideKeyboard() {
        // Shows a one-button alert built from fixed string resources.
        AlertDialogs.createDialogWithPositive(context!!, R.string.dialog_title, R.string.dialog_message, R.string.dialog_ok).show()
    }

    override fun handleBack(isNativeBack: Boolean): Boolean {
        // Returns whether the presenter consumed the back press, passing through whether it came
        // from the system button.
        return presenter.onBackPressed(isNativeBack)
    }

    override fun setTitle(text: String) {
        assignedToTV.text = text
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            // This can be null if the key was never saved.
            selectedManagers = savedInstanceState.getStringArrayList("parcel")
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val toolbarMenu = toolbarMenu
        if (toolbarMenu != null) {
            // If no toolbar menu exists, submitItem stays null and setLoading does nothing.
            submitItem = toolbarMenu.findItem(R.id.submit_btn)
        } else {
            AppLogger.e("Null toolbar menu, should you use normal menu or both of them instead?")
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_distribution_list, container, false)
        // Without an entity in the arguments this cast throws, so the fragment must be created
        // through newInstance.
        entity = arguments?.get("entity") as RfiV2Entity

        commentEd = view.findViewById(R.id.description_et)
        toolbar = view.findViewById(R.id.toolbar)


        distributionListContainer = view.findViewById(R.id.distribution_container)
        distributionListContainer.setOnClickListener { clickedView ->
            // The click handling is wrapped in a trace section
            TraceSection.enter(clickedView)
            // The finally block makes sure TraceSection.exit runs even if the click handler
            // throws.
            try {
                onDistributionClick()
            } finally {
                TraceSection.exit()
            }
        }

        distributionListTV = view.findViewById(R.id.distribution_list_tv)
        assignedToTV = view.findViewById(R.id.assigned_to_tv)

        // Attach runs after every view is found, so presenter callbacks can update them.
        presenter.attach(entity, this, selectedManagers)


        setupToolbar()
        setHasOptionsMenu(true)


        return view
    }


    /**
     * This routes to onSubmitClick, which calls presenter.onCancel.
     */
    private fun onDistributionClick() = onSubmitClick()

    override fun onDestroyView() {
        // Detaching before super stops presenter callbacks from reaching destroyed views.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.submit_btn) {
            presenter.clearState()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter's current ids are saved rather than selectedManagers, so changes since the
        // last restore are kept.
        outState.putStringArrayList("parcel", presenter.getSelectedIds())
    }


    private fun onSubmitClick() {
        presenter.onCancel()
    }

    override fun showUpdateError() {
        // Removes the fragment shown in R.id.fragment_container using the default exit.
        removeFragmentWithDefaultExit(R.id.fragment_container)
    }


    /**
     * Exposes the presenter's current state, for example DISTRIBUTION_LIST after closeScreen.
     */
    fun getSelectedAction(): AssigneeCategory? = presenter.getState()

    override fun showLoadError() {
        Toast.makeText(context!!, R.string.error, Toast.LENGTH_SHORT).show()
    }

    private fun showFragment(fragment: Fragment) {
        // The new fragment enters by sliding up from the bottom.
        addFragmentWithTransition(R.id.fragment_container, fragment, R.anim.slide_up_from_bottom)
    }


    override fun showWarning(list: String?) {
        // A null list leaves the text view empty.
        distributionListTV.setText(list)
    }

    override fun setLoading(enable: Boolean) {
        // The flag is used as the enabled state of the submit item, so true enables it and false
        // disables it.
        submitItem?.let {
            it.isEnabled = enable
        }
    }

}
