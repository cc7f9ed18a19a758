package com.evrinex.bim.docs.ui.viewer.listeners

import viewer.IssueViewerPresenter
import app.util.AppUtils
import logging.Logger
import com.evrinex.bim.docs.data.model.viewer.parts.ModelTreeNode
import com.evrinex.lmv.bridge.control.ModelTreeController
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Convenient access for the [ModelTreeController.ModelTreeListener] interface. Helps us to
 * intercept necessary events happened in core viewer and turn them into needed actions.
 */
class LmvModelTreeListener(
    /** [IssueViewerPresenter] to execute needed actions according to happened model tree events. */
    private val presenter: IssueViewerPresenter
) : ModelTreeController.ModelTreeListener {

    override fun onModelTreeRetrieved(treeNodes: String?) {
        // A null or empty payload still reports a null tree, so the presenter is told loading
        // ended without a parse attempt.
        if (treeNodes.isNullOrEmpty()) {
            presenter.onModelTreeLoaded(null)
            return
        }
        val nodes = AppUtils.createMoshi().adapter(TreeNodes::class.java).fromJson(treeNodes)
        // Only top-level children having both a name and a children list are kept; deeper levels
        // are not filtered.
        val children = nodes?.nodes?.children?.filter { it.name != null && it.children != null }
        val modelTree =
            if (nodes != null && children != null) nodes.nodes.copy(children = children) else null
        when {
            // A payload that parses to nothing only logs a warning and the presenter gets no
            // callback.
            modelTree != null && children != null -> presenter.onModelTreeLoaded(modelTree)
            else -> Logger.w("Parts from viewer are not valid %s", treeNodes)
        }
    }

    override fun onObjecTreeCreated() {
        presenter.onObjectTreeLoaded()
    }

    @JsonClass(generateAdapter = true)
    data class TreeNodes(@Json(name = "treeNodes") val nodes: ModelTreeNode)
}
