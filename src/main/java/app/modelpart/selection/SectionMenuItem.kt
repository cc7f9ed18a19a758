/*
 * Pairs a ViewerToolMode with its display title as a selectable entry.
 */
package app.modelpart.selection

import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable
import viewer.tools.ViewerToolMode

class SectionMenuItem(entity: ViewerToolMode, displayTitle: String) : EntitySelectable<ViewerToolMode>(entity, displayTitle)
