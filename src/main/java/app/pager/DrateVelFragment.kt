/*
 * Hosts a detail screen for one RFI (request for information): a collapsing toolbar that shows a
 * title and status colour, a two-tab pager, a comment input area and a submit button. The injected
 * presenter is attached in onStart and detached in onStop, and it drives the screen through the
 * view-interface methods. Many of those methods forward to the navigator held in rfiNavigator.
 * Others open one shared text-input dialog, whose save handlers read the edited text and pass it
 * back to the presenter. showRfiUpdate stores rfiEntity, which later dialogs and navigator calls
 * read, and the arguments that newInstance packs control the home-up state and the creation
 * source.
 */
package app.pager

import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.assignee2.AlertDialogs
import app.assignee2.ViewUtils
import app.comment.ui.CommentInputFragment
import app.comment.ui.IssueActivitiesFragment
import app.ids.BoolIds
import app.ids.FractionIds
import app.ids.LayoutIds
import app.ids.StringIds
import app.ids.StyleIds
import app.ids.StyleableIds
import app.rfi.detail.DrateVelView
import app.rfi.detail.RfiView
import app.rfi.distribution.RfiDistributionFragment
import app.rfi.distribution.RfiReviewersFragment
import app.ui.BaseToolbarFragment
import com.evrinex.rfi.model.CreateRfiSource
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.entity.RfiV2Entity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import kotlin.math.abs
import mention.MentionRepository
import org.koin.core.component.inject
import picker.PhotoPickerContract
import rfi.BackPressHandler
import rfi.RfiHelper
import rfi.detail.RfiOverviewFragment
import app.issue.model.ErrorHandler
import app.issue.model.PickerRequest
import app.issue.model.ProjectFile
import app.issue.model.RfiDependencies
import app.issue.model.RfiEntity
import app.issue.model.RfiManager

