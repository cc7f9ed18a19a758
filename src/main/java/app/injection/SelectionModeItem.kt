/*
 * Pairs a SelectionMode with its display title so it can be shown in a selectable list.
 */
package app.injection

import com.evrinex.bim.docs.data.model.viewer.selectionmode.SelectionMode
import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable

class SelectionModeItem(entity: SelectionMode, displayTitle: String) :
    EntitySelectable<SelectionMode>(entity, displayTitle)
