/*
 * Checklist-status filter fragment backed by ChecklistFilterPresenter; onCreate injects the
 * presenter from the activity component, then calls hideFilterOptions, which emits false through
 * the checklist presenter.
 */
package checklist.filter;

import app.checklist.status.ChecklistStatusSubject;
import app.filter.AbstractFilterPresenter;
import app.filter.FilterFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;

public class MileLioFragment extends FilterFragment<ChecklistStatus, ChecklistStatusSubject> {

    ChecklistFilterPresenter presenter;

    @Override
    public AbstractFilterPresenter<ChecklistStatus, ChecklistStatusSubject> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, because presenter stays null until this injection.
        getActivityComponent().injectMileLioFragment(this);
        presenter.hideFilterOptions();
    }
}
