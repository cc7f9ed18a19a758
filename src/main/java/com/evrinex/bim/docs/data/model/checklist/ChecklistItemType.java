package com.evrinex.bim.docs.data.model.checklist;

import logging.Logger;

/**
 * Ids are sparse and must stay unique, because findById returns the first match.
 */
public enum ChecklistItemType {

  /**
   * The checklist.
   */
  CHECKLIST(10),
  /**
   * The section.
   */
  SECTION(50),
  /**
   * The section assignee
   */
  SECTION_ASSIGNEE(70),
  /**
   * The section signature
   */
  SECTION_SIGNATURE(80),
  /**
   * The item signature
   */
  SECTION_ITEM_SIGNATURE(90),
  /**
   * The item positive negative.
   */
  SECTION_ITEM_POSITIVE_NEGATIVE(100, true),

  /**
   * The item textual.
   */
  SECTION_ITEM_TEXTUAL(105, true),
  /**
   * The item single list.
   */
  SECTION_ITEM_SINGLE_LIST(110, true),
  /**
   * The item multiple list.
   */
  SECTION_ITEM_MULTIPLE_LIST(115, true),
  /**
   * The item numeric.
   */
  SECTION_ITEM_NUMERIC(120, true),
  /**
   * The item date.
   */
  SECTION_ITEM_DATE(125, true),
  /**
   * The item level signature
   */
  SECTION_ITEM_LEVEL_SIGNATURE(150, false),

  /**
   * The checklist item attachment type.
   */
  CHECKLIST_ITEM_ATTACHMENT(180, false),

  /**
   * The checklist item type.
   */
  CHECKLIST_ITEM_TYPE(200, false);

  /**
   * Find by id.
   *
   * @param id
   *     the id
   *
   * @return the checklist item entity type
   */
  public static ChecklistItemType findById(final int id) {
    // Linear scan over the thirteen constants.
    for (final ChecklistItemType type : ChecklistItemType.values()) {
      if (type.id() == id) {
        return type;
      }
    }
    // An unknown id is logged and yields null, so callers must handle a null type.
    Logger.e("Invalid checklist item entity type id: %s requested, returning null", id);
    return null;
  }

  /** The Constant id. */
  private final int mId;
  /** The Constant isItem. */
  private final boolean mIsItem;

  /**
   * Instantiates a new checklist item entity type.
   *
   * @param id
   *     the id
   */
  ChecklistItemType(final int id) {
    // Types declared with an id alone are not items.
    this(id, false);
  }

  /**
   * Instantiates a new checklist item entity type.
   *
   * @param id
   *     the id
   * @param isItem
   *     the is item
   */
  ChecklistItemType(final int id, final boolean isItem) {
    mId = id;
    mIsItem = isItem;
  }

  /**
   * Id.
   *
   * @return the int
   */
  public int id() {
    return mId;
  }

  /**
   * Checks if is item.
   *
   * @return true, if is item
   */
  public boolean isItem() {
    return mIsItem;
  }
}
