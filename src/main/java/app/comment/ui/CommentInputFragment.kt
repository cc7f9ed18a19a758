/*
 * Hosts a comment text box and forwards each edit, cursor move and focus change to a
 * CommentInputPresenter, along with the MentionSpan objects found at the selection. It also
 * carries out the presenter's replies, such as replacing text, inserting a mention, showing
 * assignees or enabling the send button. The presenter is attached in onCreateView before the text
 * and focus listeners are added, and detached in onDestroyView. The mention list lives in a
 * PopupWindow that the first showAssignees call builds and shows, later calls refill, and
 * showNoResults dismisses and drops.
 */
package app.comment.ui

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.assignee2.MentionSpan
import app.assignee2.ViewUtils
import app.comment.mention.CommentInputPresenter
import app.comment.mention.CommentInputView
import com.evrinex.bim360.docs.R
import app.issue.model.AssigneeInfo
import app.issue.comments.AssigneeAdapter
import com.evrinex.bim.docs.data.model.user.AssigneeEntity
import app.ui.BaseToolbarFragment
import kotlin.math.min
import org.koin.core.component.inject

class CommentInputFragment : BaseToolbarFragment(), CommentInputView {
    private val presenter: CommentInputPresenter by inject()

    private lateinit var commentContainer: View
    private lateinit var commentText: EditText
    private lateinit var commentButtonsContainer: View
    private lateinit var addMentionButton: View
    private lateinit var sendCommentButton: ImageView
    private lateinit var statusView: View
    private lateinit var takePhoto: View
    private lateinit var addPhotoFromGallery: View

    /**
     * A HashSet, so adding the same listener twice keeps a single entry.
     */
    private val listeners = HashSet<CommentListener>()
    /**
     * Android stores the cursor as Selection spans, so while this watcher spans the text, moving
     * the cursor without typing still reaches onSpanChanged.
     */
    private val selectionWatcher = object : SpanWatcher {
        override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
            // Only SELECTION_START is handled, so a move that shifts both selection spans yields
            // one report rather than two.
            if (what === Selection.SELECTION_START) {
                // Posting defers the report until the current span change has finished. nstart and
                // nend are the new cursor offsets, so at offset 7 the mention lookup becomes
                // getSpans(7, 7), which returns spans touching that offset.
                commentText.post { notifyTextChanged(start =nstart, end =nend) }
            }
        }

