/*
 * Runs the form for creating a new RFI: it binds the form's views and sends text, focus and click
 * events to an injected RfiFlowPresenter, which calls back through the RfiEditView methods to fill
 * fields, show errors and dialogs, and open child screens. The lifecycle fixes the order. onCreate
 * restores a CreateStateHolder from the saved bundle. onCreateView binds views, subscribes to the
 * photo event subject, attaches the presenter with that state and then wires listeners.
 * onSaveInstanceState stores the presenter's current state, and onDestroyView unsubscribes and
 * detaches. Photo strip events travel through eventSubject to presenter.updateState, and back
 * presses are answered by the presenter.
 */
package app.reviewer.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.assignee2.AlertDialogs
import app.assignee2.ListUtils
import app.assignee2.ViewUtils
import app.assignee2.applySchedulers
import app.assignee2.applyRx1Schedulers
import subjects.ValueSubject
import com.evrinex.bim360.docs.R
import app.ui.BaseToolbarFragment
import app.dialog.ProgressDialogFragment
import com.evrinex.rfi.legacy_view.PhotoStripLayoutRfi
import com.evrinex.rfi.model.CreateRfiSource
import com.evrinex.rfi.model.RfiV2Status
import com.evrinex.rfi.model.view.CreateStateHolder
import com.google.android.material.textfield.TextInputLayout
import org.koin.android.ext.android.inject
import rfi.BackPressHandler
import rfi.detail.SelectionController
import rfi.edit.CacheServiceImpl
import rfi.edit.RfiEditView
import rfi.edit.RfiFlowPresenter
import app.issue.model.AttachmentItem
import app.issue.model.PickerRequest
import app.issue.model.RfiDependencies

/**
 * Every view field is nullable because it is only filled by bindViews during onCreateView. Each
 * later use dereferences with !!, so any view callback or presenter call that arrives before
 * binding throws NullPointerException.
 */
class CreateRfiFragment : BaseToolbarFragment(), RfiEditView, BackPressHandler {
    override var toolbar: Toolbar? = null
    private var editStatusContainer: View? = null
    private var editStatusTV: TextView? = null
    private var editStatusMarker: View? = null
    private var editAssignedToContainer: View? = null
    private var editAssignedToTV: TextView? = null
    private var assignedToArrow: View? = null
    private var editDueDateTV: TextView? = null
    private var editDueDateContainer: View? = null
    private var titleInputEditText: EditText? = null
    private var titleInputLayout: TextInputLayout? = null
    private var questionInputEditText: EditText? = null
    private var questionInputLayout: TextInputLayout? = null
    private var locationInputLayout: TextInputLayout? = null
    private var locationEditText: EditText? = null
    private var distributionListContainer: View? = null
    private var distributionTextView: TextView? = null
    private var coreviewersListContainer: View? = null
    private var coreviewersTextView: TextView? = null
    private var scrollView: NestedScrollView? = null
    private var photosContainer: View? = null
    private var hidingContainer1: View? = null
    private var hidingContainer2: View? = null
    private var hidingContainer3: View? = null
    private var hidingContainer4: View? = null
    private var hidingContainer5: View? = null
    private var addPhotoBtn: View? = null
    private var photosTitleTV: TextView? = null
    private var photosGalleryBtn: View? = null
    private var photosLayout: PhotoStripLayoutRfi? = null
    private var suggestedAnswerEd: EditText? = null
    private var dialog: Dialog? = null
    private var doneMenuItem: MenuItem? = null
    private var selectionController: SelectionController? = null
    private val presenter: RfiFlowPresenter by inject()
    /**
     * Holds the five views whose taps only hide the keyboard. onCreateView clears it before
     * refilling, so a recreated view hierarchy never keeps listeners on views from the previous
     * one.
     */
    private val hidingContainers = ArrayList<View>()
    /**
     * Kept so onDestroyView can end the photo event stream together with the view.
     */
    private var subscription: rx.Subscription? = null
    /**
     * Stays null on a first launch and holds the restored snapshot after recreation. It is read
     * only once, when the presenter is attached.
     */
    private var state: CreateStateHolder? = null
    /**
     * These three dependencies are read with !! when the fragment is constructed, so
     * RfiDependencies must already have them set, or construction throws NullPointerException.
     */
    private val navigator = RfiDependencies.createScreenHelper!!
    private val popupFactory = RfiDependencies.selectPhotoFactory!!
    /**
     * The photo strip receives this subject in showPhotos, and each AttachmentItem it emits
     * reaches presenter.updateState through subscribeToEvents.
     */
    private val eventSubject = ValueSubject.create<AttachmentItem>()
    private val photoSourceResolver = RfiDependencies.thirdPartyPhotoHandler!!

