/*
 * Runs a comment box with @-mentions and sends the finished comment. Text, selection and focus
 * events from the view update two BehaviorSubjects, which are combined with the assignee
 * provider's loaded state to search assignees and push suggestions or a no-results state to the
 * view. Picking a suggestion overwrites the typed query with a MentionSpan holding a JSON payload,
 * and sending writes each span's text over its range, trims, and posts the result through
 * rfiDataManager. attach sets up the mention stream that the input callbacks feed, and detach
 * drops the view and ends pending sends.
 */
package app.comment.mention

import app.rfi.detail.BaseRfiPresenter
import app.rfi.detail.SyncCallback
import com.evrinex.rfi.model.RfiMention
import app.issue.model.AssigneeInfo
import app.issue.model.RfiDependencies
import rx.Observable
import tuples.ContainerUserTuple
import app.assignee2.ListUtils
import app.assignee2.MentionSpan
import app.assignee2.applyRx1Schedulers
import app.assignee2.applySchedulers
import org.json.JSONException
import org.json.JSONObject
import java.util.regex.Pattern

class MentionCommentPresenter : BaseRfiPresenter(), CommentInputPresenter {

    /**
     * Set by attach through a cast that throws unless the callback is a CommentInputView; nulled
     * on detach, so every view call uses ?.
     */
    private var view4: CommentInputView? = null
    /**
     * Holds only addComment subscriptions; the mention stream is registered through
     * addSubscription instead.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * The !! makes construction throw if RfiDependencies.screenUtil is not set yet; the same holds
     * for analyticsManager below.
     */
    private val repository = RfiDependencies.screenUtil!!
    /**
     * Text typed after the current '@', or null when no mention is being typed; it starts as null
     * so combineLatest has a value at once.
     */
    private val mentionQuery = rx.subjects.BehaviorSubject.create(null as String?)
    /**
     * Starts false, so no suggestions are searched before the input first gains focus.
     */
    private val hasFocus = rx.subjects.BehaviorSubject.create<Boolean>(false)

    private val analytics = RfiDependencies.analyticsManager!!
    /**
     * Each attach binds one more mention subscription and pushes the mention-enabled flag to the
     * view.
     */
    override fun attach(v: SyncCallback) {
        view4 = v as CommentInputView
        super.attach(v)
        bindMentionQuery()
        updateMentionEnabled()
    }

    /**
     * When detached, the failure is only logged.
     */
    private fun handleCreateError(e: Throwable) {
        timber.log.Timber.d("Failed to create comment")
        if (isAttached()) {
            errorHandler.handleError(e)
            view4?.onError(e)
        }
    }


    private fun updateMentionQuery(
        comment: String,
        selectionStart: Int,
        selectionEnd: Int,
        mentions: Array<MentionSpan>
    ) {
        // Suggestions are offered only for a collapsed cursor in a comment with no mention spans
        // yet; a range selection or any existing mention clears the query.
        if (selectionEnd <= selectionStart && mentions.isEmpty()) {
            val before = comment.substring(0, selectionStart)
            // Captures the text typed after the last '@' before the cursor
            val m = Pattern.compile("(?:.*\\s)?@(([^@\\s]+([ ][^@\\s]*)?)?)\$", Pattern.DOTALL).matcher(before)
            // The pattern always has three groups, so the match decides. For text before the
            // cursor "hi @jo" the query is "jo", for "hi @john sm" it is "john sm", and for "hi @"
            // it is an empty string that still opens suggestions; "hi @john smith x" (a second
            // space) and "a@b" ('@' not after whitespace) give null.
            if (m.matches() && m.groupCount() >= 1) {
                val mention = m.group(1)
                mentionQuery.onNext(mention)
            } else {
                mentionQuery.onNext(null)
            }
        } else {
            mentionQuery.onNext(null)
        }
    }

    private fun updateMentionEnabled() {
        if (isAttached()) {
            view4?.setMentionEnabled(isMentionEnabled())
        }
    }

