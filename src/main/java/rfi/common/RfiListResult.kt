package rfi.common

import app.issue.model.RfiEntity

/**
 * One page of the RFI list: the RFIs (null until loaded) and the total count the server reports,
 * null when it reports none.
 */
data class RfiListResult(
    val rfis: List<RfiEntity>?,
    val totalCount: Int?
)
