/*
 * Hosts the checklist modal screens and wires them to a ChecklistPresenter that Dagger injects in
 * onCreate through the activity component. The default child is a tabbed or a plain list fragment,
 * depending on the presenter's selective-sync setting. Detail screens come from
 * ChecklistDetailsFragment. The presenter calls back into onActionResult after a checklist is
 * created from a template, and the fragment turns the event into a toast. On creation the fragment
 * may also show an onboarding dialog, at most once per instance.
 */
package app.checklist3;

import app.sync.ActionEventBus.ActionEvent;

import app.modal.BaseModalFragment;
import app.modal.ModalPresenter;
import app.modal.SelectionState;

import app.state.ParameterizedMode;

import app.checklist.presenter.ChecklistDetailsFragment;

import app.checklist2.ChecklistListFragment;
import app.checklist2.ChecklistTabsFragment;

import onboarding.OnboardingIntroDialog;

import app.util.AppUtils2;

import app.res.AnimResources;
import app.res.LayoutIds;
import app.res.ResourceIds2;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrinex.bim.docs.data.model.checklist.ChecklistEntity;

public class ChecklistFragment extends BaseModalFragment<ChecklistEntity> {

    ChecklistPresenter presenter;
    private OnboardingIntroDialog createDialog;

    @Override
    public void onActionResult(ActionEvent event) {
        // Picks the success text first. It becomes checklist_created_with_filter when the
        // presenter marked the new checklist as hidden by the active filters, and
        // checklist_created otherwise.
        int messageId = AppUtils2.isTrue((Boolean) event.getExtra("createdWithFilter")) ? ResourceIds2.checklist_created_with_filter : ResourceIds2.checklist_created;

        // Failure wins over every other outcome; the event's title extra is formatted into the
        // failure text.
        if (event.isFailure()) {
            Object issueTitle = event.getExtra("title");
            String message = getString(ResourceIds2.checklist_create_failed, issueTitle);
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
        } else {
            // An event that is neither failed nor successful gets the pending text, which replaces
            // either of the success texts chosen above.
            if (!event.isSuccess()) {
                messageId = ResourceIds2.checklist_create_pending;
            }

            Toast.makeText(getContext(), messageId, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected int getTitleResId() {
        return ResourceIds2.checklists_title;
    }

    @Override
    public Fragment createFragment(boolean addAppBar) {
        return ChecklistDetailsFragment.newInstanceWithBack(addAppBar);
    }

    @Override
    public Fragment createDefaultFragment() {
        // The presenter's answer comes from the checklist selective-sync setting, so changing that
        // setting changes which child fragment is built next.
        return presenter.isChecklistEnabled() ? new ChecklistTabsFragment() : new ChecklistListFragment();
    }

    @Override
    public int getLayoutResId() {
        return LayoutIds.fragment_checklist;
    }

    @Override
    public ModalPresenter<ChecklistEntity, ? extends SelectionState, ? extends ParameterizedMode> getPresenter() {
        return presenter;
    }

    @Override
    protected int getEnterAnim() {
        return AnimResources.modal_enter;
    }

    @Override
    protected int getExitAnim() {
        return AnimResources.modal_exit;
    }

    /**
     * Shows the onboarding dialog when the presenter asks for it and it has not been created yet.
     */
    public void showCreateDialogIfNeeded() {
        // The null check on createDialog limits this to one dialog per fragment instance, and
        // because the instance is retained, a rotation does not show it again.
        if (presenter.shouldShowDialog() && createDialog == null) {
            createDialog = new OnboardingIntroDialog();
            createDialog.show(getActivity().getSupportFragmentManager(), "");

            // Since we're showing we can set dialog pending false
            presenter.setDialogPending(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before showCreateDialogIfNeeded, because that method reads the
        // presenter field that injection sets.
        getActivityComponent().inject(this);

        // Don't kill state on rotation
        setRetainInstance(true);
        showCreateDialogIfNeeded();
    }
}
