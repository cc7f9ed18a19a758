package app.issues.ui;

import app.issues.IssueListFragment;

import android.view.View;

import androidx.annotation.NonNull;

import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;

import app.res.BoolResources;

import tracing.TraceSection;

/**
 * Base fragment for issue lists that show the project title in the toolbar
 * and use the navigation button to request a refresh.
 * @param <T> The type of issue managed by the fragment
 * @param <S> The type of MvpView that the fragment implements
 */
public abstract class TracedIssueListFragment<T extends BaseIssueEntity, S extends RefreshableIssueListView<T>> extends IssueListFragment<T, S>
                                                                                            implements RefreshableIssueListView<T> {

    /**
     * Returns the listener for the toolbar navigation button; a click is traced and requests a refresh.
     */
    @Override
    @NonNull
    public View.OnClickListener createNavigationClickListener() {

        // Only phones call the superclass here; tablets skip it.
        if (!getResources().getBoolean(BoolResources.is_tablet)) {
            // the superclass listener is created but not returned
            super.createNavigationClickListener();
        }
        // Each click opens a trace section around the refresh request.
        return view -> {
            TraceSection.enter(view);
            try {
                triggerAction(view);
            } finally {
                TraceSection.exit();
            }
        };
    }

    /**
     * Called once the presenter has the current project; the toolbar is set up again so its
     * subtitle shows the project title.
     */
    @Override
    public void refresh() {
        refreshToolbar();
    }

    /**
     * Asks the presenter to emit a refresh.
     * @param view The view that was clicked
     */
    private void triggerAction(final View view) {
        // Subclasses must return a non-null presenter by the time a click arrives.
        final IssueDetailPresenter<T, S> presenter = getPresenter();
        presenter.emitRefresh();
    }

    /**
     * Accesses presenter of implementing class for handling
     */
    @Override
    protected abstract IssueDetailPresenter<T, S> getPresenter();



    /**
     * Null until the presenter has received the current project.
     */
    @Override protected String getToolbarSubtitle() {
        final IssueDetailPresenter<T, S> presenter = getPresenter();
        return presenter.getProjectTitle();
    }


}
