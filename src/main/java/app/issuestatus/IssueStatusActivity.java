/*
 * Filter screen for issue statuses: a FilterFragment whose presenter field is filled by injection
 * in onCreate and handed to the base class through getPresenter.
 */
package app.issuestatus;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.filter.AbstractFilterPresenter;
import app.filter.FilterFragment;
import app.issues.status2.IssueStatusAdapter;

import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;

/**
 * Provides a view to filter the issue filter by status.
 */
public class IssueStatusActivity extends FilterFragment<IssueStatus, IssueStatusAdapter> {

    IssueStatusPresenter presenter;

    @Override
    public AbstractFilterPresenter<IssueStatus, IssueStatusAdapter> getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run after super.onCreate. Until this line runs, presenter is still null, so
        // getPresenter returns null before it.
        getActivityComponent().inject(this);
    }
}
