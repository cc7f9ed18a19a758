package app.forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.folder.DownloadsPresenter;
import app.folders.browse.FolderBrowseFragment;
import app.provider.FolderSelectionFragment;
import app.storage.StorageType;
import app.storage.ui.StorageBaseFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.FolderEntity;
import com.evrinex.bim.docs.ui.base.BaseFragment;

import res.Ids;

/**
 * The main page's project files screen: its first page shows the root folders of the selected
 * project, and each opened folder goes on the back stack above it. The rows' actions, Back and the
 * storage menu are handled as on the other storage screens; a document tapped opens through the
 * program's file opener (the viewer for viewable documents).
 */
public class FormsFragment extends StorageBaseFragment<FolderSelectionFragment> {

    private DownloadsPresenter presenter;

    @Override
    protected FolderSelectionFragment createChildFragment(FolderEntity entity) {
        return FolderSelectionFragment.FolderSelectionFragmentFactory.newInstance(entity);
    }

    @Override
    protected String getChildTag() {
        return FolderSelectionFragment.class.getName();
    }

    @Override
    protected DownloadsPresenter getPresenter() {
        return presenter;
    }

    /** The first page: the project's root folders. */
    @Override
    protected BaseFragment getSearchPresenter() {
        return new FolderBrowseFragment();
    }

    @Override
    protected boolean showSearchMenu() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        return com.evrinex.bim360.docs.R.menu.storage_menu;
    }

    /** The first page has its own toolbar; a folder's page is the base's. */
    @Override
    protected Toolbar getToolbar() {
        Fragment page = getChildFragmentById(Ids.contentLayout);
        return page instanceof FolderBrowseFragment ? ((FolderBrowseFragment) page).getToolbar() : super.getToolbar();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (presenter == null) {
            presenter = BimDocsApplication.from(requireContext()).getAppComponent().downloadsPresenter();
        }
        presenter.attachView(this);
        if (getChildFragment(FolderBrowseFragment.class) == null) {
            showSearchFragment();
        }
        return view;
    }

    @Override
    public void onFileOpened(FileEntity entity) {
        BimDocsApplication.from(requireContext()).getAppComponent().fileOpener()
                .openFile(entity, requireActivity(), StorageType.STORAGE);
    }

    @Override
    public void onFileOpenedForResult(FileEntity entity, int resultNeeded) {
        BimDocsApplication.from(requireContext()).getAppComponent().fileOpener()
                .dispatchOpen(entity, requireActivity(), resultNeeded, StorageType.STORAGE);
    }
}
