/*
 * Maps RFI creation sources to labels and back.
 */
package com.evrinex.rfi.model

enum class CreateRfiSource(private val source: String) {
  DOCUMENT("Document"),
  PROJECT_LEVEL("Project Level");

  fun source() = source

  companion object {
    fun getValue(value: String): CreateRfiSource {
      CreateRfiSource.values().forEach {
        if (it.source == value) return it
      }
      // Matching is exact and case-sensitive, so any unmatched label, e.g. "project level", yields
      // DOCUMENT.
      return DOCUMENT
    }
  }
}
