package com.evrinex.bim.docs.data.model.issue.entity

/**
 * @property viewable  The viewable capable to be rendered within the viewer
 * @property position  Position of the issue in the viewable
 * @property objectId  Object id of the object in the viewable
 * @property externalId external id
 * @property viewerState Viewer state information
 */
data class Details(
        val viewable: Viewable?,
        val position: Position?,
        val objectId: Int?,
        val externalId: String? = null,
        val viewerState: Any? = null
)
