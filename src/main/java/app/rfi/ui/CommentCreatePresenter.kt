/*
 * Sends the view's title text as a comment on the attached RFI entity and, on success, sets the
 * mention flag to NO. Each refreshEntry call first pushes a FROM_FRAGMENT signal to the shared
 * screen source subject, even when the title is empty and no comment is sent. detach drops the
 * view and clears pending subscriptions, so a late result is not delivered.
 */
package app.rfi.ui

import app.assignee2.applySchedulers
import app.issue.model.RfiDependencies
import com.evrinex.rfi.model.RfiMention
import com.evrinex.rfi.model.entity.RfiV2Entity
import logging.Logger

class CommentCreatePresenter : ReviewerEntryPresenter {
    private val router = RfiDependencies.rfiState!!
    private val resultSubject = RfiDependencies.screenSourceSubject
    private val repository = RfiDependencies.rfiDataManager!!
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    private val mentionStore = RfiDependencies.analyticsManager!!

    private var view: ReviewerEntryView? = null
    private var entity: RfiV2Entity? = null

    /**
     * The one-argument form leaves entity null, but refreshEntry dereferences entity with !!
     * whenever the title is non-empty, so that path needs the two-argument attach.
     */
    override fun attach(v: ReviewerEntryView) = attach(null, v)

    override fun attach(entity: RfiV2Entity?, view: ReviewerEntryView) {
        this.view = view
        this.entity = entity
    }

    override fun refreshEntry() {
        resultSubject.onNext(Pair(RfiDependencies.ScreenSource.FROM_FRAGMENT, true))
        // A null or empty title ends the call here, after the screen source signal has already
        // been emitted.
        if (view?.title.isNullOrEmpty()) return
        disposables.add(repository.addComment(entity!!, view?.title ?: "")
                .applySchedulers()
                .subscribe({ onCommentCreated(it) }, { onCommentError(it) })
        )
    }

    override fun onBackPressed(nativeBack: Boolean): Boolean {
        router.finish()
        return true
    }

    override fun detach() {
        view = null
        disposables.clear()
    }

    private fun onCommentCreated(it: Boolean) {
        mentionStore.setMention(RfiMention.NO)
        Logger.debug("Comment created")
    }

    private fun onCommentError(it: Throwable) {
        Logger.error(it, " Failed to create comment")
    }

}