        override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
        }

        override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
        }

        private fun notifyTextChanged(start: Int, end: Int) {
            // The text and selection are read when the posted call runs, while the mention range
            // is the one captured when the span changed.
            presenter.onCommentTextChanged(
                commentText.text.toString(),
                commentText.selectionStart,
                commentText.selectionEnd,
                commentText.text.getSpans(start, end, MentionSpan::class.java)
            )
        }
    }
    /**
     * An empty CommentListener that is registered in onCreateView and removed in onDestroyView.
     */
    private var commentListener = object : CommentListener {}

    private var mentionPopup: PopupWindow? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_comment_input, container, false)
        commentContainer = v.findViewById(R.id.commentContainer)
        commentText = v.findViewById(R.id.commentText)
        commentButtonsContainer = v.findViewById(R.id.commentButtonsContainer)
        addMentionButton = v.findViewById(R.id.addMentionButton)
        sendCommentButton = v.findViewById(R.id.sendCommentButton)
        // Off while the box is empty; typing turns it on (setSendButtonEnabled).
        sendCommentButton.isEnabled = false
        statusView = v.findViewById(R.id.statusView)
        takePhoto = v.findViewById(R.id.takePhoto)
        addPhotoFromGallery = v.findViewById(R.id.addPhotoFromGallery)

        addMentionButton.setOnClickListener { onAddMentionClicked() }
        sendCommentButton.setOnClickListener { onSendClicked() }
        takePhoto.setOnClickListener { onTakePhotoClicked() }
        addPhotoFromGallery.setOnClickListener { onGalleryClicked() }

        // Attached before isAttachmentAllowed is queried and before the focus, text and editor
        // listeners are added, so every callback reaches an attached presenter.
        presenter.attach(this)

        val attachmentAllowed = presenter.isAttachmentAllowed()
        // Both photo buttons are shown or hidden together, and this is decided once per view
        // creation.
        ViewUtils.ViewHelper.setVisibleOrGone(attachmentAllowed, addPhotoFromGallery, takePhoto)

        commentText.setOnFocusChangeListener { view, b -> onCommentFocusChanged(b) }
        commentText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                val start: Int = commentText.selectionStart
                val end: Int = commentText.selectionEnd
                // With a collapsed cursor, start equals end, so only mention spans touching the
                // cursor are sent.
                presenter.onCommentUpdated(
                    comment = s.toString(),
                    selectionStart = start,
                    selectionEnd = end,
                    mentions =  commentText.text.getSpans(start, end, MentionSpan::class.java)
                )
                // With SPAN_INCLUSIVE_EXCLUSIVE, text typed at the very end falls outside the
                // watcher's old range, so it is re-spanned to 0..length after every edit.
                attachSelectionWatcher()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        // Returning false from onEditorAction lets TextView still apply its own handling of the
        // action after a send.
        commentText.setOnEditorActionListener { v, actionId, event -> onEditorAction(actionId) }

        addListener(commentListener)

        return v
    }

    override fun onDestroyView() {
        // The presenter is detached first so it stops driving the view, then any open mention
        // popup is dismissed before the view goes away.
        presenter.detach()
        showNoResults()
        removeListener(commentListener)
        super.onDestroyView()
    }

    override fun showAssignees(assigneeList: List<AssigneeInfo>) {
        // Only the first call builds, sizes and shows the window. Later calls just swap the
        // adapter and keep the window's size and position.
        if (mentionPopup == null) {
            val view = activity!!.layoutInflater.inflate(R.layout.layout_mention_popup, null, false)
            mentionPopup = PopupWindow(view)
            mentionPopup!!.contentView = view

            val recycler = view.findViewById<RecyclerView>(R.id.listPopup)
            recycler.layoutManager = LinearLayoutManager(context)

            // The list is bound before the popup is shown, so it opens with rows.
            bindAssignees(assigneeList)

            mentionPopup!!
                .elevation = resources.getDimension(R.dimen.dp_2)

            showMentionPopup()
        } else {
            bindAssignees(assigneeList)
        }
    }

    override fun showNoResults() {
        if (mentionPopup != null) {
            mentionPopup!!.dismiss()
            mentionPopup = null
        }
    }

    override fun replaceText(replacement: String, selectionStart: Int, selectionEnd: Int, updatedSelection: Int) {
        commentText.text.replace(selectionStart, selectionEnd, replacement)
        commentText.setSelection(updatedSelection)
    }

    override fun onCommentSending() {
        // Clearing the text fires afterTextChanged with an empty comment, and clearFocus then
        // reports hasFocus false through onFocusChanged.
        commentText.setText("")
        commentText.clearFocus()
    }

    override fun setMentionEnabled(commentMentionEnabled: Boolean) {
        ViewUtils.ViewHelper.setVisibleOrGone(commentMentionEnabled, addMentionButton)
    }

    override fun setInputFocused(isFocused: Boolean) {
        // The button row is visible only while the presenter reports the input as focused.
        ViewUtils.ViewHelper.setVisibleOrGone(isFocused, commentButtonsContainer)
    }

    override fun setSendButtonEnabled(isEnabled: Boolean) {
        sendCommentButton.isEnabled = isEnabled
    }

    override fun onSyncFinished(isSync: Boolean) {
    }

    override fun onError(error: Throwable) {
    }

    override val toolbar: Toolbar?
        get() = null

    override fun detach() {
        ViewUtils.ViewHelper.hideKeyboardFromFragment(this)
    }

    override fun insertMention(stringMention: MentionSpan, insertStart: Int, insertEnd: Int) {
        stringMention.insertInto(commentText, insertStart, insertEnd)
    }

    private fun onAddMentionClicked() {
        // Reports only the current text and selection through onSelectionChanged. Nothing is sent
        // here.
        submitComment()
    }

    private fun onSendClicked() {
        submitMentionsFromSend()
    }

    private fun onTakePhotoClicked() {
        takePhotoAction()
    }

    private fun onGalleryClicked() {
        pickFromGalleryAction()
    }

    private fun takePhotoAction() {
        presenter.onPause();
    }

    private fun pickFromGalleryAction() {
        presenter.onAddPhotoFromGalleryClicked()
    }

    private fun addListener(listener: CommentListener) {
        listeners.add(listener)
    }

    private fun removeListener(listener: CommentListener) {
        listeners.remove(listener)
    }

    private fun onCommentFocusChanged(focused: Boolean) {
        val view: EditText = commentText
        val text: Spannable = view.text
        val start: Int = view.selectionStart
        val end: Int = view.selectionEnd
        presenter.onFocusChanged(
            hasFocus = focused,
            currentComment = text.toString(),
            selectionStart = start,
            selectionEnd = end,
            mentions = text.getSpans(start, end, MentionSpan::class.java)
        )
    }

    private fun onEditorAction(actionId: Int): Boolean {
        // Only the IME Done action sends. Every other action is ignored here.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            submitWithMentions()
        }
        return false
    }

    private fun submitComment() {
        presenter.onSelectionChanged(
            comment = commentText.text.toString(),
            selectionStart = commentText.selectionStart,
            selectionEnd = commentText.selectionEnd
        )
    }

    private fun submitMentionsFromSend() {
        submitWithMentions()
    }

    private fun submitWithMentions() {
        val text: Editable = commentText.text
        // Unlike the edit reports, sending collects mention spans across the whole text,
        // 0..length.
        presenter.onSendComment(text.toString(), text.getSpans(0, text.length, MentionSpan::class.java))
    }

    // Re-attaches the selection watcher so it covers the whole current text.
    private fun attachSelectionWatcher() {
        commentText.text.removeSpan(selectionWatcher)
        // The old watcher span is removed first so the text never carries two copies of it.
        commentText.text.setSpan(selectionWatcher, 0, commentText.text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun bindAssignees(assignees: List<AssigneeInfo>) {
        val recycler = mentionPopup!!.contentView.findViewById<RecyclerView>(R.id.listPopup)
        // filterIsInstance drops any AssigneeInfo that is not an AssigneeEntity, and each call
        // creates a fresh adapter.
        val adapter = AssigneeAdapter(assignees.filterIsInstance<AssigneeEntity>()) { assignee -> onAssigneeSelected(assignee) }
        recycler.adapter = adapter
    }

    private fun onAssigneeSelected(assignee: AssigneeInfo) {
        // The popup is closed before the presenter handles the pick, and the presenter receives
        // only the cursor start.
        showNoResults()
        presenter.onMentionItemSelected(item = assignee, selectionStart = commentText.selectionStart)
    }

    private fun showMentionPopup() {
        // This is the horizontal gap between the text box and its container. With a gap of 40, a
        // container width of 400 and a maximum of 300, the width is min(360, 300) = 300, and the
        // popup shifts 20 px left of commentText.
        val viewXOffset = commentText.x - commentContainer.x
        val width = computePopupWidth(viewXOffset)

        mentionPopup!!.setWidth(width)

        val height = computePopupHeight()
        mentionPopup!!.setHeight(height)

        val xOffset = -viewXOffset * 0.5f
        mentionPopup!!.showAsDropDown(commentText, xOffset.toInt(), 0)
    }

    // Space between the top of the visible display frame and the comment container.
    private fun computePopupHeight(): Int {
        val displayFrame = Rect()
        // The visible display frame's top excludes system bars such as the status bar.
        activity!!.window.decorView.getWindowVisibleDisplayFrame(displayFrame)
        val screenTop = displayFrame.top

        val location = IntArray(2)
        commentContainer.getLocationInWindow(location)

        // For example, a frame top of 24 and a container top of 800 in the window give a height of
        // 776, which fills the space above the container.
        return location[1] - screenTop
    }

    private fun computePopupWidth(xOffset: Float): Int {
        val max = resources.getDimension(R.dimen.comment_assignee_popup_width)
        // The result is capped at the dimension resource width, and the fractional part is
        // truncated by toInt.
        return min((commentContainer.width - xOffset).toDouble(), max.toDouble()).toInt()
    }

    /**
     * Declares no members, so any object can implement it.
     */
    interface CommentListener
}
