package app.checklist.item;

import issue.create.view.BribeRiaFragment;

/**
 * Modal host of the field issues of a checklist item (ModalType.CHECKLIST_ITEM_ISSUE). Before the
 * checklist navigates here, the tapped issue is opened in the field issue selection with the
 * CHECKLIST_ITEM origin, so this host shows it the way the field issue modal does.
 */
public class ChecklistItemIssueFragment extends BribeRiaFragment {
}
