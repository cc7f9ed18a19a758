/*
 * Provides the shared screen for browsing folders and files: a grid of storage items with an empty
 * state, progress, optional pull-to-refresh and snackbar messages. onCreateView inflates the
 * layout from getLayoutResId, binds views, reuses or creates the StorageAdapter, reads the folder
 * argument and installs a grid whose span sizes come from the presenter returned by getController.
 * onViewCreated adds scroll paging, and the presenter then drives the screen through methods such
 * as showItems and showProgress. Folder, file and item callbacks go to the navigation listener
 * when one is set and are dropped otherwise. onDestroyView detaches the presenter.
 */
package com.evrinex.bim.docs.ui.storage.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.storage.StorageItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.data.model.storage.viewformat.ViewFormat;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.storage.storage.StorageAdapter;
import com.evrinex.bim.docs.ui.storage.storage.ScrollPagingListener;
import com.evrinex.bim360.docs.R;
import com.google.android.material.snackbar.Snackbar;

import errors.ErrorInfo;

import java.util.List;

import logging.Logger;

import navigation.StorageNavigationListener;
import storage.StorageViewContract;

import app.assignee2.ViewUtils;
import v5.ViewUtils2;
import app.util.ErrorHandler;
/**
 * Base class for fragments with file browsing activities (browse folders/files)
 */
