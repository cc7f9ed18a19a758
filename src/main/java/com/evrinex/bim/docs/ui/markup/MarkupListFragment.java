/*
 * Shows the markups of a file as a refreshable list and forwards every user action to the injected
 * MarkupListPresenter, which in turn drives the screen through the MarkupListView methods.
 * onCreateView injects dependencies, binds views and builds the adapter with this fragment as its
 * action listener, and only then attaches the presenter; onDestroy detaches it and closes any
 * discard dialog. Row clicks and discard and retry requests come back from the adapter through
 * MarkupActionListener and are handed to the presenter, while refresh, filter and reset clicks
 * come from the fragment's own views. Selection, scrolling, thumbnails, version infos and action
 * visibility are passed through to the adapter.
 */
package com.evrinex.bim.docs.ui.markup;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.markup.items.MarkupItem;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.version.VersionInfo;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.base.BaseView;
import com.evrinex.bim360.docs.R;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import helpers.DialogUtils;
import utils.MessageUtils;
import helpers.ViewSetupUtils;
import app.assignee2.ViewUtils;

import errors.ErrorCode;
import errors.ErrorInfo;

public class MarkupListFragment extends BaseFragment implements MarkupListView,
        MarkupActionListener, BaseView {

    /**
     * Injected in onCreateView, so it is null until the view has been created.
     */
    @Inject
    MarkupListPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.empty_state_view)
    View mEmptyStateView;

    @BindView(R.id.filters_header)
    View mFiltersHeaderView;

    @BindView(R.id.filter_linear_layout)
    LinearLayout mFilterSelectionView;

    @BindView(R.id.filter_check)
    ImageView mFilterCheckView;

    @BindView(R.id.empty_state_filters_view)
    View mEmptyStateFiltersView;

    @BindView(R.id.empty_state_filter_reset_btn)
    View mEmptyStateFiltersResetButton;

    /**
     * Created in onCreateView; every MarkupListView call that touches the list needs it to exist.
     */
    private MarkupListAdapter adapter;
    /**
     * Tracks at most one discard dialog and is null when none is open.
     */
    private Dialog dialog;

    @Override
    protected Toolbar provideToolbar() {
        return mToolbar;
    }

    @Override
    public boolean canHandleBack(boolean isFirst) {
        // Whether back is handled is decided entirely by the presenter.
        return presenter.handleBackPressed();
    }

    @Override
    public void showMarkups(@NonNull final FileEntity storageContext,
                            final List<MarkupItem> markups) {
        // The title includes the markup count, so markups must not be null.
        mToolbar.setTitle(getString(R.string.markups_list_title, markups.size()));
        adapter.setMarkups(markups, storageContext);
        // A full redraw follows the list update so every row picks up the new storage context.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        MessageUtils.showError(getContext(), errorInfo);
    }

    @Override
    public void showEmptyState(final boolean emptyStateVisible) {
        // The list and the empty-state view are always set to opposite visibility.
        mRecyclerView.setVisibility(emptyStateVisible ? View.GONE : View.VISIBLE);
        mEmptyStateView.setVisibility(emptyStateVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmptyFiltersState(boolean visible) {
        ViewUtils.setVisible(visible, mEmptyStateFiltersView);
    }

    @Override
    public void showNoSheetMessage() {
        Toast.makeText(getContext(), R.string.markups_list_no_sheet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        // Injection comes first because presenter is used further down.
        getActivityComponent().inject(this);

        View rootView = inflater.inflate(R.layout.markup_list_fragment, container, false);
        // Binding must happen before any view field is used.
        ButterKnife.bind(this, rootView);
        ViewSetupUtils.setupToolbar(mToolbar);
        adapter = new MarkupListAdapter(this);
        // Setting the adapter attaches it to the RecyclerView, which runs the adapter's own
        // injection of its date formatter.
        mRecyclerView.setAdapter(adapter);
        ViewSetupUtils.setupRecyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        initToolbar();
        // Attached only after the adapter and views exist, because the view callbacks the
        // presenter calls write to them.
        presenter.attachView(this);
        mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
        mFilterSelectionView.setOnClickListener(this::onFilterClick);
        mEmptyStateFiltersResetButton.setOnClickListener(this::onResetFiltersClick);

        return rootView;
    }

    private void onRefresh() {
        presenter.refresh();
    }

    private void onFilterClick(View view) {
        presenter.onFilterClicked();
    }

    private void onResetFiltersClick(View view) {
        presenter.resetFilters();
    }

    @Override
    public void onDestroy() {
        // Detaching before the super call stops presenter callbacks, and any open discard dialog
        // is closed and its reference dropped.
        presenter.detachView();
        dismissDialog();
        super.onDestroy();
    }

    @Override
    public void hideRefreshing() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showRefreshing() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void showOfflineError() {
        MessageUtils.showErrorMessage(getView(), ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
    }

    @Override
    public void showDiscardDialog(final String markupId) {
        // No new dialog is created while one is showing, so repeated requests do not stack
        // dialogs; a dialog that exists but is not showing gets replaced.
        if (dialog == null || !dialog.isShowing()) {
            dialog = DialogUtils.createConfirmDialog(getContext(), R.string.markup_discard_message,
                                                     R.string.discard,
                                                     R.string.cancel,
                                                     (i, t) ->
                                                             onDiscardConfirmed(markupId, i, t),
                                                     (i, t) ->
                                                             onDiscardCancelled(i, t));
            dialog.show();
        }
    }

    /**
     * The lambda's (i, t) arrive here as the dialog interface and the clicked button index;
     * markupId is the one captured when the dialog was created.
     */
    private void onDiscardConfirmed(final String markupId,
                                    final DialogInterface dialog,
                                    final int i) {
        presenter.discardMarkupChanges(markupId);
        dismissDialog();
    }

    private void onDiscardCancelled(final DialogInterface dialog,
                                    final int i) {
        dismissDialog();
    }

    private void dismissDialog() {
        // Works with no dialog open: it dismisses only a showing dialog and ends with the field
        // null.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (dialog != null) {
            dialog = null;
        }
    }

    @Override
    public void onMarkupClick(@NonNull MarkupItem markup) {
        presenter.onMarkupClicked(markup);
    }

    @Override
    public void selectMarkup(final String markupId) {
        adapter.selectMarkup(markupId);
    }

    @Override
    public void clearSelection() {
        adapter.clearSelection();
    }

    @Override
    public void scrollToMarkup(final String markupId) {
        // indexOfMarkup returns -1 for an unknown id, and that case is ignored instead of scrolled
        // to.
        int position = adapter.indexOfMarkup(markupId);
        if (position >= 0) {
            mRecyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void setMarkupActionsHidden(boolean hidden) {
        adapter.setMarkupActionsHidden(hidden);
    }

    @Override
    public void onDiscardChanges(@NonNull MarkupItem markup) {
        presenter.onDiscardChangesRequested(markup);
    }

    @Override
    public void onRetrySync(@NonNull MarkupItem markup) {
        presenter.retrySync(markup);
    }

    @Override
    public void setVersionInfos(Map<Integer, VersionInfo> versionInfos) {
        adapter.setVersionInfos(versionInfos);
    }

    @Override
    public void setThumbnail(String markupId, byte[] thumbnail) {
        adapter.setThumbnail(markupId, thumbnail);
    }

    @Override
    public void setFiltersHeaderVisible(boolean visible) {
        ViewUtils.setVisible(visible, mFiltersHeaderView);
    }

    @Override
    public void setFilterChecked(boolean checked) {
        // The check mark is shown or hidden rather than toggled in place.
        ViewUtils.setVisible(checked, mFilterCheckView);
    }
}
