package app.injection

import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView

/**
 * View contract for the single-choice list of selection modes.
 */
interface SelectionModeView : SingleSelectableListMvpView<SelectionModeItem>
