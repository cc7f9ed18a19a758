/*
 * Hosts the reviewer-assignment screen for an RFI entity, with its logic held in
 * ReviewerPresenter. Four tappable rows (assigned reviewer, co-reviewers, due date and
 * distribution list) only forward clicks to the presenter. The presenter answers through the
 * ReviewerView callbacks, which fill each row's text or open a child screen in one shared fragment
 * container. The presenter's stateHolder is saved under "parcel" and read back in onCreate, then
 * handed to attach in onCreateView, so a recreated fragment resumes its state. A child screen
 * opens only if no fragment with its tag exists yet, and presenter.state is then set to the
 * matching AssigneeType.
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
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ids.LayoutIds
import app.ids.MenuIds
import app.ids.StringIds
import app.ids.StyleIds
import app.ids.AttrIds
import app.reviewer.ui.CoReviewerFragment
import app.reviewer.ui.DistributionListFragment
import app.rfi.ui.ReviewerPresenter
import app.rfi.ui.ReviewerView
import app.ui.BaseToolbarFragment
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.evrinex.rfi.model.view.ReviewerStateHolder
import logging.Logger
import org.koin.core.component.inject
import rfi.AssigneeType
import rfi.BackPressHandler
import rfi.edit.CacheServiceImpl
import app.issue.model.CreateScreenHelper
import app.issue.model.RfiDependencies

class RfiReviewersFragment :
    BaseToolbarFragment(),
    ReviewerView,
    BackPressHandler {
    companion object {
        @JvmStatic
        fun newInstance(entity: RfiV2Entity): RfiReviewersFragment {
            val instance = RfiReviewersFragment()
            instance.arguments = Bundle().apply {
                putParcelable("entity", entity)
            }
            return instance
        }
    }

    // region | Views |

    override lateinit var toolbar: Toolbar
    private lateinit var assignReviewerContainer: ViewGroup
    private lateinit var coReviewersContainer: ViewGroup
    private lateinit var dueDateContainer: ViewGroup
    private lateinit var distributionListContainer: ViewGroup

    private lateinit var editDueDateTV: TextView
    private lateinit var coReviewersTV: TextView
    private lateinit var assignedReviewerTV: TextView
    private lateinit var distributionListTV: TextView

    // endregion

    // region | Member Variables |

    private var entity: RfiV2Entity? = null
    private var reviewerStateHolder: ReviewerStateHolder? = null
    private val presenter: Lazy<ReviewerPresenter> = inject()
    /**
     * Read from a global when the fragment is constructed; the !! throws if the helper has not
     * been set by then.
     */
    private val reviewerSession: CreateScreenHelper = RfiDependencies.createScreenHelper!!

    // endregion

    val currentSelection: AssigneeType? get() = presenter.value.state
    private var doneMenuItem: MenuItem? = null

    override val menuResId: Int get() = MenuIds.reviewers

    override val viewContext: Context
        get() = context!!

    /**
     * Every child screen goes into the same container, so hideProgress removes whichever one is
     * showing.
     */
    private fun showChildFragment(fragment: Fragment) =
        addFragmentWithTransition(StringIds.fragmentContainer, fragment, AttrIds.fragmentTransition)

    // region | Fragment callback methods |

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null on first creation, so the holder stays null and attach
        // receives null.
        savedInstanceState?.apply {
            reviewerStateHolder = getParcelable("parcel")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.reviewersFragment, container, false)
        // The non-null cast throws if the "entity" argument is missing instead of leaving entity
        // null.
        entity = arguments?.get("entity") as RfiV2Entity

        toolbar = view.findViewById(StringIds.toolbar)
        assignReviewerContainer = view.findViewById(StringIds.assignReviewerContainer)
        coReviewersContainer = view.findViewById(StringIds.coReviewersContainer)
        dueDateContainer = view.findViewById(StringIds.dueDateContainer)
        distributionListContainer = view.findViewById(StringIds.distributionListContainer)
        editDueDateTV = view.findViewById(StringIds.editDueDate)
        distributionListTV = view.findViewById(StringIds.distributionList)
        coReviewersTV = view.findViewById(StringIds.coReviewers)
        assignedReviewerTV = view.findViewById(StringIds.assignedReviewer)

        assignReviewerContainer.setOnClickListener { onAssignReviewerClick() }
        coReviewersContainer.setOnClickListener { onCoReviewersClick() }
        dueDateContainer.setOnClickListener { onDueDateClick() }
        distributionListContainer.setOnClickListener { onDistributionListClick() }

        // Passes the holder restored in onCreate (or null) after all row views are bound, since
        // the presenter may call back into them at once.
        presenter.value.attach(entity, this, reviewerStateHolder)

        setupToolbar()
        setHasOptionsMenu(true)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.value.detach()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        val menu = toolbarMenu
        if (menu != null) {
            // Taken from the toolbar's menu; if the toolbar has none, doneMenuItem stays null.
            doneMenuItem = menu.findItem(StringIds.actionDone)
        } else {
            Logger.e("Null toolbar menu, should you use normal menu or both of them instead?")
        }

        // Runs after the lookup, so the presenter's setSubmitEnabled call finds the item; called
        // earlier, it would only log an error.
        presenter.value.updateSubmitEnabled()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Logged for every selected item, not only done.
        Logger.d("Handling 'done' option item.")
        when (item.itemId) {
            StringIds.actionDone -> presenter.value.requestSubmit()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreate reads back.
        outState.putParcelable("parcel", presenter.value.stateHolder)
    }

    override fun handleBack(isNativeBack: Boolean) = presenter.value.onBackPressed(isNativeBack)

    // endregion

    // region | Interface methods |

    override fun showError() {
        // The tag check stops repeated taps from stacking a second co-reviewers screen. That
        // screen starts from the presenter's current coReviewers.
        if (findFragmentByTag2("CoReviewersFragment") == null) {
            showChildFragment(
                CoReviewerFragment.newInstance(
                    CacheServiceImpl.Source.REVIEWER,
                    presenter.value.coReviewers
                )
            )
            presenter.value.state = AssigneeType.CO_REVIEWERS
        }
    }

    /**
     * Removes whatever child screen currently sits in the container.
     */
    override fun hideProgress() = removeFragmentWithDefaultExit(StringIds.fragmentContainer)

    override fun showReviewerName(reviewerId: String?) = assignedReviewerTV.setText(reviewerId)

    /**
     * Shows the placeholder string resource instead of leaving the row blank.
     */
    override fun clearReviewerName() = assignedReviewerTV.setText(StyleIds.emptyPlaceholder)

    override fun dismiss() {
        // Opens the distribution list child screen with the presenter's current list, but only
        // once per tag.
        if (findFragmentByTag2("DistributionListFragment") == null) {
            showChildFragment(
                DistributionListFragment.newInstance(
                    CacheServiceImpl.Source.REVIEWER,
                    presenter.value.distributionList
                )
            )
            presenter.value.state = AssigneeType.DISTRIBUTION_LIST
        }
    }

    override val title: String? get() = getString(presenter.value.titleRes)

    override fun showDueDate(dueDate: String) = editDueDateTV.setText(dueDate)

    override fun showDueDateEmpty() = editDueDateTV.setText(StyleIds.emptyPlaceholder)

    override fun showDueDatePicker() {
        // The due date screen and its tag both come from the shared CreateScreenHelper, so the
        // check matches that screen's own tag.
        if (findFragmentByTag2(reviewerSession.firstTag()) == null) {
            showChildFragment(reviewerSession.firstScreen())
            presenter.value.state = AssigneeType.DUE_DATE
        }
    }

    override fun showSubmitted() {
        if (findFragmentByTag2(reviewerSession.secondTag()) == null) {
            // The presenter's reviewerId may be null; the helper's screenForNullable accepts that.
            showChildFragment(reviewerSession.screenForNullable(presenter.value.reviewerId))
            presenter.value.state = AssigneeType.REVIEWERS
        }
    }

    override fun showCoReviewerNames(prettyNamedList: String?) = coReviewersTV.setText(prettyNamedList)

    override fun showCoReviewersEmpty() = coReviewersTV.setText(StyleIds.emptyPlaceholder)

    override fun showDistributionListNames(list: String?) =
        distributionListTV.setText(list)

    override fun showDistributionListEmpty() = distributionListTV.setText(StyleIds.emptyPlaceholder)

    /**
     * Called by the presenter; it has no effect before onCreateOptionsMenu has found the done
     * item, and only logs an error.
     */
    override fun setSubmitEnabled(showDone: Boolean) {
        if (doneMenuItem != null) {
            doneMenuItem!!.isEnabled = showDone
        } else {
            Logger.e("Done button not found, are you using the correct toolbar to get the item from")
        }
    }

    // endregion

    // region | Implementation methods |

    private fun onAssignReviewerClick() = presenter.value.submit()

    /**
     * Row clicks only forward to the presenter, which then picks what to show through the view
     * callbacks above.
     */
    private fun onCoReviewersClick() = presenter.value.onRetryClicked()

    private fun onDueDateClick() = presenter.value.pickDueDate()

    private fun onDistributionListClick() = presenter.value.onCancel()

    // endregion
}
