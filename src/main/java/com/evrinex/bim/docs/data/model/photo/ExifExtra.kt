/*
 * Holds a photo's rotation and optional creation date, exposing the date through ExifValue.
 */
package com.evrinex.bim.docs.data.model.photo

import app.issue.model.ExifValue

data class ExifExtra(
  var rotation: Int,
  var createdDate: String? = null
) : ExifValue {
  override
  fun getCreationDateValue() = createdDate
}
