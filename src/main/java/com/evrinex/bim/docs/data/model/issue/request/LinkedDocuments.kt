package com.evrinex.bim.docs.data.model.issue.request

//LinkedDocuments is used to hold information on the marked up file
data class LinkedDocuments(
        val createdAtVersion: Int?,
        // Defaults to a 2D vector pushpin
        val type: String? = "TwoDVectorPushpin",
        val details: Details?,
        val urn: String?
)
