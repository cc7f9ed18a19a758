/*
 * Set of nine named constants with no fields or behaviour.
 */
package R;

public enum ListMode {
  NONE,

  LIST,

  MARKER,

  OVERFLOW,

  CHECKLIST_ITEM,

  CHECKLIST_CREATION,

  DAILYLOG_WIDGET_LIST,

  DAILYLOG_LIST,

  SELECTIVE_SYNC_TAB_SELECTION
}