class DrateVelFragment: BaseToolbarFragment(),
    DrateVelView,
    BackPressHandler {
    /**
     * Resolved on first access of value, so the presenter is looked up only when a lifecycle or
     * view method first needs it.
     */
    private val presenter: Lazy<RfiView> = inject()
    private val statusHelper: Lazy<RfiHelper> = inject()
    private val errorReporter: ErrorHandler
    private val sourceItemMapper: PhotoPickerContract
    private val rfiNavigator: MentionRepository
    private var homeNavigator: RfiManager
    private var pagerAdapter: DetailsActivitiesPagerAdapter? = null

    private lateinit var appBarLayout: AppBarLayout
    override lateinit var toolbar: Toolbar
    private lateinit var collapsingToolbarLayout: CollapsingToolbarLayout
    private lateinit var typeTitle: TextView
    private lateinit var toolbarBackgroundMaskView: View
    private lateinit var spinnerContainer: ViewGroup
    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var newCommentContainer: ViewGroup
    private lateinit var submitButton: Button
    private lateinit var submitLayout: ViewGroup

    /**
     * Shadows the Fragment's own context. It is set in onAttach and cleared in onDetach, and
     * showLoading and createTextInputDialog dereference it with !!, so they work only while the
     * fragment is attached.
     */
    private var context: Context? = null
    /**
     * Set only by showRfiUpdate. Navigator calls that cast it with as RfiV2Entity throw on null,
     * so they depend on showRfiUpdate having run first.
     */
    private var rfiEntity: RfiEntity? = null
    /**
     * The single open text-input dialog, or null when none is open. While it is non-null,
     * createTextInputDialog ignores new requests.
     */
    private var dialog: AlertDialog? = null
    /**
     * Holds the status from showPreviousStatus, compared with latestStatus in refreshAttachments.
     */
    private var previousStatus: RfiV2Status? = null
    private var latestStatus: RfiV2Status? = null

    /**
     * Each dependency is read with !!, so constructing this fragment throws NullPointerException
     * unless all four are already set on RfiDependencies.
     */
    init {
        errorReporter = RfiDependencies.errorHandler!!
        sourceItemMapper = RfiDependencies.thirdPartyPhotoHandler!!
        rfiNavigator = RfiDependencies.screenUtil!!
        homeNavigator = RfiDependencies.rfiState!!
    }

    override fun setNewCommentVisible(showNewComment: Boolean) {
        ViewUtils.ViewHelper.setVisibleOrGone(showNewComment, newCommentContainer)
        if(showNewComment) {
            // The 100 ms delay lets the container be laid out after becoming visible; a view that
            // has not been laid out reports a height of 0.
            newCommentContainer.postDelayed({ publishNewCommentHeight() }, 100)
        }
    }

    override fun handleBack(isNativeBack: Boolean): Boolean {
        return presenter.value.handleBack(isNativeBack)
    }

    override fun showAssigneePicker() {
        rfiNavigator.showDistributionList(presenter.value.getPhotoUris())
    }

    override fun openAttachment(file: ProjectFile, rfiId: String) {
        rfiNavigator.openDocument(file, rfiId)
    }

    override fun showStatus(v2Status: RfiV2Status?) {
        latestStatus = v2Status
    }

    override fun showPreviousStatus(v2Status: RfiV2Status?) {
        previousStatus = v2Status
    }

    override fun openDatePicker() {
        rfiNavigator.showManagerList()
    }

    /**
     * Stores the entity and sets the title and typeface. It then recolours the toolbar from the
     * previous status to the new one and picks the title styling from the displayed text.
     */
    override fun showRfiUpdate(rfiEntity: RfiEntity?, previousRfiEntity: RfiEntity?) {
        this.rfiEntity = rfiEntity
        typeTitle.text = getString(StyleIds.v0)
        ViewUtils.ViewHelper.applyTypeface(getContext(), collapsingToolbarLayout)
        val displayedTitle = presenter.value.buildDisplayText(rfiEntity, resources)
        collapsingToolbarLayout.title = displayedTitle
        statusHelper.value.updateToolbarColor(
                rfiEntity?.v2Status,
                previousRfiEntity?.v2Status,
                appBarLayout,
                toolbarBackgroundMaskView)
        // When the built title equals that string resource, one appearance is used for both the
        // collapsed and expanded states and the gravity is left unchanged.
        if(displayedTitle == getString(StyleIds.z0)) {
            collapsingToolbarLayout.setCollapsedTitleTextAppearance(StyleableIds.c)
            collapsingToolbarLayout.setExpandedTitleTextAppearance(StyleableIds.c)
        } else {
            // Right-to-left titles collapse to the END edge; other titles collapse to the start
            // edge, vertically centred.
            if(statusHelper.value.isRtlText(displayedTitle)) {
                collapsingToolbarLayout.collapsedTitleGravity = Gravity.END
            } else {
                collapsingToolbarLayout.collapsedTitleGravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            collapsingToolbarLayout.setCollapsedTitleTextAppearance(StyleableIds.a)
            collapsingToolbarLayout.setExpandedTitleTextAppearance(StyleableIds.b)
        }
    }

    override fun showLoading() {
        AlertDialogs.createDialogWithPositive(context!!,
                StyleIds.j0,
                StyleIds.i0,
                StyleIds.u).show()
    }

    override fun hideLoading() {
        rfiNavigator.showAssignTo(rfiEntity as RfiV2Entity)
    }

    override fun setTitleRes(title: Int) {
        submitButton.text = getString(title)
    }

    override fun showSaveButton() {
        // Title edit limited to 100 characters. The !! throws if rfiEntity or its title is null.
        showTextInputDialog(StyleIds.O0, rfiEntity?.rfiTitle!!, (View.OnClickListener { handleTitleSave(it) }), 100)
    }

    /**
     * If the current navigator screen is a reviewers fragment with a selection, the method returns
     * that fragment's handleBack(true) without resetting homeNavigator. With no selection or any
     * other screen, it resets and returns true. The return inside let exits isEditable itself.
     */
    override fun isEditable(): Boolean {
        val fragment = rfiNavigator.fragment
        return if (fragment is RfiReviewersFragment) {
            fragment.let {
                if (fragment.currentSelection == null) {
                    homeNavigator.reset()
                    return true;
                }
                return fragment.handleBack(true)
            }
        } else {
            homeNavigator.reset()
            true
        }
    }

    override fun showCreateRfi() {
        // Location edit limited to 250 characters; the field may start empty when location is
        // null.
        showTextInputDialog(StyleIds.g0,
                rfiEntity?.location,
                (View.OnClickListener { handleLocationSave(it) }),
                250)
    }

    override fun showEmptyState() {
        rfiNavigator.showReviewPhoto()
    }

    override fun showComments() {
        rfiNavigator.showReviewer(rfiEntity as RfiV2Entity)
    }

    override fun showPhotos() {
        // Prefilled with the suggested answer but saved through setResponse, with a limit of 1000
        // characters.
        showTextInputDialog(StyleIds.n0,
                rfiEntity?.rfiSuggestedAnswer(),
                (View.OnClickListener { handleAnswerSave(it) }),
                1000)
    }

    override fun showDetails() {
        rfiNavigator.showCloseAndDistribute(rfiEntity as RfiV2Entity)
    }

    override fun hideComments() {
        // Same prefill as showPhotos, with an empty-string fallback, but saved through
        // setSuggestedAnswer.
        showTextInputDialog(StyleIds.N0,
                rfiEntity?.rfiSuggestedAnswer() ?: "",
                (View.OnClickListener { handleSuggestedAnswerSave(it) }),
                1000)
    }

    override fun hideKeyboard() {
        rfiNavigator.removeReviewPhoto()
    }

    override fun showDiscardDialog() {
        showTextInputDialog(StyleIds.s0,
                rfiEntity?.questionDescription,
                (View.OnClickListener { handleDescriptionSave(it) }),
                1000)
    }

    /**
     * Same pattern as isEditable, but for a distribution fragment, where a null selected action
     * counts as nothing pending.
     */
    override fun hasUnsavedChanges(): Boolean {
        val fragment = rfiNavigator.fragment
        return if (fragment is RfiDistributionFragment) {
            fragment.let {
                if (fragment.getSelectedAction() == null) {
                    homeNavigator.reset()
                    return true;
                }
                return fragment.handleBack(true)
            }
        } else {
            homeNavigator.reset()
            true
        }
    }

    /**
     * Reading this property also toggles the app bar's activated state, so it needs appBarLayout
     * to be bound. For example, showBack false and two-pane true deactivates the bar and returns
     * the negation of the resource boolean.
     */
    override val isHomeUpEnabled: Boolean get() {
        val showBack = arguments?.getBoolean("isActionButtonShowBack", false) ?: false
        val isTwoPane = arguments?.getBoolean("isAllowTwoPanelMode", false) ?: false
        if (showBack)
            activateAppBar()
        else
            deactivateAppBar()
        return if (isTwoPane) !resources.getBoolean(BoolIds.a) else true
    }

    override fun openSourceItem(sourceItem: PickerRequest) {
        // activity!! requires the fragment to be attached; the picked result is handed straight to
        // the presenter.
        presenter.value.addPhotos(sourceItemMapper.pickPhoto(sourceItem, activity!!))
    }

    override fun showSaveProgress() {
        // When a text dialog is open, this only closes it; otherwise the action screens are removed.
        dialog?.let {
            dismissDialog()
        } ?: run {
            rfiNavigator.removeFragments()
        }
    }

    override fun clearComment() {
        rfiNavigator.showVoid(rfiEntity as RfiV2Entity)
    }

    override fun finishScreen() {
        rfiNavigator.openGallery(rfiEntity?.id)
    }

    override fun onError(error: Throwable) {
        errorReporter.handleError(error)
    }

    override fun setLoadingVisible(show: Boolean) {
        ViewUtils.ViewHelper.setVisibleOrGone(show, submitLayout)
    }

    override fun showConfirmDialog() {
        dialog?.let {
            // Marks an error on the open dialog's input layout. It does nothing when no dialog is
            // open, and the !! throws if the dialog lacks that layout.
            it.findViewById<TextInputLayout>(StringIds.H)!!.error = getString(StyleIds.L)
        }
    }

    override fun showOfflineBanner() {
        rfiNavigator.showDueDate()
    }

    override fun refreshAttachments() {
        // Recolours only on a change. For example, both statuses null, or both equal, leaves the
        // toolbar untouched.
        if (previousStatus != latestStatus) {
            statusHelper.value.updateToolbarColor(latestStatus, previousStatus, appBarLayout, toolbarBackgroundMaskView)
        }
    }

    override fun navigateBack() {
        rfiNavigator.showCoReviewers(presenter.value.getDocumentUris())
    }

    override fun showMessage(message: Int) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Sync completion needs no UI change here.
     */
    override fun onSyncFinished(isSync: Boolean) {}

    private fun activateAppBar() {
        appBarLayout.isActivated = true
    }

    private fun deactivateAppBar() {
        appBarLayout.isActivated = false
    }

    private fun showTextInputDialog(title: Int, textToEdit: String?, positiveAction: View.OnClickListener, maxCount: Int) {
        // Text-only variant: always passes isNumeric = false and resolves the title resource
        // through the attached context.
        createTextInputDialog(context?.getString(title), textToEdit, positiveAction, maxCount, false)
    }

    /**
     * Builds and shows the shared dialog only when none is open. The positive button runs the
     * caller's save handler and the negative button tells the presenter to dismiss. The field is
     * cleared only by dismissDialog, not here.
     */
    private fun createTextInputDialog(title: String?, textToEdit: String?, positiveAction: View.OnClickListener, maxCount: Int, isNumeric: Boolean) {
        if(dialog == null) {
            val action = View.OnClickListener { cancelDialogAction(it) }
            dialog = if (!isNumeric) {
                AlertDialogs.createEditTextDialog(context!!,
                        title,
                        textToEdit,
                        LayoutIds.h,
                        StringIds.H,
                        StringIds.G,
                        true, maxCount)
            } else {
                // Numeric input accepts signed decimals, with two integer resources passed as
                // extra limits to the dialog helper.
                AlertDialogs.createInputDialog(context!!,
                        title,
                        textToEdit,
                        LayoutIds.h,
                        StringIds.H,
                        StringIds.G,
                        false, maxCount,
                        InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED,
                        getContext()!!.resources.getInteger(FractionIds.b),
                        getContext()!!.resources.getInteger(FractionIds.a))
            }

            AlertDialogs.showDialogWithActions(dialog!!, positiveAction, action)
        }
    }

    private fun cancelDialogAction(view: View) {
        presenter.value.dismiss()
    }

    private fun handleLocationSave(view: View?) {
        // Trims every character at or below a space, including newlines and tabs, so "  Level 3\n"
        // becomes "Level 3". text!! throws if no dialog is open.
        val text = dialog?.findViewById<EditText>(StringIds.G)?.getText()?.toString()?.trim { it <= ' ' }
        presenter.value.setLocation(text!!)
    }

    private fun handleAnswerSave(view: View?) {
        val text = dialog?.findViewById<EditText>(StringIds.G)?.getText()?.toString()?.trim { it <= ' ' }
        presenter.value.setResponse(text!!)
    }

    private fun handleDescriptionSave(view: View?) {
        // Description, suggested answer and title are passed on untrimmed, unlike location and
        // response.
        val text = dialog?.findViewById<EditText>(StringIds.G)?.getText()?.toString()
        presenter.value.setDescription(text!!)
    }

    private fun handleSuggestedAnswerSave(view: View?) {
        val text = dialog?.findViewById<EditText>(StringIds.G)?.getText()?.toString()
        presenter.value.setSuggestedAnswer(text!!)
    }

    private fun handleTitleSave(view: View?) {
        val text = dialog?.findViewById<EditText>(StringIds.G)?.getText()?.toString()
        presenter.value.setTitle(text!!)
    }

    private fun handleSubmit(view: View) {
        presenter.value.pickPhoto()
    }

    private fun dismissDialog() {
        // In effect this requires the dialog to exist and be showing. A dialog that exists but is
        // not showing keeps the field set, which blocks new dialogs.
        if(dialog != null && (dialog == null || dialog?.isShowing!!)) {
            dialog?.dismiss()
            dialog = null
        }
    }

    // Fades the type title out as the app bar collapses
    private fun onAppBarOffsetChanged(layout: AppBarLayout, i: Int) {
        // The offset is 0 when expanded and negative while collapsing. With a scroll range of 300,
        // an offset of -50 gives 1 - 150/300 = 0.5, and -100 or beyond gives 0, so the title is
        // gone after a third of the scroll.
        val alpha = Math.max(0f, 1 - abs(i * 3f) / layout.totalScrollRange)
        typeTitle.alpha = alpha
    }

    private fun publishNewCommentHeight(){
        // Sends the measured comment-area height to the shared subject for any subscribers.
        RfiDependencies.integerSubject.onNext(newCommentContainer.height)
    }

    override fun onAttach(context: Context) {
        // Stored before super.onAttach so the field is available to anything running during
        // attachment.
        this.context = context
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        this.context = null
    }

    override fun onStart() {
        super.onStart()
        // The attach here and the detach in onStop limit the presenter's link to this view to the
        // started period; detach runs before super.onStop, mirroring attach after super.onStart.
        presenter.value.attach(this)
    }

    override fun onStop() {
        presenter.value.detach()
        super.onStop()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(LayoutIds.v, container, false)

        val from = arguments?.getString("from")
        // createRfi is requested, with the source parsed from the stored string, before any of the
        // view fields below are bound.
        from?.let {
            presenter.value.createRfi(CreateRfiSource.getValue(from))
        }

        appBarLayout = view.findViewById(StringIds.e)
        toolbar = view.findViewById(StringIds.S1)
        collapsingToolbarLayout = view.findViewById(StringIds.s)
        typeTitle = view.findViewById(StringIds.R1)
        toolbarBackgroundMaskView = view.findViewById(StringIds.o)
        spinnerContainer = view.findViewById(StringIds.K2)
        tabLayout = view.findViewById(StringIds.Y2)
        viewPager = view.findViewById(StringIds.g3)
        newCommentContainer = view.findViewById(StringIds.q2)

        // Inflates the spinner content directly into its container as the parent.
        LayoutInflater.from(getContext()).inflate(LayoutIds.y, spinnerContainer)
        setupToolbar()
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i -> onAppBarOffsetChanged(layout, i) })

        // Tabs follow the pager's pages. The adapter also listens to page changes and supplies the
        // overview and activities fragments.
        tabLayout.setupWithViewPager(viewPager)
        val childFragmentManager = this.childFragmentManager
        pagerAdapter = DetailsActivitiesPagerAdapter(
                activity!!,
                childFragmentManager,
                RfiOverviewFragment(),
                IssueActivitiesFragment())
        viewPager.addOnPageChangeListener(pagerAdapter!!)
        viewPager.adapter = pagerAdapter
        pagerAdapter!!.notifyDataSetChanged()

        // The comment input fragment is added only when its container is empty, so a restored
        // child fragment is reused instead of stacked. commitNow applies the change synchronously.
        if(childFragmentManager.findFragmentById(StringIds.q2) == null){
            childFragmentManager.beginTransaction().replace(StringIds.q2, CommentInputFragment(), tag).commitNow()
        }

        submitButton = view.findViewById(StringIds.q)
        // Submitting asks the presenter to start photo picking.
        submitButton.setOnClickListener(::handleSubmit)
        submitLayout = view.findViewById(StringIds.a2)
        return view
    }

    /**
     * The argument keys must match those read in isHomeUpEnabled and onCreateView. The source is
     * stored with source() and read back with CreateRfiSource.getValue.
     */
    companion object Factory {
        @JvmStatic
        fun newInstance(isActionButtonShowBack: Boolean,
                        isAllowTwoPanelMode: Boolean,
                        from: CreateRfiSource): Fragment {
            val fragment = DrateVelFragment()
            val args = Bundle()
            args.putBoolean("isActionButtonShowBack", isActionButtonShowBack)
            args.putBoolean("isAllowTwoPanelMode", isAllowTwoPanelMode)
            args.putString("from", from.source())
            fragment.arguments = args
            return fragment
        }
    }
}
