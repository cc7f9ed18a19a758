/*
 * Checklist-status picker screen: the base selectable fragment gets its list adapter from
 * createAdapter and its presenter from getPresenter, and the presenter field is filled by the
 * activity component during onCreate, so getPresenter returns null until then.
 */
package app.checklist.status;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.checklist.ChecklistStatus;

import app.ui.presenter.BaseSelectableFragment;
import app.ui.presenter.ColoredItemAdapter;

/**
 * Selection list for checklist statuses.
 */
public class ChecklistStatusFragment extends BaseSelectableFragment<ChecklistStatus> {

    ChecklistStatusPresenter presenter;

    @Override
    protected ColoredItemAdapter<ChecklistStatus> createAdapter() {
        return new ColoredItemAdapter<>(this, false, false);
    }

    @Override
    public ChecklistStatusPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivityComponent().injectChecklistStatusFragment(this);
    }

}
