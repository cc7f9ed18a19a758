/*
 * A selectable list entry pairing a PrecisionLevel with its already resolved display label.
 */
package com.evrinex.bim.docs.ui.viewer.measure;

import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable;

public class PrecisionItem extends EntitySelectable<PrecisionLevel> {

    public PrecisionItem(PrecisionLevel level, String label) {
        super(level, label);
    }
}
