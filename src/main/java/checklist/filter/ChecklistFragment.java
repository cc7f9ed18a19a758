/*
 * Checklist-status filter fragment whose presenter is injected in onCreate from the activity
 * component; after that, the presenter's loading state is cleared.
 */
package checklist.filter;

import app.checklist.status.ChecklistStatusSubject;
import app.filter.AbstractFilterPresenter;
import app.filter.FilterFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;

public class ChecklistFragment extends FilterFragment<ChecklistStatus, ChecklistStatusSubject> {

    /**
     * Package-private so ChecklistFragmentMembersInjector can assign it.
     */
    AvailableChecklistFilterPresenter presenter;

    @Override
    public AbstractFilterPresenter<ChecklistStatus, ChecklistStatusSubject> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the next call, because presenter is null until then.
        getActivityComponent().injectChecklistFragment(this);
        presenter.clearLoading();
    }
}
