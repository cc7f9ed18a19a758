package rfi.edit

import app.issue.model.AssigneeInfo
import app.issue.model.RfiDependencies
import app.issue.model.RfiDependencies.ScreenType
import rfi.RfiFlowState

class CacheServiceImpl : CacheService {

    /**
     * Which list a selection screen edits.
     */
    enum class ListType {
        CO_REVIEWERS,
        DISTRIBUTION_LIST
    }

    /**
     * The screen a selection screen was opened from.
     */
    enum class Source {
        CREATE,
        DETAILS,
        REVIEWER,
        CLOSE_AND_DISTRIBUTE
    }

    private var view: SelectionView? = null
    private var listType: ListType? = null
    private var source: Source? = null

    override var coReviewers: List<String>? = null
        private set

    override var distributionList: List<String>? = null
        private set

    /**
     * Required, so construction throws if it is unregistered.
     */
    private val userConverter = RfiDependencies.assigneeProvider!!

    override fun attach(
        view: SelectionView,
        listType: ListType,
        source: Source,
        coReviewers: List<String>?,
        distributionList: List<String>?
    ) {
        this.view = view
        this.listType = listType
        this.source = source
        this.coReviewers = coReviewers
        this.distributionList = distributionList

        // Every project user can be picked.
        val candidates: List<AssigneeInfo> = userConverter.getUsers() ?: emptyList()

        view.populate(candidates, currentSelection())
    }

    override fun detach() {
        this.view = null
    }

    private fun currentSelection(): List<String>? {
        return if (listType == ListType.CO_REVIEWERS) coReviewers else distributionList
    }

    override fun onSelectionChanged(selectedIds: List<String>) {
        // Lists are kept as ArrayList, which the screen saves in its instance state.
        if (listType == ListType.CO_REVIEWERS) {
            coReviewers = ArrayList(selectedIds)
        } else {
            distributionList = ArrayList(selectedIds)
        }
    }

    override fun done() {
        // Co-reviewers travel on the reviewer list subject and the distribution list on the
        // manager list subject; the screen is then closed.
        if (listType == ListType.CO_REVIEWERS) {
            RfiDependencies.reviewerListSubject.onNext(coReviewers ?: emptyList())
            RfiDependencies.screenSelectionSubject.onNext(Pair(ScreenType.COREVIEWERS_SCREEN, false))
        } else {
            RfiDependencies.managerListSubject.onNext(distributionList ?: emptyList())
            RfiDependencies.screenSelectionSubject.onNext(Pair(ScreenType.DISTRIBUTION_LIST_SCREEN, false))
        }
        // On the RFI detail the picker is one of the detail's action screens; on the create form
        // the flow returns to the form, which closes it.
        if (source == Source.DETAILS) RfiDependencies.rfiState!!.showDefaultContent()
        if (source == Source.CREATE) RfiDependencies.createRfiFlowStateManager!!.setFlow(RfiFlowState.EDIT_RFI_STARTED)
    }

    override fun handleBack(isNativeBack: Boolean): Boolean {
        // Back leaves without handing the selection on.
        return false
    }
}
