package com.evrinex.bim.docs.data.model.storage.sorttype

import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView

/**
 * Interface for connecting [StorageSortTypePresenter] with its View.
 */
interface StorageSortTypeMvpView : SingleSelectableListMvpView<SelectableStorageSortType>
