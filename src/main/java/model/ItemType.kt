/*
 * Maps each item type to an integer from ResourceIds2, which is exposed as type.
 */
package model

import app.res.ResourceIds2

// Item types
enum class ItemType(val type: Int) {
    LABOR(ResourceIds2.item_type_labor),
    WEATHER(ResourceIds2.item_type_weather),
    NOTES(ResourceIds2.item_type_notes),
    TITLE(ResourceIds2.item_type_title);
}
