/*
 * MVP fragment that shows the project list with swipe-to-refresh. onCreate injects the presenter
 * through the activity component. onCreateView binds views, connects the adapter with the
 * presenter as its click listener, shows progress and then attaches the view. The presenter drives
 * display through the ProjectListView methods until onDestroyView detaches it and drops the
 * binding. The adapter survives view recreation, so recreating the view does not clear the shown
 * items.
 */
package app.project.list;

import R.RefreshPresenter;
import R.SwipeRefreshMvpFragment;

import app.ui.binding.RefreshableListBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.bim.docs.data.model.project.list.ProjectListItem;

import java.util.List;

import app.util.AppUtils2;
import app.util.Dialogs;

import app.res.LayoutIds;
import app.res.ResourceIds2;

import errors.ErrorInfo;

import logging.Logger;

public class ProjectListFragment extends SwipeRefreshMvpFragment implements ProjectListView {
    /**
     * Assigned by ProjectListFragmentInjector during onCreate. It also serves as the adapter's
     * ProjectChangeListener.
     */
    ProjectListPresenter presenter;
    private RecyclerView recyclerView;
    private View emptyView;
    private View progressView;
    private ProjectListAdapter adapter;
    /**
     * Set in createView and cleared in onDestroyView. It is null whenever no view exists.
     */
    private RefreshableListBinding binding;

    private void bindViews() {
        // Reads binding, which only createView assigns, so this must run after super.onCreateView.
        this.recyclerView = this.binding.recyclerView;
        this.emptyView = this.binding.emptyBinding.getRoot();
        this.progressView = this.binding.progressBar;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.binding = RefreshableListBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    protected int getLayoutResId() {
        // Layout id given to the base class. In this fragment the view itself comes from
        // createView.
        return LayoutIds.project_list;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setRefreshing(boolean show) {
        // Does nothing when no view exists, so the presenter may call this after the view is
        // destroyed.
        if (this.binding != null && this.binding.refreshLayout != null) {
            this.binding.refreshLayout.setRefreshing(show);
        }
    }

    @Override
    public void showItems(List<ProjectListItem> items, String filterText) {
        adapter.setItems(items, filterText);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView uses presenter.
        getActivityComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        bindViews();

        // Built only once per fragment, so a recreated view keeps the same adapter and its items.
        if (adapter == null) {
            adapter = new ProjectListAdapter(presenter);
        }
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Progress shows before attaching, so the spinner is visible until the presenter reports.
        showProgress(true);
        // Attaches last, once the adapter and views are ready for the presenter's first calls.
        presenter.attachView(this);

        return v;
    }

    @Override
    public void onDestroyView() {
        // Detaches before binding is cleared, so the presenter stops calling into this view first.
        presenter.detachView();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void showEmptyState(boolean empty) {
        // The empty view and the list are always toggled opposite to each other.
        AppUtils2.setVisibleOrGone(empty, emptyView);
        AppUtils2.setVisibleOrGone(!empty, recyclerView);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Errors are only logged. Nothing is shown to the user here.
        Logger.logError(errorInfo, "Error in project list");
    }

    @Override
    public void showProgress(boolean show) {
        AppUtils2.setVisibleOrGone(show, progressView);
    }

    @Override
    public void closeScreen() {
        // Skipped when the fragment is not attached to an activity.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showDiscardDialog() {
        Dialogs
                .createSimpleDialog(getContext(), ResourceIds2.dialog_title, ResourceIds2.dialog_message, ResourceIds2.dialog_button)
                .show();
    }
}
