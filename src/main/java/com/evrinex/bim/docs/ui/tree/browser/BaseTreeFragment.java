package com.evrinex.bim.docs.ui.tree.browser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.bim.docs.data.model.TreeItem;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim.docs.ui.common.controls.BreadcrumbScrollView;
import com.evrinex.bim360.docs.R;
import app.res.ViewIds;

import adapters.TreeAdapter;

import datasource.TreeDataSource;

import errors.ErrorInfo;

import v5.ViewUtils2;
import app.util.ErrorHandler;
/**
 * Base fragment for presentation tree structures of {@link TreeItem}s
 * with tools to select folder.
 *
 * @param <S> TreeItem object, value of a tree node
 * @param <V> part of MVP, {@link TreeView} object, must extend TreeView
 * @param <T> part of MVP, {@link TreeAdapter} object, must extend TreeAdapter
 * @param <K> part of MVP, {@link TreeDataSource} inner layer of model
 */
public abstract class BaseTreeFragment<S extends TreeItem, V extends TreeView, T extends TreeAdapter<S>, K extends TreeDataSource<S>> extends BaseFragment implements TreeView, BreadcrumbScrollView.BreadcrumbItemClickListener {

    @BindView(ViewIds.toolbar)
    protected Toolbar mToolbar;

    @BindView(ViewIds.breadcrumb_scroll_view)
    protected BreadcrumbScrollView mBreadcrumbScrollView;

    @Override
    public abstract String getTitle();

    public abstract String getRootBreadcrumbName();

    public abstract TreePresenter<S, V, T, K> getPresenter();

    public abstract Fragment createTreeFragment();

    /**
     * Always inflates tree_browser_fragment, so any layout a subclass uses must provide the
     * toolbar and breadcrumb view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tree_browser_fragment, container, false);

        ButterKnife.bind(this, view);

        // Setting up the toolbar navigation icon and actions.
        setupToolbarNavigation();

        // getTitle and getRootBreadcrumbName are called during view creation, so subclasses must
        // be able to answer them then.
        mToolbar.setTitle(getTitle());

        mBreadcrumbScrollView.setBreadcrumbItemClickListener(this);
        mBreadcrumbScrollView.setBreadcrumbRootItemName(getRootBreadcrumbName());

        return view;
    }

    @Override
    public void showTreeList() {
        // Each call puts a new fragment from createTreeFragment into the tree_list_hook container,
        // replacing the previous one.
        replaceFragment(ViewIds.tree_list_hook, createTreeFragment());
    }

    @Override
    public void onFolderSelected(String folderUrn, String folderName) {
        // Only the URN is passed on; folderName is not used here.
        getPresenter().openFolder(folderUrn);
    }

    @Override
    public void setBreadcrumbVisible(boolean visible) {
        ViewUtils2.setVisible(visible, mBreadcrumbScrollView);
    }

    @Override
    public void clearBreadcrumbs() {
        mBreadcrumbScrollView.clear();
    }

    @Override
    public void addBreadcrumbItem(final String title, final String data, final int breadcrumbLevel) {
        mBreadcrumbScrollView.addItem(title, data, breadcrumbLevel);
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }

    @Override
    protected Toolbar getToolbar() {
        return mToolbar;
    }
}
