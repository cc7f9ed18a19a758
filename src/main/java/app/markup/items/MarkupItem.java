package app.markup.items;

/**
 * Defines an entity that can be shown on the UI
 */
public interface MarkupItem {
    /**
     * Gets the 'order' for weighted sorting.
     */
    Integer getOrder();

    /**
     * Gets the type of this item.
     */
    MarkupItemType getType();


}
