/*
 * Lists the modal screens. Each one pairs a factory for a new fragment with the fragment class
 * used to find it again. createFragment runs the factory for the modal and container code of
 * BaseModalFragment, and getFragmentClass serves hideModal's class-based removal.
 */
package app.modal;

import app.reviewer.ui.CreateRfiFragment;

import app.issue.edit.IssueStatusFragment;

import milelio.view.MileLioFragment;

import app.checklist.item.ChecklistItemIssueFragment;

import app.filter.ui.FilterListFragment;

import app.assignee.dialog.AssigneeDialogFragment;

import app.ui.picker.PickerFragment;

import app.checklist.signature.ChecklistSignatureFragment;

import app.checklist2.ChecklistFragment;

import logging.Logger;

import androidx.fragment.app.Fragment;

import com.evrinex.rfi.model.CreateRfiSource;

import java.util.concurrent.Callable;

public enum ModalType {
    /**
     * Some constants share a class and differ only in factory arguments, such as the two
     * daily-logs types or the two signature types, so class-based removal cannot tell them apart.
     */
    CREATE_RFI(ModalType::createRfiFragment, CreateRfiFragment.class),
    CREATE_FIELD_ISSUE(ModalType::createBribeRiaFragment, IssueStatusFragment.class),
    CHECKLIST_TEMPLATE_LIST(ModalType::createTemplateListFragment, MileLioFragment.class),
    CHECKLIST_ITEM_ISSUE(ChecklistItemIssueFragment::new, ChecklistItemIssueFragment.class),
    FILTER_SELECTION_LIST(FilterListFragment::new, FilterListFragment.class),
    DAILY_LOGS_DATE_SELECTION(ModalType::createDailyLogsFragment, AssigneeDialogFragment.class),
    DAILY_LOGS_DATE_SELECTION_DESELECT_ENABLED(ModalType::createDailyLogsDeselectFragment, AssigneeDialogFragment.class),
    CHECKLIST_SIGNATURE(ChecklistSignatureFragment::new, ChecklistSignatureFragment.class),
    CHECKLIST_SIGNATURE_ITEM(ModalType::createSignatureItemFragment, ChecklistSignatureFragment.class),
    CHECKLIST_SELECT_SCREEN(ModalType::createSelectScreenFragment, ChecklistFragment.class);

    /**
     * A Callable accepts both constructor references and the helpers below, and its call may throw
     * checked exceptions.
     */
    private final Callable<Fragment> factory;
    private final Class fragmentClass;

    ModalType(Callable<Fragment> factory, Class fragmentClass) {
        this.factory = factory;
        this.fragmentClass = fragmentClass;
    }

    /**
     * Declared to throw Exception so the method reference matches Callable.call.
     */
    private static Fragment  createRfiFragment() throws Exception{
        return CreateRfiFragment.create(CreateRfiSource.PROJECT_LEVEL);
    }

    private static Fragment createBribeRiaFragment() throws Exception{
        return IssueStatusFragment.newInstance(true);
    }

    private static Fragment createTemplateListFragment() throws Exception{
        return MileLioFragment.newInstance(true);
    }

    private static Fragment createDailyLogsFragment() throws Exception{
        return AssigneeDialogFragment.newInstance(PickerFragment.PickerMode.DAILY_LOGS_DATE, false);
    }

    private static Fragment createDailyLogsDeselectFragment() throws Exception{
        return AssigneeDialogFragment.newInstance(PickerFragment.PickerMode.DAILY_LOGS_DATE, true);
    }

    private static Fragment createSignatureItemFragment() throws Exception{
        return ChecklistSignatureFragment.newInstance(true);
    }

    private static Fragment createSelectScreenFragment() throws Exception{
        return ChecklistFragment.createActionModeInstance(true);
    }

    /**
     * Builds a new fragment on each call; if the factory throws, the exception is logged and null
     * is returned to the caller.
     */
    public Fragment createFragment(){
        try {
            return factory.call();
        } catch (Exception e) {
            Logger.logException(e, "Failed to instantiate top modal fragment");
        }
        return null;
    }

    public Class getFragmentClass() {
        return fragmentClass;
    }
}
