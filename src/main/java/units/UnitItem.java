package units;

import com.evrinex.bim.docs.data.model.viewer.calibration.MeasurementUnitType;
import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable;

/**
 * A measurement unit in a single-choice list, with its localized title.
 */
public class UnitItem extends EntitySelectable<MeasurementUnitType> {

    public UnitItem(MeasurementUnitType entity, String title) {
        super(entity, title);
    }
}
