/*
 * A menu view that adds layer options and an action dialog for a given markup action.
 */
package norvivo

import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenu
import markup.MarkupAction

interface MarkupMenuView : ContextualMenu<MarkupMenuItem> {
    fun showLayerOptions()
    fun showActionDialog(markupAction: MarkupAction)
}
