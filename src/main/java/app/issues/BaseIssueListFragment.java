/*
 * Shows one issue type as a list in a RecyclerView with pull-to-refresh, a search box, and create
 * and filter buttons, and lets a presenter drive the screen through the IssueListView methods.
 * onCreateView inflates the layout, binds every view by id, builds the adapter from the subclass
 * and wires each listener to the presenter, so all view fields and the adapter are null until it
 * has run. User events (refresh, search text, button taps, row clicks) go to getPresenter(), and
 * the presenter answers by calling setIssues, setEmptyState, setLoading and the other view
 * methods. The presenter is attached in onResume and detached in onPause.
 */
package app.issues;

import R.BaseHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import errors.ErrorInfo;
import errors.ErrorCode;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.res.ViewIds;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import com.evrinex.bim.docs.data.model.issue.IssueType;
import com.evrinex.bim.docs.data.model.issue.entity.BaseIssueEntity;
import com.evrinex.bim.docs.ui.common.SmoothScrollRecyclerView;

import java.util.List;

/**
 * Base fragment showing a searchable, refreshable list of issues of one type.
 * <p>
 * Implements {@link IssueListView} contract.
 */
public abstract class BaseIssueListFragment<T extends BaseIssueEntity, S extends IssueListView<T>>
        extends BaseHostFragment
        implements IssueListView<T>, EntityClickListener<T> {
    
    /**
     * Set only in onCreateView from createAdapter(), so scrollToIssue, notifyDataChanged,
     * setIssues and clearList throw NullPointerException if called before the view exists.
     */
    private BaseIssueAdapter<T> adapter;

    /**
     * Filled by bindViews from the inflated layout; an id missing from that layout leaves its
     * field null and the first call that touches it throws.
     */
    protected SmoothScrollRecyclerView recyclerView;
    protected View emptyView;
    protected TextView emptyTitle;
    protected ImageView emptyImage;
    protected SwipeRefreshLayout swipeRefresh;
    protected View syncView;
    protected View noConnectionView;
    protected LinearLayout createButton;
    protected ImageView offlineImage;
    protected View progressView;
    protected View filterButton;
    protected TextView progressText;
    protected SearchView searchView;

    /**
     * Every keystroke forwards the current text to the presenter. Both handlers return false, so
     * the SearchView still performs its own default handling.
     */
    private void setupSearchView() {
        AppUtils2.setVisible(searchView);
        searchView.setQueryHint(getString(ResourceIds2.searchHint));
        searchView.setOnQueryTextListener(
                new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String query) {
                        getPresenter().onSearchQueryChanged(query);
                        return false;
                    }
                });
        // Closing the search box resets the presenter's query through onSearchClosed.
        searchView.setOnCloseListener(this::onSearchClosed);
    }

    private void bindViews(View root) {
        recyclerView = root.findViewById(ResourceIds.issueRecyclerView);
        emptyView = root.findViewById(ResourceIds.emptyView);
        emptyTitle = root.findViewById(ViewIds.emptyTitle);
        emptyImage = root.findViewById(ResourceIds.emptyImage);
        swipeRefresh = root.findViewById(ResourceIds.swipeContainer);
        syncView = root.findViewById(ResourceIds.syncView);
        noConnectionView = root.findViewById(ResourceIds.noConnectionView);
        createButton = root.findViewById(ResourceIds.createButton);
        offlineImage = root.findViewById(ResourceIds.offlineImage);
        progressView = root.findViewById(ResourceIds.progressView);
        filterButton = root.findViewById(ResourceIds.filterButton);
        progressText = root.findViewById(ResourceIds.progressText);
        searchView = root.findViewById(ResourceIds.searchView);
    }

    protected abstract BaseIssueAdapter<T> createAdapter();

    /**
     * Runs refreshList between the monitoring callback's onRefresh_ENTER and onRefresh_EXIT; the
     * finally block makes EXIT run even when refreshList throws.
     */
    private static void refreshPresenter(IssueListPresenter presenter) {
        com.dynatrace.android.callback.Callback.onRefresh_ENTER();
        try {
            presenter.refreshList();
        } finally {
            com.dynatrace.android.callback.Callback.onRefresh_EXIT();
        }
    }

    /**
     * Called again for each event and lifecycle step rather than cached here, so attachView in
     * onResume and detachView in onPause reach the same object only if the subclass returns the
     * same presenter each time.
     */
    protected abstract IssueListPresenter<T, S> getPresenter();

    protected abstract IssueType getIssueType();

    /**
     * A subclass may supply another layout, but it must contain every id that bindViews looks up.
     */
    @LayoutRes
    protected int getLayoutResId() {
        return LayoutIds.issueList;
    }

    @DrawableRes
    protected abstract int getEmptyIconRes();

    @StringRes
    protected abstract int getEmptyTitleRes();

    @StringRes
    protected abstract int getProgressTextRes();

    /**
     * Same ENTER/EXIT pairing as refreshPresenter, around the create-button handler.
     */
    private static void onCreateClick(BaseIssueListFragment fragment, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            fragment.openCreateIssue(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    private static void onFilterClick(BaseIssueListFragment fragment, View view) {
        com.dynatrace.android.callback.Callback.onClick_ENTER(view);
        try {
            fragment.openFilter(view);
        } finally {
            com.dynatrace.android.callback.Callback.onClick_EXIT();
        }
    }

    /**
     * A null query tells the presenter the search is cleared; returning false keeps the
     * SearchView's default clear-and-collapse behaviour.
     */
    private boolean onSearchClosed() {
        getPresenter().onSearchQueryChanged(null);
        return false;
    }

    private void openCreateIssue(View view) {
        getPresenter().openFilterSelection();
    }

    private void openFilter(View view) {
        getPresenter().loadFilterSelection();
    }

    @Override
    public void showNoSheetMessage() {
        Toast.makeText(getContext(), getIssueType().noSheetExistsMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showOfflineError() {
        ErrorHandler.showErrorSnackbar(getView(), ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
    }

    @Override
    public void scrollToIssue(String id) {
        // A negative position from setSelectedId means the id was not found in the list, and then
        // no scroll happens.
        int position = adapter.setSelectedId(id);
        if (position >= 0)
            recyclerView.smoothScrollToSafePosition(position);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRefresh.setRefreshing(refreshing);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        AppUtils2.setVisibleOrGone(visible, syncView);
    }

    @Override
    public void setProgressShown(boolean shown) {
        AppUtils2.setVisibleOrGone(shown, noConnectionView);
    }

    @Override
    public void setLoading(boolean show) {
        // The progress text is changed only when showing and only if the subclass returns a
        // nonzero resource; 0 keeps whatever text the layout already holds.
        if (show) {
            int textResId = getProgressTextRes();
            if (textResId != 0) {
                progressText.setText(textResId);
            }
        }
        AppUtils2.setVisibleOrGone(show, progressView);
    }

    @Override
    public void setContentShown(boolean shown) {
        AppUtils2.setVisibleOrGone(shown, offlineImage, filterButton);
    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        // Title and icon are refreshed only on entering the empty state; the list and the empty
        // view are then shown exclusively, never both at once.
        if (isEmpty) {
            emptyTitle.setText(getEmptyTitleRes());
            emptyImage.setImageResource(getEmptyIconRes());
        }
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void notifyDataChanged() {
        timber.log.Timber.d("Data changed.");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setIssues(@NonNull List<T> issues, boolean isLocal) {
        adapter.setIssues(issues, isLocal);
    }

    @Override
    public void clearList() {
        adapter.clearSelection();
    }

    @Override
    public void onEntityClick(T issue) {
        getPresenter().openIssueDetail(issue);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutResId(), container, false);

        // Views must be bound before the adapter and listeners below touch recyclerView,
        // swipeRefresh and the buttons.
        bindViews(view);

        adapter = createAdapter();

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ViewHelpers.disableChangeAnimations(recyclerView);

        // Fetched once here, so the refresh listener keeps this presenter even if getPresenter()
        // later returns another one.
        final IssueListPresenter<T, S> presenter = getPresenter();

        swipeRefresh.setOnRefreshListener(() -> refreshPresenter(presenter));

        createButton.setOnClickListener(v -> onCreateClick(BaseIssueListFragment.this, v));
        filterButton.setOnClickListener(v -> onFilterClick(BaseIssueListFragment.this, v));
        setupSearchView();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the RecyclerView before the superclass tears the view down.
        ViewHelpers.releaseRecyclerView(recyclerView);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Detaching on pause and attaching again on resume means the presenter can reach this view
        // only while the fragment is resumed.
        getPresenter().detachView();
        super.onPause();
    }


    @Override
    public void onResume() {
        ((IssueListPresenter)getPresenter()).attachView((IssueListView)this);
        super.onResume();
    }

}
