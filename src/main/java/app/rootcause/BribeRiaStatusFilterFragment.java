/*
 * Filter screen for BribeRiaStatus values keyed by ChecklistItemSignature that hands
 * FilterFragment a RootCauseFilterPresenter; the presenter field is filled by injection in
 * onCreate and is null before that.
 */
package app.rootcause;

import app.filter.AbstractFilterPresenter;
import app.filter.FilterFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.status.BribeRiaStatus;

import app.issues.status.ChecklistItemSignature;

import javax.inject.Inject;

public class BribeRiaStatusFilterFragment extends FilterFragment<BribeRiaStatus, ChecklistItemSignature> {

    @Inject
    RootCauseFilterPresenter presenter;

    @Override
    public AbstractFilterPresenter<BribeRiaStatus, ChecklistItemSignature> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so base-class work done there happens before the
        // presenter is set.
        getActivityComponent().inject(this);
    }
}
