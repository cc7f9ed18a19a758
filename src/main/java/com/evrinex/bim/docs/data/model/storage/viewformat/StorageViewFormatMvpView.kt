package com.evrinex.bim.docs.data.model.storage.viewformat

import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView

/**
 * Interface for connecting [StorageViewFormatPresenter] with its View.
 */
interface StorageViewFormatMvpView : SingleSelectableListMvpView<SelectableStorageViewFormat>
