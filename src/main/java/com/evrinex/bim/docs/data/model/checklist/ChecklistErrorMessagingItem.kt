/*
 * Lets an item expose an optional checklist item type for error messaging.
 */
package com.evrinex.bim.docs.data.model.checklist

interface ChecklistErrorMessagingItem {
    val errorItemType: ChecklistItemType?
}
