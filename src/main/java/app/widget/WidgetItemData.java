package app.widget;

/**
 * Marks an entity that a modal screen shows and edits as one item (an issue, a checklist, a daily
 * log widget item, an RFI, a submittal, a 2D location).
 */
public interface WidgetItemData {
}
