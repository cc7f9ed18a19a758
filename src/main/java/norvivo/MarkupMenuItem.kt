/*
 * A selectable menu entry pairing a MarkupAction with its displayed title.
 */
package norvivo

import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable
import markup.MarkupAction

class MarkupMenuItem(entity: MarkupAction, displayTitle: String) : EntitySelectable<MarkupAction>(entity, displayTitle) {}
