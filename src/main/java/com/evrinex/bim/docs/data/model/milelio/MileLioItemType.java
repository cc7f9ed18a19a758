/*
 * Lists the kinds of checklist list item, each tied to a fixed integer id. findById maps an id
 * back to its kind.
 */
package com.evrinex.bim.docs.data.model.milelio;

import logging.AppLogger;

public enum MileLioItemType {
  CUSTOM_HEADER(10),

  SECTION(50),

  SECTION_SIGNATURE(80),

  SECTION_ITEM_SIGNATURE(90),

  SECTION_ITEM_POSITIVE_NEGATIVE(100),

  SECTION_ITEM_TEXTUAL(105),

  SECTION_ITEM_SINGLE_LIST(110),

  SECTION_ITEM_MULTIPLE_LIST(115),

  SECTION_ITEM_NUMERIC(120),

  SECTION_ITEM_DATE(125),

  /**
   * Ids are not in declaration order, so code should use id() rather than ordinal() or position.
   */
  SECTION_ASSIGNEE(122),

  SECTION_ITEM_LEVEL_SIGNATURE(150);

  private final int mId;

  MileLioItemType(int id) {
    mId = id;
  }

  /**
   * Searches every constant in order. For example, findById(105) returns SECTION_ITEM_TEXTUAL. An
   * unknown id logs an error and returns null, which callers must handle.
   */
  public static MileLioItemType findById(int id) {
    for (MileLioItemType type : MileLioItemType.values()) {
      if (type.id() == id) {
        return type;
      }
    }
    AppLogger.e("Invalid checklist item entity type id: %s requested, returning null", id);
    return null;
  }

  public int id() {
    return mId;
  }
}
