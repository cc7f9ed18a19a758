/*
 * Hosts the markup list screen: it inflates the list layout, creates a MarkupListAdapter with
 * itself as the action listener, and attaches to the injected MarkupPresenter. The presenter
 * drives the screen through the MarkupListView methods, which mostly forward to the adapter or
 * toggle views. User input flows the other way: pull-to-refresh, the two panel controls, row taps
 * and menu actions each call a presenter method. One confirmation dialog is kept in a field, so at
 * most one delete prompt shows at a time and it is dismissed when the fragment is destroyed.
 */
package markup;

import app.ui.binding.RecyclerListLayoutBinding;
import R.BackPressHandler;
import R.BaseHostFragment;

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

import com.evrinex.bim.docs.data.model.markup.MarkupEntity;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.version.FileVersionEntity;

import errors.ErrorInfo;
import errors.ErrorCode;
import res.Ids;
import res.Strings;
import com.dynatrace.android.callback.Callback;
import app.util.AppUtils2;
import app.util.Dialogs;
import app.util.ErrorHandler;
import app.util.ViewHelpers;

import java.util.List;
import java.util.Map;

public class MarkupListFragment extends BaseHostFragment implements
        MarkupListView, MarkupActionListener, BackPressHandler {

    /**
     * Injected at the start of onCreateView, attached to this view there and detached in
     * onDestroy.
     */
    MarkupPresenter presenter;

    private RecyclerListLayoutBinding binding;
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;
    private View emptyView;
    private MarkupListAdapter adapter;

    private View offlineView;
    private LinearLayout retryLayout;
    private ImageView offlineIcon;

    private View progressView;
    private View retryButton;
    /**
     * The delete confirmation currently held, or null; showDeleteDialog and dismissDialog keep it
     * to at most one.
     */
    private Dialog dialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: injection comes before the presenter is used, and the binding, views and
     * adapter exist before attachView, so any view call the presenter makes from then on finds
     * them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getActivityComponent().inject(this);
        binding = RecyclerListLayoutBinding.inflate(inflater, container, false);
        bindViews();
        ViewHelpers.clearToolbarTitle(toolbar);
        adapter = new MarkupListAdapter(this);
        recyclerView.setAdapter(adapter);
        ViewHelpers.disableChangeAnimations(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        setupToolbar();
        presenter.attachView(this);

        // Pull-to-refresh asks the presenter to sync markups; below, the retry layout opens filter
        // selection and the retry button clears the filter.
        refreshLayout.setOnRefreshListener(() -> {
            Callback.onRefresh_ENTER();
            try {
                onRefreshRequested();
            } finally {
                Callback.onRefresh_EXIT();
            }
        });
        retryLayout.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                onUploadClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        });
        retryButton.setOnClickListener(view -> {
            Callback.onClick_ENTER(view);
            try {
                onRetryClicked(view);
            } finally {
                Callback.onClick_EXIT();
            }
        });

        return binding.getRoot();
    }

    /**
     * Main views come from binding fields; the offline views are looked up by id on the root, and
     * the progress view and retry button come from a nested panel binding.
     */
    private void bindViews() {
        toolbar = binding.toolbar;
        recyclerView = binding.recyclerView;
        refreshLayout = binding.refreshLayout;
        emptyView = binding.contentLayout;

        offlineView = binding.getRoot().findViewById(Ids.offline_view);
        retryLayout = binding.getRoot().findViewById(Ids.retry_layout);
        offlineIcon = binding.getRoot().findViewById(Ids.offline_icon);
        progressView = binding.lastNameEntryEmptyPanel.container;
        retryButton = binding.lastNameEntryEmptyPanel.titleText;
    }

    @Override
    public void onDestroy() {
        // Detaching first keeps the presenter from calling into a destroyed screen, and dismissing
        // keeps the dialog from outliving the fragment.
        presenter.detachView();
        dismissDialog();
        super.onDestroy();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    private void onRefreshRequested() {
        refreshMarkups();
    }

    private void onUploadClicked(View view) {
        onUploadClicked();
    }

    private void onRetryClicked(View view) {
        onRetryClicked();
    }

    /**
     * Confirming discards through the presenter and then closes the dialog; cancelling only closes
     * it.
     */
    private void onDeleteConfirmed(String markupId, DialogInterface dialog, int which) {
        discardMarkupUpdate(markupId);
    }

    private void onDeleteCancelled(DialogInterface dialog, int which) {
        dismissDialog();
    }

    @Override
    public boolean handleBackPress(boolean isSystem) {
        return presenter.isSelectionAllowed();
    }

    @Override
    public void setReadOnly(boolean readOnly) {
        adapter.setReadOnly(readOnly);
    }

    private void refreshMarkups() {
        presenter.syncMarkups();
    }

    private void onUploadClicked() {
        presenter.openFilterSelection();
    }

    private void onRetryClicked() {
        presenter.clearFilter();
    }

    private void discardMarkupUpdate(String markupId) {
        presenter.discardMarkupUpdate(markupId);
        dismissDialog();
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        // progressView, offlineView and offlineIcon are toggled by setProgressVisible,
        // setProgressShown and setContentShown respectively.
        AppUtils2.setVisibleOrGone(isVisible, progressView);
    }

    @Override
    public void showDeleteDialog(String markupId) {
        // A new dialog is built only when none is showing, so repeated requests while a prompt is
        // open are ignored; the markup id is captured for the confirm handler.
        if (dialog == null || !dialog.isShowing()) {
            dialog = Dialogs.createConfirmDialog(getContext(), Strings.delete_markup_dialog_title,
                    Strings.delete_markup_dialog_message, Strings.delete_markup_dialog_confirm,
                    (dialog, which) -> onDeleteConfirmed(markupId, dialog, which),
                    (dialog, which) -> onDeleteCancelled(dialog, which)
            );
            dialog.show();
        }
    }

    @Override
    public void showAccessError() {
        Toast.makeText(getContext(), Strings.access_error_message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Dismisses only a showing dialog, then clears the reference either way so the next request
     * builds a fresh one.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (dialog != null) {
            dialog = null;
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    public void showOfflineError() {
        // Offline is reported as a snackbar on the fragment's root view, while showError uses a
        // toast.
        ErrorHandler.showErrorSnackbar(getView(), ErrorCode.ERROR_OFFLINE_TRY_AGAIN);
    }

    @Override
    public void showRefreshing() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void setProgressShown(boolean show) {
        AppUtils2.setVisibleOrGone(show, offlineView);
    }

    @Override
    public void setThumbnail(String markupId, byte[] data) {
        // Raw bytes go straight to the adapter, which decodes, caches and shows them.
        adapter.setThumbnail(markupId, data);
    }

    @Override
    public void setContentShown(boolean show) {
        AppUtils2.setVisibleOrGone(show, offlineIcon);
    }

    @Override
    public void setListVisible(boolean visible) {
        recyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setVersions(Map<Integer, FileVersionEntity> versions) {
        adapter.setVersions(versions);
    }

    @Override
    public void showMarkups(@NonNull FileEntity file, List<MarkupEntity> markups) {
        // The title carries the count, so three markups format the count string with 3. After
        // setMarkups applies the list change, notifyDataSetChanged rebinds every row anyway.
        toolbar.setTitle(getString(Strings.markup_count_title, markups.size()));
        adapter.setMarkups(markups, file);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void selectMarkup(String markupId) {
        adapter.selectMarkup(markupId);
    }

    @Override
    public void clearSelection() {
        adapter.clearSelection();
    }

    @Override
    public void scrollToMarkup(String markupId) {
        // indexOfId returns -1 for an unknown id, and then the list does not move.
        int index = adapter.indexOfId(markupId);
        if (index >= 0) {
            recyclerView.scrollToPosition(index);
        }
    }

    // region MarkupActionListener

    @Override
    public void onOpen(@NonNull MarkupEntity markup) {
        // A row tap selects the markup in the presenter; the menu's edit and delete go to
        // retryMarkupAction and discardMarkup below.
        presenter.onMarkupSelected(markup);
    }

    @Override
    public void onEdit(@NonNull MarkupEntity markup) {
        presenter.retryMarkupAction(markup);
    }

    @Override
    public void onDelete(@NonNull MarkupEntity markup) {
        presenter.discardMarkup(markup);
    }

    // endregion
}
