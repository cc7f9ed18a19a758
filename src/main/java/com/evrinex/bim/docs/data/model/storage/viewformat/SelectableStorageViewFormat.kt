package com.evrinex.bim.docs.data.model.storage.viewformat

import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable

/**
 * Single selection item for storage view format list,
 * requires [StorageViewFormat] to identify the layout.
 */
class SelectableStorageViewFormat(
    entity: StorageViewFormat,
    displayTitle: String
) : EntitySelectable<StorageViewFormat>(entity, displayTitle)
