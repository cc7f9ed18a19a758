/*
 * Contextual menu view whose entries are SectionMenuItem values.
 */
package app.modelpart.selection

import com.evrinex.bim.docs.ui.contextualmenu.ContextualMenu

interface SectionMenuView: ContextualMenu<SectionMenuItem>