    /**
     * This must run before setupListeners and before any RfiEditView callback. hidingContainer1
     * resolves to the same svRoot view as scrollView, so a tap on a bare part of the scroll area
     * hides the keyboard.
     */
    private fun bindViews(v: View) {
        toolbar = v.findViewById(R.id.tbrMain)
        editStatusContainer = v.findViewById(R.id.layoutBrisaLix)
        editStatusTV = v.findViewById(R.id.tvBrisaLixValue)
        editStatusMarker = v.findViewById(R.id.viewBrisaLixMarker)
        editAssignedToContainer = v.findViewById(R.id.rfi_assignedto_container)
        editAssignedToTV = v.findViewById(R.id.rfi_assignedto_name_tv)
        assignedToArrow = v.findViewById(R.id.assignedto_select_arrow_iv)
        editDueDateTV = v.findViewById(R.id.rfi_duedate_edit)
        editDueDateContainer = v.findViewById(R.id.rfi_duedate_container)
        titleInputEditText = v.findViewById(R.id.etRfiTitleEdit)
        titleInputLayout = v.findViewById(R.id.tilRfiTitleEdit)
        questionInputEditText = v.findViewById(R.id.rfi_question_input_edittext)
        questionInputLayout = v.findViewById(R.id.rfi_question_input_layout)
        locationInputLayout = v.findViewById(R.id.location_edittext_layout)
        locationEditText = v.findViewById(R.id.location_edittext)
        coreviewersListContainer = v.findViewById(R.id.rfi_coreviewers_container)
        coreviewersTextView = v.findViewById(R.id.rfi_coreviewers_text)
        distributionListContainer = v.findViewById(R.id.rfi_distribution_list_container)
        distributionTextView = v.findViewById(R.id.rfi_distribution_list_text)
        scrollView = v.findViewById(R.id.svRoot)
        photosContainer = v.findViewById(R.id.rfiPhotosContainer)
        hidingContainer1 = v.findViewById<View>(R.id.svRoot)
        hidingContainer2 = v.findViewById<View>(R.id.llInfo)
        hidingContainer3 = v.findViewById<View>(R.id.tilRfiTitleEdit)
        hidingContainer4 = v.findViewById<View>(R.id.rfi_question_input_layout)
        hidingContainer5 = v.findViewById<View>(R.id.location_edittext_layout)
        addPhotoBtn = v.findViewById(R.id.btnPhotoAdd)
        photosTitleTV = v.findViewById(R.id.tvPhotosTitle)
        photosGalleryBtn = v.findViewById(R.id.btnPhotoGallery)
        photosLayout = v.findViewById(R.id.photosLayout)
        suggestedAnswerEd = v.findViewById(R.id.suggested_answer_edittext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getParcelable yields null when there is no saved bundle, which leaves state null for a
        // fresh form.
        state = savedInstanceState?.getParcelable(SAVED_STATE)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The snapshot comes from the presenter rather than the state field, so edits made since
        // attach are saved as well.
        outState.putParcelable(SAVED_STATE, presenter.getSavedState())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The done item is looked up in the base class's toolbar menu, not in the menu passed in.
        // If that menu is null, doneMenuItem stays null and setDoneEnabled only logs.
        val m = toolbarMenu
        if (m != null) {
            doneMenuItem = m.findItem(R.id.action_done)
        } else {
            timber.log.Timber.e("Null toolbar menu, should you use normal menu or both of them instead?")
        }
        // This runs after doneMenuItem has been looked up, so a setDoneEnabled call made in
        // response can reach the item instead of only logging.
        presenter.onTitleRestored(titleInputEditText!!.text.toString())
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.rfi_fragment_create, container, false)
        // The source is handed over before presenter.attach below, so it is already set when
        // attach runs. A missing argument skips the call.
        arguments?.getString(ARG_FROM_SOURCE)?.let { presenter.setSource(CreateRfiSource.getValue(it)) }
        bindViews(view)
        // The list is cleared first because onCreateView can run again for the same fragment
        // instance after its view was destroyed.
        hidingContainers.clear()
        hidingContainers.add(hidingContainer1!!)
        hidingContainers.add(hidingContainer2!!)
        hidingContainers.add(hidingContainer3!!)
        hidingContainers.add(hidingContainer4!!)
        hidingContainers.add(hidingContainer5!!)
        // The subject is subscribed before attach, and attach comes before setupListeners, so
        // nothing the presenter writes into the views during attach reaches the text watchers.
        // showPhotos(null) then draws the empty photo state until the presenter supplies a list.
        subscribeToEvents()
        presenter.attach(this, state)
        setupToolbar()
        setHasOptionsMenu(true)
        setupListeners()
        showPhotos(null)
        return view
    }

