/*
 * One page of the storage browser: a RecyclerView of a folder's items backed by StorageAdapter.
 * Its empty, loading and pull-to-refresh states are driven through the StorageView methods by a
 * StoragePresenter that the subclass supplies. The folder comes from the fragment arguments, and
 * the presenter reads it back on attach. Adapter events are passed unchanged to the listener set
 * through setNavigationListener and are dropped while no listener is set. A single
 * GridLayoutManager serves both formats, and the presenter's span sizes decide whether items sit
 * side by side or take a full row.
 */
package app.storage.ui;

import errors.ErrorInfo;
import app.folder2.FolderScrollListener;
import app.folder2.StorageAdapter;
import app.res.Integers;
import res.Strings;
import app.ui.binding.StorageListBinding;
import app.util.AppUtils2;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import R.BaseHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.StorageAdapterItem;
import com.evrinex.bim.docs.data.model.storage.viewformat.StorageViewFormat;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import app.storage.browser.StorageActionListener;
import app.storage.browser.StorageNavigationHost;

/**
 * Template for displaying storage information in list or grid format.
 * The view is delegated to {@link StorageAdapter}
 */
public abstract class StorageListFragment extends BaseHostFragment
        implements StorageView, StorageNavigationHost, StorageActionListener {


    /**
     * Created only once. The same adapter is attached to each new RecyclerView when the view is
     * recreated.
     */
    private StorageAdapter viewDelegate;
    protected RecyclerView recyclerView;
    protected TextView titleView;
    protected FolderEntity folder;

    private StorageListBinding binding;
    private View contentView;
    private View emptyView;
    private TextView messageView;
    /**
     * Nullable, so every use is guarded. Without it, pull-to-refresh and setRefreshing have no
     * effect.
     */
    @Nullable private SwipeRefreshLayout refreshLayout;
    private View progressView;
    /**
     * Null until the host calls setNavigationListener, and event forwarding checks it each time.
     */
    private StorageActionListener navigationListener;

    private GridLayoutManager createGridLayoutManager() {
        // Captured when the manager is built, so a new column count only takes effect when the
        // view is next created.
        final int spanCount = getColumnCount();
        GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The row's view type and the column count go to the presenter. It returns 1 for
                // non-title entries in grid format and the full count otherwise, so with 3 columns
                // grid files sit three per row and all other rows span the width.
                int type = recyclerView.getAdapter().getItemViewType(position);
                return getPresenter().getSpanSize(type, spanCount);
            }
        });
        return manager;
    }

    private void bindViews() {
        contentView = binding.contentLayout;
        recyclerView = binding.recyclerView;
        emptyView = binding.emptyView;
        messageView = binding.emptyMessageText;
        titleView = binding.titleText;
        refreshLayout = binding.swipeRefreshLayout;
        progressView = binding.progressView;
    }

    // region Override

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = StorageListBinding.inflate(inflater, container, false);

        bindViews();

        // Kept from an earlier view if one existed, instead of being rebuilt.
        if (viewDelegate == null) {
            viewDelegate = new StorageAdapter(this);
        }
        recyclerView.setAdapter(viewDelegate);
        ViewHelpers.disableChangeAnimations(recyclerView);

        Bundle args = getArguments();
        // Read from the arguments under "FOLDER_ENTITY" each time the view is created, and null
        // when there are no arguments.
        folder = args != null ? args.getParcelable("FOLDER_ENTITY") : null;

        GridLayoutManager manager = createGridLayoutManager();
        recyclerView.setLayoutManager(manager);

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(createRefreshListener());
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Added for each new view, because the RecyclerView instance is new every time.
        recyclerView.addOnScrollListener(new FolderScrollListener(getPresenter()));
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the RecyclerView is released and the binding dropped.
        getPresenter().detachView();
        ViewHelpers.releaseRecyclerView(recyclerView);
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo info) {
        ErrorHandler.showErrorToast(getContext(), info);
    }

    @Override
    public void setViewFormat(StorageViewFormat viewFormat) {
        viewDelegate.setViewFormat(viewFormat);
        // A full rebind is needed because the format changes how every row is laid out and how
        // many spans it takes.
        viewDelegate.notifyDataSetChanged();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void setTitleText(@StringRes int titleRes) {
        titleView.setText(titleRes);
    }

    @Override
    public FolderEntity getFolder() {
        return folder;
    }

    @Override
    public void setBusy(boolean status) {
        // The adapter's restricted flag follows this value, which the presenter takes from its
        // offline stream.
        viewDelegate.setRestricted(status);
    }

    @Override
    public void setOfflineAvailable(boolean isAvailable) {
        viewDelegate.setShowSecondaryTitle(isAvailable);
    }

    // endregion

    // region StorageActionListener

    @Override
    public void onFileSelected(StorageAdapterItem entity) {
        // Forwarded only while a listener is set; otherwise the event is dropped.
        if (navigationListener != null) {
            navigationListener.onFileSelected(entity);
        }
    }

    @Override
    public void onItemClicked(StorageAdapterItem entity) {
        if (navigationListener != null) {
            navigationListener.onItemClicked(entity);
        }
    }

    @Override
    public void onFolderSelected(FolderEntity entity) {
        if (navigationListener != null) {
            navigationListener.onFolderSelected(entity);
        }
    }

    @Override
    public void onItemLongClicked(StorageAdapterItem entity) {
        if (navigationListener != null) {
            navigationListener.onItemLongClicked(entity);
        }
    }

    @Override
    public void onFileOpened(FileEntity entity) {
        if (navigationListener != null) {
            navigationListener.onFileOpened(entity);
        }
    }

    @Override
    public void onFileOpenedForResult(FileEntity entity, int resultNeeded) {
        // intentionally empty
    }

    // endregion

    // region View

    @Override
    public void showEmptyState(@StringRes int stringRes) {
        // The empty view and the list are mutually exclusive: this method and showContent each
        // show one and hide the other.
        AppUtils2.setGone(recyclerView);
        AppUtils2.setVisible(emptyView);
        messageView.setText(stringRes);
    }

    @Override
    public void showContent() {
        AppUtils2.setVisible(recyclerView);
        AppUtils2.setGone(emptyView);
    }

    @Override
    public void showSortOrder(boolean show) {
        viewDelegate.setSyncEnabled(show);
    }

    @Override
    public void showItems(List<StorageAdapterItem> entities, boolean hasMoreEntities, boolean downloadEnabled) {
        // set items to adapter. The folders and the files of a page arrive as separate updates;
        // rows inserted above the first one shown would stay above the view, so a list at its top
        // stays at its top.
        boolean atTop = !recyclerView.canScrollVertically(-1);
        viewDelegate.setEntities(entities, hasMoreEntities, downloadEnabled);
        if (atTop) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void showLoading() {
        // Pull-to-refresh is disabled while the progress view is shown, and hideLoading enables it
        // again.
        AppUtils2.setVisible(progressView);
        if (refreshLayout != null) {
            refreshLayout.setEnabled(false);
        }
    }

    @Override
    public void hideLoading() {
        AppUtils2.setGone(progressView);
        if (refreshLayout != null) {
            refreshLayout.setEnabled(true);
        }
    }

    @Override
    public void showMessage(@StringRes int res, boolean withAction) {
        if (withAction) {
            // With an action, the snackbar stays on screen until dismissed and carries an OK
            // button.
            ViewHelpers.showSnackbarAction(contentView, res, Snackbar.LENGTH_INDEFINITE, true, Strings.ok);
        } else {
            ViewHelpers.showSnackbar(contentView, res);
        }
    }

    // endregion

    // region StorageNavigationHost

    @Override
    public void setNavigationListener(StorageActionListener listener) {
        timber.log.Timber.d("setStorageNavigationListener: %s", listener);
        // StorageBaseFragment calls this with itself when the page attaches below it.
        this.navigationListener = listener;
    }

    // endregion

    protected abstract StoragePresenter getPresenter();

    protected abstract SwipeRefreshLayout.OnRefreshListener createRefreshListener();

    protected int getColumnCount() {
        // The column count comes from an integer resource and serves as the grid's span count.
        // Subclasses may override it.
        return getResources().getInteger(Integers.storageColumnCount);
    }
}
