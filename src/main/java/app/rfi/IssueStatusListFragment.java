package app.rfi;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.status.BaseIssueStatus;
import com.evrinex.bim.docs.ui.base.selectablelist.SelectableListAdapter;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListMvpView;
import com.evrinex.bim.docs.ui.base.selectablelist.single.SingleSelectableListView;

/**
 * Fragment showing a single-selection list of issue statuses.
 *
 * @param <S> the issue status type
 */
public abstract class IssueStatusListFragment<S extends BaseIssueStatus> extends SingleSelectableListView<IssueStatusItem<S>, SingleSelectableListMvpView<IssueStatusItem<S>>> {

    /**
     * Stays null until onCreate runs, so getAdapter returns null before then.
     */
    private IssueStatusAdapter<S> adapter;

    @Override
    public SelectableListAdapter<IssueStatusItem<S>> getAdapter() {
        return adapter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built only once per fragment instance; a later onCreate on the same
        // instance keeps the existing one and its state.
        if (adapter == null) {
            adapter = createAdapter();
        }
    }

    /**
     * Creates the adapter for the status items.
     *
     * @return the issue status adapter
     */
    protected abstract IssueStatusAdapter<S> createAdapter();
}
