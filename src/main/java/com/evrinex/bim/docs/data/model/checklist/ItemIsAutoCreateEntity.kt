package com.evrinex.bim.docs.data.model.checklist

import androidx.room.ColumnInfo

/**
 * Two-column projection; either column may read as null.
 */
data class ItemIsAutoCreateEntity(

  /**
   * Identifier of the item.
   */
  @ColumnInfo(name = "item_id")
  val itemId: String?,

  /**
   * Whether auto-generation is enabled for the item.
   */
  @ColumnInfo(name = "auto_generate")
  val autoGenerate: Boolean?
)
