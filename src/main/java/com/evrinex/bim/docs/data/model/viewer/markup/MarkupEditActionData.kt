/*
 * Bundles a markup with its action and optional new and previous statuses; the shorter
 * constructors set the missing statuses to null.
 */
package com.evrinex.bim.docs.data.model.viewer.markup

import com.evrinex.bim.docs.data.model.markup.MarkupEntity
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus
import markup.MarkupAction

/**
 * Data structure to hold add/edit actions of markups and its types
 */
data class MarkupEditActionData(
    val markup: MarkupEntity,
    val status: MarkupStatus?,
    val previousStatus: MarkupStatus?,
    val action: MarkupAction
) {
    /**
     * For actions without a status; both statuses are null.
     */
    constructor(markup: MarkupEntity, markupActionItemType: MarkupAction) : this(
        markup = markup,
        status = null,
        previousStatus = null,
        action = markupActionItemType
    )

    /**
     * Keeps the new status; previousStatus stays null.
     */
    constructor(markup: MarkupEntity, status: MarkupStatus?, markupActionItemType: MarkupAction) : this(markup = markup, status = status,
        previousStatus = null, action = markupActionItemType)

}
