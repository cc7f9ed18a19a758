package app.issues.ui;

import app.issues.BaseIssueAdapter;
import app.issues.BribeRiaAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaEntity;

import app.res.DrawableResources;
import app.res.LayoutIds;
import app.res.ResourceIds2;

/**
 * Fragment listing field issues.
 *
 */
public class BribeRiaListFragment extends TracedIssueListFragment<BribeRiaEntity, RefreshableIssueListView<BribeRiaEntity>> {

    // Our custom presenter
    BribeRiaListPresenter presenter;

    @Override
    protected BaseIssueAdapter<BribeRiaEntity> createAdapter() {
        // Each call creates a new adapter, passing this fragment.
        return new BribeRiaAdapter(this);
    }

    /**
     * @return Icon shown when the list is empty
     */
    @Override
    protected int getEmptyIconRes() {
        return DrawableResources.ic_empty_field_issues;
    }

    /**
     * @return Resource ID for the title shown when the list is empty
     */
    @Override
    protected int getEmptyTitleRes() {
        return ResourceIds2.field_issues_empty_title;
    }

    /**
     * @return Resource ID for the progress text
     */
    @Override
    protected int getProgressTextRes() {
        return ResourceIds2.field_issues_progress;
    }

    /**
     * @return the layout this fragment inflates
     */
    @Override
    protected int getLayoutResId() {
        return LayoutIds.fragment_field_issue_list;
    }

    @Override
    protected IssueType getIssueType() {
        // Must agree with the presenter, which syncs IssueType.BribeRia and filters by
        // FIELD_ISSUE.
        return IssueType.BribeRia;
    }

    @Override
    protected BribeRiaListPresenter getPresenter() {
        // Null until onCreateView has run the injection.
        return presenter;
    }

    @Override
    protected String getToolbarTitle() {
        // getString needs the fragment to be attached to a context.
        return getString(ResourceIds2.field_issues_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Injection must come before super.onCreateView so presenter is already set for anything
        // the superclass calls during view creation.
        getActivityComponent().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