    /**
     * Always true, so the view gets mentions enabled and every comment update recomputes the
     * query.
     */
    private fun isMentionEnabled(): Boolean {
        return true
    }

    private fun bindMentionQuery() {
        // Emits once all three sources have a value; distinctUntilChanged drops a tuple equal to
        // the previous one, so repeated identical states do not rerun the search.
        val flow = Observable.combineLatest(
            assigneeProvider.loadedState(),
            mentionQuery,
            hasFocus
        ) { loaded, query, focused -> ContainerUserTuple(loaded, query, focused) }

            .distinctUntilChanged()
            .applyRx1Schedulers()
        addSubscription(flow.subscribe {
            val loaded = it.first
            val query = it.second
            val focused = it.third
            // A search needs loaded assignees, a focused input and a non-null query, which may be
            // empty; any other state hides suggestions via showNoResults.
            if (loaded && focused && query != null) {
                val assignees = repository.searchAssignees(query)
                if (isAttached()) {
                    if (assignees.isNotEmpty()) {
                        view4?.showAssignees(assignees)
                    } else {
                        view4?.showNoResults()
                    }
                }
            } else {
                if (isAttached()) {
                    view4?.showNoResults()
                }
            }
        }
        )
    }

    private fun onCommentCreated(mentions: Array<MentionSpan>, b: Boolean) {
        // The mention answer depends only on whether the sent comment had any mention spans.
        analytics.trackMention(if (mentions.isNotEmpty()) RfiMention.YES else RfiMention.NO)
        timber.log.Timber.d("Comment created")
    }


    override fun onSelectionChanged(comment: String, selectionStart: Int, selectionEnd: Int) {
        if (isAttached()) {
            // Inserts '@' over the selection, padded so it stands as its own word. For "abcd" with
            // the cursor at 2 the text becomes "ab @ cd" and the cursor goes to 2+1+1 = 4, just
            // after '@'; for "hi " at 3 only "@" is inserted and the cursor goes to 4.
            val extraSpaceBefore: Int = if (selectionStart > 0 && !Character.isWhitespace(comment[selectionStart - 1])) 1 else 0
            val extraSpaceAfter = selectionEnd < comment.length && !Character.isWhitespace(comment[selectionEnd])
            val sb = StringBuilder()
            if (extraSpaceBefore > 0) {
                sb.append(' ')
            }
            sb.append('@')
            if (extraSpaceAfter) {
                sb.append(' ')
            }

            view4?.replaceText(sb.toString(), selectionStart, selectionEnd, selectionStart + 1 + extraSpaceBefore)
        }
    }

    override fun onFocusChanged(
        hasFocus: Boolean,
        currentComment: String,
        selectionStart: Int,
        selectionEnd: Int,
        mentions: Array<MentionSpan>?
    ) {
        if (isAttached()) {
            // The focus value is pushed before the comment is re-evaluated, so losing focus hides
            // suggestions in the same pass.
            this.hasFocus.onNext(hasFocus)
            // The input keeps its focused look while it still holds text, even without focus.
            this.view4?.setInputFocused(hasFocus || !ListUtils.isEmptyString(currentComment))
            this.onCommentUpdated(currentComment, selectionStart, selectionEnd, mentions)
            if (!hasFocus) {
                this.view4?.detach()
            }
        }
    }

    override fun onCommentUpdated(
        comment: String,
        selectionStart: Int,
        selectionEnd: Int,
        mentions: Array<MentionSpan>?
    ) {
        if (isAttached()) {
            view4?.let {
                // Trims characters <= ' ' from both ends, as String.trim does. "  hi \n" leaves st
                // = 2 and end = 3, giving "hi"; for "" or all-whitespace text st ends past end and
                // the substring is empty, which turns the send button off.
                var st = 0
                var end = comment.length - 1
                var leadingZero = true
                while (st <= end) {
                    val index = if (leadingZero) st else end
                    val match = comment[index] <= ' '
                    if (leadingZero) {
                        if (!match) leadingZero = false
                        else st++
                    } else {
                        if (match) end--
                        else break
                    }
                }
                val trimmedComment = comment.substring(st, end + 1).toString()
                it.setSendButtonEnabled(!ListUtils.isEmptyString(trimmedComment))
            }
            if (isMentionEnabled()) {
                // Throws if the view passes null mentions.
                this.updateMentionQuery(comment, selectionStart, selectionEnd, mentions!!)
            }
        }
    }

