package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;

import units.UnitItem;

/**
 * Ui contract for displaying {@link com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType}
 * measurement unit type options available and ability to select one.
 */
public interface UnitSelectionView extends SingleSelectableListMvpView<UnitItem> {
}
