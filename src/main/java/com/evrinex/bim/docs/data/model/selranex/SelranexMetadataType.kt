/*
 * Enumerates the metadata categories; each carries its lowercase snake_case name in type.
 */
package com.evrinex.bim.docs.data.model.selranex

public enum class SelranexMetadataType(public val type: String) {
  STATUSES("statuses"),
  SELRANEX_ROLES("selranex_roles"),
  ITEM_TYPES("item_types"),
  RESPONSES("responses"),
  ATTACHMENT_CATEGORIES("attachment_categories"),
  ADMIN_MAPPINGS_SELRANEX_ROLES("admin_mappings_selranex_roles"),
  ATTACHMENT_TYPES("attachment_types")
}