    override fun onDismiss() {
        repository.removeFragments()
    }


    override fun updateView() {
    }

    override fun isAttachmentAllowed(): Boolean {
        // False when no rfi is loaded.
        return rfi?.isAllowedToCreateAttachment() ?: false
    }

    override fun onCommentTextChanged(
        comment: String,
        selectionStart: Int,
        selectionEnd: Int,
        mentions: Array<MentionSpan>?
    ) {
        this.onCommentUpdated(comment, selectionStart, selectionEnd, mentions)
    }

    override fun onSendComment(
        comment: String,
        mentions: Array<MentionSpan>
    ) {
        timber.log.Timber.d("Send comment clicked")
        if (ListUtils.isEmptyString(comment)) {
            timber.log.Timber.d("Not sending empty comment")
            return
        }

        // Replace from the last mention to the first so earlier offsets stay valid
        mentions.sortWith { left, right -> right.start - left.start }
        val sb = StringBuilder(comment)
        for (mention in mentions) {
            sb.replace(mention.start, mention.end, mention.text)
        }
        // Same trim as in onCommentUpdated, applied after the mention text has been written in.
        var st = 0
        var end = sb.length - 1
        var leadingZero = true
        while (st <= end) {
            val index = if (leadingZero) st else end
            val match = sb[index] <= ' '
            if (leadingZero) {
                if (!match) leadingZero = false
                else st++
            } else {
                if (match) end--
                else break
            }
        }
        val text = sb.substring(st, end + 1)

        timber.log.Timber.d("creating comment: " + text)
        if (isAttached()) {
            // The view is told about sending before the request starts; the request still goes out
            // when the view is detached.
            view4?.onCommentSending()
        }
        // rfi!! throws if no rfi is loaded at send time.
        val observable = rfiDataManager.addComment(rfi!!, text)
            .applySchedulers()

        // Tracked in disposables, so a result arriving after detach is not delivered.
        disposables.add(observable.subscribe({
            onCommentCreated(mentions, it)
        }, { e -> handleCreateError(e) }))
    }

    override fun detach() {
        super.detach()
        view4 = null
        disposables.clear()
    }

    override fun onPause() {
        repository.selectCamera()
    }

    override fun onAddPhotoFromGalleryClicked() {
        repository.selectGallery()
    }

    override fun onMentionItemSelected(item: AssigneeInfo?, selectionStart: Int) {
        timber.log.Timber.d("item selected")
        if (isAttached()) {
            // The visible text is "@" plus the raw name; the span also carries "@" followed by a
            // JSON object with type, id and name.
            val stringMention = "@" + item?.nameRaw()

            val jsonText = JSONObject()
            try {
                jsonText.put("type", item?.getUserTypeAbs()?.nameOfUser)
                jsonText.put("id", item?.oxygenId())
                jsonText.put("name", item?.nameRaw())
            } catch (e: JSONException) {
                timber.log.Timber.e(e, "Failed to create mention json")
                // A JSON failure is logged and nothing is inserted.
                return
            }

            // The latest query from updateMentionQuery; the !! below throws if no mention is in
            // progress.
            val filter = mentionQuery.getValue()
            // The replaced range covers the '@' and the query: for "hi @jo" with the cursor at 6
            // and filter "jo", it starts at 6 - 2 - 1 = 3 and ends at 6.
            view4?.insertMention(MentionSpan(stringMention, "@$jsonText"), selectionStart - filter!!.length - 1, selectionStart)
        }
    }

    companion object

}
