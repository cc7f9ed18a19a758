/*
 * Shows the sync actions review screen for BribeRiaEntity groups, reusing
 * SyncActionsReviewFragment with its own toolbar title and the injected BribeRiaActionsPresenter.
 * The presenter exists only after onCreate has run injection.
 */
package briberia.actions

import android.os.Bundle
import app.res.ResourceIds2
import app.sync.actionsreview.SyncActionsReviewFragment
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity
import javax.inject.Inject

/**
 * Fragment for the Issues Actions Review screen.
 */
class BribeRiaActionsFragment : SyncActionsReviewFragment<BribeRiaEntity>() {

    /**
     * Presenter of the Issue Actions.
     */
    @Inject
    lateinit var issueActionsPresenter: BribeRiaActionsPresenter

    /**
     * Reading this before injection throws, because the lateinit field is still unset.
     */
    override val presenter: BribeRiaActionsPresenter
        get() = issueActionsPresenter

    override fun getToolbarTitle(): String {
        return getString(ResourceIds2.field_issue_actions_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate returns, so the presenter can only be used from this
        // point on.
        activityComponent.inject(this)
    }

    companion object {

        /**
         * Creates a new instance of the [BribeRiaActionsFragment].
         */
        fun newInstance(): BribeRiaActionsFragment {
            return BribeRiaActionsFragment()
        }
    }
}
