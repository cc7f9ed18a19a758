/*
 * Hosts the downloads screen as a container of FolderFragment pages: the root page has no folder,
 * and each folder page is built from a FolderEntity. The base class is configured through the
 * overridden hooks: the child tag, the child factory, the menu and the presenter. onCreateView
 * injects the presenter, attaches this view, and shows the root page only when no FolderFragment
 * child exists yet.
 */
package app.folder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;

import app.storage.ui.StorageBaseFragment;
import res.Ids;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import documents.DocumentAttachmentView;

public class DownloadsFragment extends StorageBaseFragment<FolderFragment> implements DocumentAttachmentView {

    /**
     * Package-private so DownloadsFragmentMembersInjector can set it; it stays null until
     * onCreateView runs the inject call.
     */
    DownloadsPresenter presenter;

    @Override
    protected String getChildTag() {
        // Every page this container shows shares one tag, the FolderFragment class name.
        return FolderFragment.class.getName();
    }

    @Override
    protected BaseFragment getSearchPresenter() {
        return new FolderFragment();
    }

    @Override
    protected FolderFragment createChildFragment(FolderEntity folderEntity) {
        // A null folder yields the root page, which FolderFragment titles as downloads; any other
        // folder travels in the fragment arguments.
        if (folderEntity == null) {
            return new FolderFragment();
        }
        return FolderFragment.newInstance(folderEntity);
    }

    @Override
    protected int getMenuResId() {
        return com.evrinex.bim360.docs.R.menu.storage_menu;
    }

    @Override
    protected DownloadsPresenter getPresenter() {
        return presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Injection must come before getPresenter(), which returns the field and would otherwise
        // make attachView throw on null.
        getActivityComponent().inject(this);
        getPresenter().attachView(this);
        // The downloads root, a FolderFragment without a folder, is the first page; opened folders
        // go on the back stack above it.
        if (getChildFragment(FolderFragment.class) == null) {
            showFragment(Ids.contentLayout, createChildFragment(null));
        }

        return view;
    }

    /**
     * This screen takes no action when attachments change.
     */
    @Override
    public void onAttachmentsUpdated() {
    }
}