public abstract class BaseStorageFragment extends BaseFragment implements StorageView,
    StorageViewContract, StorageNavigationListener {

  @BindView(R.id.main_container)
  View mMainContainer;

  @BindView(R.id.recycler_view)
  protected RecyclerView mRecyclerView;

  @BindView(R.id.empty_state_view)
  View mEmptyStateView;

  @BindView(R.id.empty_state_text)
  TextView mEmptyStateText;

  @BindView(R.id.empty_state_message)
  protected TextView mEmptyStateMessage;

  @Nullable
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;

  @BindView(R.id.progress_bar)
  View mProgressBar;

  /**
   * The folder being browsed, read from the FOLDER_ENTITY argument each time the view is created.
   * It is null when the fragment has no arguments or the key is absent.
   */
  protected FolderEntity folder;

  /**
   * Kept across view recreation: the null check in onCreateView reuses it, so its state carries
   * over to the new RecyclerView.
   */
  private StorageAdapter storageAdapter;

  /**
   * Optional receiver for navigation events. Every forwarding method checks it for null, so events
   * that arrive before setStorageNavigationListener are dropped.
   */
  private StorageNavigationListener navigationListener;

  /**
   * Subclasses may override this to inflate another layout, but that layout must still contain
   * every required view id, or binding fails.
   */
  @LayoutRes
  protected int getLayoutResId() {
    return R.layout.storage_fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutResId(), container, false);
    ButterKnife.bind(this, view);
    // initialize adapter and set it to the recyclerview.
    if (storageAdapter == null) {
      storageAdapter = new StorageAdapter(this);
    }
    mRecyclerView.setAdapter(storageAdapter);
    ViewUtils.setupRecyclerView(mRecyclerView);

    folder = getArguments() != null ? getArguments().getParcelable("FOLDER_ENTITY")
        : null;
    GridLayoutManager layoutManager = createLayoutManager();
    mRecyclerView.setLayoutManager(layoutManager);
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setOnRefreshListener(createRefreshListener());
    }
    return view;
  }

  /**
   * Creates the {@link GridLayoutManager} used to place storage items in a grid. It uses a grid lookup to identify the
   * amount of columns (spans) that the item will use.
   *
   * @return the GridLayoutManager
   */
  private GridLayoutManager createLayoutManager() {
    // Captured in a final local so that the lookup below passes the same column count the manager
    // was built with.
    final int columnsCount = getColumnCount();
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), columnsCount);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // The presenter picks the span from the adapter's view type at that position and from the
        // column count; returning columnsCount makes an item fill a whole row.
        return getController()
            .getSpanSize(mRecyclerView.getAdapter().getItemViewType(position), columnsCount);
      }
    });
    return layoutManager;
  }

  /**
   * Returns the presenter that controls this view.
   *
   * @return the storage presenter
   */
  protected abstract StoragePresenter getController();

  @Override
  public void showError(ErrorInfo error) {
    ErrorHandler.showErrorToast(getContext(), error);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The paging listener is given the presenter so that scrolling reaches it; getController must
    // already return a non-null presenter when the view is created.
    mRecyclerView.addOnScrollListener(new ScrollPagingListener(getController()));
  }

  @Override
  public void showItems(List<StorageItem> items, boolean mergeData, boolean hasNextData) {
    storageAdapter.updateItems(items, mergeData, hasNextData);
  }

  @Override
  public void onFolderClicked(FolderEntity folder) {
    if (navigationListener != null) {
      navigationListener.onFolderClicked(folder);
    }
  }

  @Override
  public void onItemOptionsClicked(StorageItem document) {
    if (navigationListener != null) {
      navigationListener.onItemOptionsClicked(document);
    }
  }

  @Override
  public FolderEntity getFolder() {
    return folder;
  }

  @Override
  public void setEmptyStateMessage(int message) {
    mEmptyStateMessage.setText(message);
  }

  @Override
  public void hideEmptyState() {
    ViewUtils2.show(mRecyclerView);
    ViewUtils2.hide(mEmptyStateView);
  }

  @Override
  public void showEmptyState(@StringRes int message) {
    // The list and the empty state are swapped so that only one of them is visible; hideEmptyState
    // does the reverse but leaves the texts as they were set.
    ViewUtils2.hide(mRecyclerView);
    ViewUtils2.show(mEmptyStateView);
    mEmptyStateText.setText(message);
  }

  @Override
  public void showMessage(@StringRes int messageId, boolean longDuration) {
    if (longDuration) {
      // Long messages stay until dismissed, using LENGTH_INDEFINITE with a got-it action; short
      // ones use the default snackbar.
      ViewUtils.showSnackbarWithAction(mMainContainer, messageId, Snackbar.LENGTH_INDEFINITE, true, R.string.got_it);
    } else {
      ViewUtils.showSnackbar(mMainContainer, messageId);
    }
  }

  @Override
  public void showProgress() {
    ViewUtils2.show(mProgressBar);
    // Pull-to-refresh is disabled while the progress view shows, so a refresh gesture cannot start
    // during loading; hideProgress enables it again.
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setEnabled(false);
    }
  }

  @Override
  public void hideProgress() {
    ViewUtils2.hide(mProgressBar);
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setEnabled(true);
    }
  }

  @Override
  public void setRefreshing(boolean refreshing) {
    if (mSwipeRefreshLayout != null) {
      mSwipeRefreshLayout.setRefreshing(refreshing);
    }
  }

  @Override
  public void onItemClicked(StorageItem document) {
    if (navigationListener != null) {
      navigationListener.onItemClicked(document);
    }
  }

  @Override
  public void onItemLongClicked(StorageItem document) {
    if (navigationListener != null) {
      navigationListener.onItemLongClicked(document);
    }
  }

  @Override
  public void setViewMode(ViewFormat viewMode) {
    storageAdapter.setViewMode(viewMode);
    // A full redraw is requested here, while the other adapter setters in this class do not notify
    // the adapter themselves.
    storageAdapter.notifyDataSetChanged();
  }

  @Override
  public void setUseDisplayName(boolean useDisplayName) {
    storageAdapter.setUseDisplayName(useDisplayName);
  }

  @Override
  public void setStorageNavigationListener(StorageNavigationListener listener) {
    Logger.d("setStorageNavigationListener: %s", listener);
    navigationListener = listener;
  }

  @Override
  public void setOfflineOnly(boolean offlineFolder) {
    storageAdapter.setOfflineOnly(offlineFolder);
  }

  @Override
  public void setOfflineMode(boolean isOffline) {
    storageAdapter.setOfflineMode(isOffline);
  }

  @Override
  public void onOfflineStatusChanged(FileEntity fileEntity, int currentOfflineStatus) {
    // Nothing by default; subclasses may override this.
  }

  /**
   * Read from an integer resource, so the value can differ by device configuration; subclasses may
   * override it.
   */
  protected int getColumnCount() {
    // Column count comes from resources
    return getResources().getInteger(R.integer.storage_grid_column_count);
  }

  protected abstract SwipeRefreshLayout.OnRefreshListener createRefreshListener();

  @Override
  public void onFileClicked(FileEntity document) {
    if (navigationListener != null) {
      navigationListener.onFileClicked(document);
    }
  }

  @Override
  public void onDestroyView() {
    // The presenter is detached and the RecyclerView released before super, while the bound views
    // are still in place.
    getController().detachView();
    ViewUtils.releaseRecyclerView(mRecyclerView);
    super.onDestroyView();
  }
}
