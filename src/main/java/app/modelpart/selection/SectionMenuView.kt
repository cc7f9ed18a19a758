package app.modelpart.selection

import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenuView

/**
 * Contextual menu view whose entries are section menu items.
 */
interface SectionMenuView: ContextualMenuView<SectionMenuItem>
