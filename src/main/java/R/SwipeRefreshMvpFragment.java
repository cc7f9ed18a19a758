package R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.IdResources;

import tracing.TraceSection;

/**
 * Base fragment for a MVP structure whose UI is wrapped in a swipe refresh layout. Pulling to refresh asks the
 * {@link RefreshPresenter} to refresh.
 *
 **/

public abstract class SwipeRefreshMvpFragment extends BaseHostFragment implements SwipeRefreshView {

    /**
     * The wrapping swipe refresh layout that contains the UI of the derived class. It is looked up in the created
     * view by {@link #findSwipeRefreshLayout(View)} unless already set.
     */
    @Nullable
    protected SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Called on every pull to refresh. It must not return null.
     */
    protected abstract RefreshPresenter getPresenter();

    protected @LayoutRes int getLayoutResId() {
        // With 0 there is no fallback layout, and onCreateView returns null unless createView
        // supplied a view.
        return 0;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // No-op until a layout has been found. A refreshing state requested before onCreateView is
        // dropped.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // A view from createView wins. The layout resource is only a fallback.
        View view = createView(inflater, container, savedInstanceState);

        // If there is no view then inflate the layout if this view has one
        if (view == null) {
            int layoutId = getLayoutResId();
            if (layoutId != 0) {
                view = inflater.inflate(layoutId, container, false);
            }
        }

        if (view != null) {
            // A layout the subclass assigned beforehand is kept. Otherwise it is looked up by
            // IdResources.swipeRefreshLayout.
            findSwipeRefreshLayout(view);

            if (swipeRefreshLayout != null) {
                // With no swipe layout in the view, pulling has no listener and refresh is never
                // called from here.
                swipeRefreshLayout.setOnRefreshListener(() -> handleRefresh(this));
            }
        }
        return view;
    }

    @Nullable
    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(null);
            swipeRefreshLayout = null;
        }
    }

    private void findSwipeRefreshLayout(View containingView) {
        if (swipeRefreshLayout == null) {
            swipeRefreshLayout = containingView.findViewById(IdResources.swipeRefreshLayout);
        }
    }

    private static void handleRefresh(SwipeRefreshMvpFragment fragment) {
        // The finally block keeps the refresh trace paired even if refresh throws.
        TraceSection.enterRefresh();
        try {
            fragment.refreshData();
        } finally {
            TraceSection.exitRefresh();
        }
    }

    private void refreshData() {
        getPresenter().refresh();
    }
}