    private fun subscribeToEvents() {
        subscription = eventSubject
                .applyRx1Schedulers()
                .subscribe { presenter.updateState(it) }
    }

    private fun setupListeners() {
        // Every hiding container gets the same handler, which only hides the soft keyboard.
        for (v in hidingContainers) {
            v.setOnClickListener { onHidingContainerClick(it) }
        }
        editStatusContainer!!.setOnClickListener { onEditStatusClick(it) }
        editDueDateContainer!!.setOnClickListener { v: View -> onEditDueDateClick(v) }
        editAssignedToContainer!!.setOnClickListener { v: View -> onEditAssignedToClick(v) }
        coreviewersListContainer!!.setOnClickListener { v: View -> onCoReviewersClick(v) }
        distributionListContainer!!.setOnClickListener { v: View -> onDistributionListClick(v) }
        addPhotoBtn!!.setOnClickListener { v: View -> onAddPhotoClick(v) }
        photosGalleryBtn!!.setOnClickListener { v: View -> onPhotosGalleryClick(v) }
        // This watcher is live as soon as setup finishes. Every later setAssignedToName or
        // clearAssignedTo call therefore also reports the new text, including the placeholder
        // string, to onAssignedToTextChanged.
        editAssignedToTV!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // No action.
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // No action.
            }

