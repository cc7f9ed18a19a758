package com.evrinex.bim.docs.data.model.issue.response

/**
 * Model class represents response holding a list of signed urls
 */
data class SignedUrlsResponse(val SignedUrls : List<SignedUrlObject>)
