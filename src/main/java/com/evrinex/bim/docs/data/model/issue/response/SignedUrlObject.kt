package com.evrinex.bim.docs.data.model.issue.response

data class SignedUrlObject(
   val SignedUrl: String,
   val Size: Long,
   val ETag: String
)
