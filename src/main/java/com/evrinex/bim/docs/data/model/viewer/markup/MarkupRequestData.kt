package com.evrinex.bim.docs.data.model.viewer.markup

/**
 * Tracks the status of the request for given requestId for a markup
 */
data class MarkupRequestData(
    val markupJson: String,
    val isSuccess: Boolean,
    val requestId: String
)