            override fun afterTextChanged(s: Editable) {
                presenter.onAssignedToTextChanged(s.toString())
            }
        })
        // Losing focus, including through clearInputFocus, reports the question text to the
        // presenter.
        questionInputEditText!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onQuestionFocusChanged(v, hasFocus)
        }
        // The title and question watchers are posted to a later main-thread message. Text that the
        // framework restores into the EditTexts while the view is being created is then not
        // reported as user edits.
        questionInputEditText!!.post(Runnable { addQuestionWatcher() })
        titleInputEditText!!.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onTitleFocusChanged(v, hasFocus)
        }
        titleInputEditText!!.post(Runnable { addTitleWatcher() })
    }

    private fun onHidingContainerClick(view: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        // The finally block pairs every onClick_ENTER call with onClick_EXIT, even when the handler throws. The same
        // shape wraps each click handler below.
        try {
            ViewUtils.ViewHelper.hideKeyboardFromFragment(this@CreateRfiFragment)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun addQuestionWatcher() {
        questionInputEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // No action.
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // No action.
            }

            override fun afterTextChanged(s: Editable) {
                presenter.onQuestionTextChanged(s.toString())
            }
        })
    }

    private fun onTitleFocusChanged(view: View, hasFocus: Boolean) {
        // The whole current title is sent along with the focus flag, not just the change.
        presenter.onTitleFocusChanged(titleInputEditText!!.text.toString(), hasFocus)
    }

    private fun addTitleWatcher() {
        titleInputEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // No action.
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // No action.
            }

            override fun afterTextChanged(s: Editable) {
                presenter.onTitleTextChanged(s.toString())
            }
        })
    }

    private fun onEditStatusClick(view: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        try {
            openStatusScreen(view)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun openStatusScreen(view: View) {
        // Clearing focus first fires the title and question focus listeners with hasFocus false.
        // The presenter therefore receives the final text before it opens the status editor. The
        // same order is kept in each open*Screen helper below.
        clearInputFocus()
        presenter.openStatusEditor()
    }

    private fun onEditDueDateClick(view: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        try {
            openDueDateScreen(view)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun openDueDateScreen(view: View?) {
        clearInputFocus()
        presenter.openDueDateEditor()
    }

    private fun onEditAssignedToClick(view: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        try {
            openAssignedToScreen(view)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun onCoReviewersClick(view: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        try {
            openCoReviewersScreen(view)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun onDistributionListClick(view: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        try {
            openDistributionListScreen(view)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun openAssignedToScreen(view: View?) {
        clearInputFocus()
        presenter.openAssignToEditor()
    }

    private fun openCoReviewersScreen(view: View) {
        clearInputFocus()
        presenter.openCoReviewersEditor()
    }

    private fun openDistributionListScreen(view: View) {
        clearInputFocus()
        presenter.openDistributionListEditor()
    }

    /**
     * Clears focus on edit views.
     */
    private fun clearInputFocus() {
        // Only the title and question fields have focus listeners, so clearing focus on the
        // suggested answer field notifies no one.
        titleInputEditText!!.clearFocus()
        questionInputEditText!!.clearFocus()
        suggestedAnswerEd!!.clearFocus()
    }

    private fun onAddPhotoClick(view: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        try {
            openAddPhoto(view)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun onPhotosGalleryClick(view: View) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view)
        try {
            openPhotoGallery(view)
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT()
        }
    }

    private fun openAddPhoto(view: View?) {
        // The popup always anchors to the add-photo button, whatever view was passed in.
        showPhotoSourcePicker(addPhotoBtn!!)
    }

    private fun openPhotoGallery(view: View?) {
        presenter.openPhotoGalleryEditor()
    }

    private fun onQuestionFocusChanged(view: View, hasFocus: Boolean) {
        presenter.onQuestionFocusChanged(questionInputEditText!!.text.toString(), hasFocus)
    }

    private fun showPhotoSourcePicker(caller: View) {
        val controller = selectionController
        // A picker that is still running blocks a second one. A finished controller is replaced by
        // a new one from popupFactory.
        if (controller != null && controller.isRunning) {
            return
        }
        selectionController = popupFactory.create(caller, presenter.getPopupItems())
        selectionController!!.start()
    }

    override fun showPhotos(photos: List<AttachmentItem>?) {
        // Null and empty lists are treated the same. For example, null shows the add-photo title
        // and hides the gallery button. A list of 3 formats view_photos_text with 3, shows the
        // button and enlarges its touch area by the dimension resource.
        val isEmpty = ListUtils.isCollectionEmpty(photos)
        if (isEmpty) {
            photosTitleTV!!.text = getString(R.string.edit_add_photo_text)
            photosGalleryBtn!!.isEnabled = false
            photosGalleryBtn!!.visibility = View.GONE
        } else {
            photosTitleTV!!.text = getString(R.string.view_photos_text, photos?.size)
            photosGalleryBtn!!.isEnabled = true
            photosGalleryBtn!!.visibility = View.VISIBLE
            ViewUtils.ViewHelper.expandTouchArea(
                    photosGalleryBtn!!, photosGalleryBtn!!.resources.getDimension(R.dimen.issue_view_photos_btn_limit_vertical)
            )
        }
        // The strip gets the photos on the next global layout pass. The listener removes itself,
        // so each showPhotos call sets the photos once.
        photosLayout!!.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                photosLayout!!.setPhotos(photos, false, eventSubject)
                photosLayout!!.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
        // A new count of the same width changes no size on the form, so a pass is asked for here.
        photosLayout!!.requestLayout()
    }

    /**
     * Every child screen goes into the flContent container with a fade-in.
     */
    private fun showChildFragment(fragment: Fragment) {
        addFragmentWithTransition(R.id.flContent, fragment, R.anim.fade_in)
    }

    override fun openAssignToScreen() {
        // The tag check keeps repeated taps from stacking a second copy of the same screen.
        if (findFragmentByTag2(navigator.secondTag()) == null) {
            showChildFragment(navigator.secondScreen())
        }
    }

    override fun openCoReviewersScreen() {
        val fragment = findFragmentByTag2(COREVIEWERS_TAG)
        if (fragment == null) {
            // The CREATE source and null second argument are the same for co-reviewers and for the
            // distribution list below.
            showChildFragment(CoReviewerFragment.newInstance(CacheServiceImpl.Source.CREATE, null))
        }
    }

    override fun openDistributionListScreen() {
        val fragment = findFragmentByTag2(DISTRIBUTIONLIST_TAG)
        if (fragment == null) {
            showChildFragment(DistributionListFragment.newInstance(CacheServiceImpl.Source.CREATE, null))
        }
    }

    override fun handleBack(isNativeBack: Boolean): Boolean {
        // The return value is the presenter's answer to whether it consumed the back press.
        return presenter.handleBack(isNativeBack)
    }

    override fun dismissScreen() {
        ViewUtils.ViewHelper.hideKeyboardFromFragment(this)
    }

    override fun closeScreen() {
        removeFullScreenRootFragment()
    }

    override fun openNextScreen() {
        showFullScreenFragment(navigator.firstScreen())
    }

    override fun onDestroyView() {
        // Unsubscribing and detaching happen before super, while the bound views still exist, so
        // the presenter stops driving this view as it goes away.
        subscription?.unsubscribe()
        subscription = null
        presenter.detach()
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        timber.log.Timber.d("Handling 'done' option item.")
        when (menuItem.itemId) {
            // Only the done action is handled here. Every other item falls through to the
            // superclass.
            R.id.action_done -> {
                presenter.done()
                return true
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override val menuResId: Int get() {
        return R.menu.reviewer_ok_menu2
    }

    override val title: String? get() {
        // The presenter chooses the string resource for the toolbar title.
        return getString(presenter.getTitleResId())
    }

    /**
     * SAVE_ISSUE_DIALOG_TAG names the progress dialog, so show and dismiss can find the same
     * instance.
     */
    companion object Factory {
        private const val SAVED_STATE = "state"
        private const val COREVIEWERS_TAG = "CoReviewersFragment"
        private const val DISTRIBUTIONLIST_TAG = "DistributionListFragment"
        private const val SAVE_ISSUE_DIALOG_TAG = "SAVE_ISSUE_DIALOG_TAG"
        private const val ARG_FROM_SOURCE = "from"

        @JvmStatic
        fun create(from: CreateRfiSource): CreateRfiFragment {
            val fragment = CreateRfiFragment()
            val args = Bundle()
            args.putString(ARG_FROM_SOURCE, from.source())
            fragment.arguments = args
            return fragment
        }
    }

    override fun onPhotoSourcePicked(sourceType: PickerRequest?) {
        // The picker request and the attached activity are both required here. Each is
        // dereferenced with !!, so a call while detached throws.
        presenter.onPhotosPicked(photoSourceResolver.pickPhoto(sourceType!!, activity!!))
    }

    override fun openPhotoPicker() {
        // This removes whatever child fragment currently sits in flContent, with a fade-out.
        removeFragmentByIdWithTransition(R.id.flContent, R.anim.fade_out)
    }

    override fun getNonNullContext(): Context {
        return context!!
    }

    override fun showGenericError() {
        val context = context!!
        AlertDialogs
                .createDialogWithPositive(context, R.string.rfi_title_internal_error,
                        R.string.rfi_error_generic, R.string.rfi_dismiss)
                .show()
    }

    override fun showResetDialog() {
        val context = context!!
        // The reset dialog is kept in a field so hideDialog can close it. The discard dialog below
        // is not stored, so hideDialog does not affect it.
        dialog = AlertDialogs.createTitledDialog(context, R.string.dialog_warning,
                R.string.edit_confirm_reset, R.string.rfi_yes,
                R.string.rfi_no, { di, _ -> presenter.reset() }, null)
        dialog!!.show()
    }

    override fun showDiscardDialog() {
        val context = context!!
        AlertDialogs.createTitledDialog(context, R.string.edit_confirm_discard_title,
                R.string.edit_confirm_discard, R.string.rfi_discard, R.string.cancel,
                { _, _ -> presenter.discard() }, { di, _ -> di.dismiss() }
        ).show()
    }

    override fun showSaveIssueDialog() {
        // Showing the progress dialog is skipped while one with the tag already exists, so only
        // one ever shows.
        if (findFragmentByTag2(SAVE_ISSUE_DIALOG_TAG) == null) {
            val fragment: DialogFragment = ProgressDialogFragment.newInstance(R.string.view_issue_save_text)
            fragment.show(childFragmentManager, SAVE_ISSUE_DIALOG_TAG)
        }
    }

    override fun dismissSaveIssueDialog() {
        val fragment = findFragmentByTag2(SAVE_ISSUE_DIALOG_TAG) as DialogFragment?
        if (fragment != null) {
            val dialog = fragment.dialog!!
            // The progress dialog is dismissed only while its dialog is showing.
            // dismissAllowingStateLoss also works after the state has been saved, where a plain
            // dismiss would throw IllegalStateException.
            if (dialog.isShowing) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    override fun hideDialog() {
        val dialog = this.dialog
        if (dialog != null) {
            dialog.dismiss()
            this.dialog = null
        }
    }

    override fun openRelatedRfiScreen() {
        // This shares secondTag with openAssignToScreen, so either screen being open blocks the
        // other. The destination is built from the id of the presenter's current entity.
        if (findFragmentByTag2(navigator.secondTag()) == null) {
            val entity = presenter.getRfiEntity()
            showChildFragment(navigator.screenFor(entity.id))
        }
    }

    override fun openAttachmentScreen() {
        if (findFragmentByTag2(DISTRIBUTIONLIST_TAG) == null) {
            showChildFragment(navigator.fourthScreen())
        }
    }

    override fun setDoneEnabled(showDone: Boolean) {
        // The item is null until onCreateOptionsMenu has found it in the toolbar menu. Until then,
        // calls only log.
        val item = doneMenuItem
        if (item != null) {
            item.isEnabled = showDone
        } else {
            timber.log.Timber.e("Done button not found, are you using the correct toolbar to get the item from")
        }
    }

    override fun setStatus(brisaLix: RfiV2Status?) {
        // A null status falls back to DRAFT for both the label and the marker color.
        editStatusTV!!.setText(brisaLix?.getTitleResId() ?: RfiV2Status.DRAFT.rfiTitleResId)
        ViewUtils.ViewHelper.setBackgroundColor(
                editStatusMarker!!,
                brisaLix?.getColor() ?: RfiV2Status.DRAFT.colorResId
        )
    }

    override fun setDueDate(dueDate: String) {
        editDueDateTV!!.text = dueDate
    }

    override fun setDueDateEmpty() {
        editDueDateTV!!.setText(R.string.view_rfi_due_date_empty)
    }

    override fun setAssignedToName(name: String) {
        editAssignedToTV!!.text = name
    }

    override fun clearAssignedTo() {
        editAssignedToTV!!.setText(R.string.view_rfi_assigned_to_empty)
    }

    override fun setAssignedToEnabled(clickable: Boolean) {
        // The container's enabled flag follows the flag passed in, while the text color and arrow
        // visibility make the state visible.
        editAssignedToContainer!!.isEnabled = clickable
        if (clickable) {
            editAssignedToTV!!.setTextColor(resources.getColor(R.color.black_color))
            assignedToArrow!!.visibility = View.VISIBLE
        } else {
            editAssignedToTV!!.setTextColor(resources.getColor(R.color.secondary_text_color))
            assignedToArrow!!.visibility = View.GONE
        }
    }

    override fun setAssignedToError(invalidAssignTo: Boolean) {
        // Passing false sets the error to null, which clears it.
        editAssignedToTV!!.error =
                if (invalidAssignTo) getString(R.string.rfi_assign_to_required) else null
    }

    override fun setTitleError(invalidTitle: Boolean) {
        titleInputLayout!!.error =
                if (invalidTitle) getString(R.string.rfi_title_required) else null
    }

    override fun setDistributionList(list: String?) {
        val distributionListText = distributionTextView!!
        // A null or empty list shows the same placeholder string that is used for an empty
        // assignee.
        distributionListText.text =
                if (ListUtils.isEmptyString(list)) getString(R.string.view_rfi_assigned_to_empty) else list
    }

    override fun setCoReviewers(list: String?) {
        val coReviewersText = coreviewersTextView!!
        coReviewersText.text =
                if (ListUtils.isEmptyString(list)) getString(R.string.view_rfi_assigned_to_empty) else list
    }

    override fun getRfiTitle(): String {
        // The presenter reads the field values through these getters at the moment it needs them,
        // so each returns the live text.
        return titleInputEditText!!.text.toString()
    }

    override fun getQuestion(): String {
        return questionInputEditText!!.text.toString()
    }

    override fun getLocation(): String {
        return locationEditText!!.text.toString()
    }

    override fun getSuggestedAnswer(): String {
        return suggestedAnswerEd!!.text.toString()
    }

    override fun showToast(resId: Int) {
        // The message is a string resource shown for the long toast duration.
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show()
    }

    override fun openCoReviewersFragment() {
        // The third screen opens only when no fragment with its tag exists.
        if (findFragmentByTag2(navigator.thirdTag()) == null) {
            showChildFragment(navigator.thirdScreen())
        }
    }
}
