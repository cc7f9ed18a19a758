/*
 * Carries a signed URL with its size and ETag, each field marked @Expose for Gson.
 */
package com.evrinex.bim.docs.data.model.issue.response

import com.google.gson.annotations.Expose

data class SignedUrlObject(
   @field:Expose val SignedUrl: String,
   @field:Expose val Size: Long,
   @field:Expose val ETag: String
)
