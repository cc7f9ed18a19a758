/*
 * View type that ties the single-selection list contract to PrecisionItem.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;

public interface PrecisionDialogView extends SingleSelectableListMvpView<PrecisionItem>
{
}
