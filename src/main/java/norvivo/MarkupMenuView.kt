package norvivo

import com.evrinex.bim.docs.ui.contextualmenu.ChecklistAdapter
import markup.MarkupAction

/**
 * Shows layer options, or a dialog for one chosen markup action.
 */
interface MarkupMenuView : ChecklistAdapter<MarkupMenuItem> {
    fun showLayerOptions()
    fun showActionDialog(markupAction: MarkupAction)
}
