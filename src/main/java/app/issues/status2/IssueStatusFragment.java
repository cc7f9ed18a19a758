/*
 * Fragment showing a selectable list of IssueStatus values; onCreate injects the presenter that
 * getPresenter then returns.
 */
package app.issues.status2;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.selectablelist2.BaseSelectableListSubject;
import app.selectablelist2.SelectableListSubject;

import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;

public class IssueStatusFragment extends BaseSelectableListSubject<IssueStatus> {

    IssueStatusPresenter presenter;

    @Override
    protected SelectableListSubject<IssueStatus> createAdapter() {
        return new SelectableListSubject<>(this, false, false);
    }

    @Override
    public IssueStatusPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the presenter field through the activity component; getPresenter returns null
        // until this line has run.
        getActivityComponent().inject(this);
    }
}
