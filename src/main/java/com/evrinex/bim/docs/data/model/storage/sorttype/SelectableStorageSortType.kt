package com.evrinex.bim.docs.data.model.storage.sorttype

import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem
import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable

/**
 * Single selection item for storage sort type list,
 * requires [StorageAdapterItem.StorageSortType] to identify the property for sorting.
 */
class SelectableStorageSortType(
    entity: StorageAdapterItem.StorageSortType,
    displayTitle: String
) :
    EntitySelectable<StorageAdapterItem.StorageSortType>(entity, displayTitle)
