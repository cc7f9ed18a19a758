package com.evrinex.bim.docs.data.model.issue.response

import com.google.gson.annotations.Expose

/**
 * Model class represents response holding a list of signed urls
 */
data class SignedUrlsResponse(@field:Expose val SignedUrls : List<SignedUrlObject>)
