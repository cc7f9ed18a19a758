/*
 * Shows one page of the downloads screen: a toolbar above an ItemListFragment, either for the root
 * (no folder) or for the folder passed in the arguments. onCreateView reads the folder, injects
 * FolderPresenter, builds the base view and attaches the presenter. The presenter then calls
 * refreshToolbar, showListFragment and showHomeNavigation each time the current project's title
 * changes. The folder decides the toolbar: a folder page shows its own title, while the root shows
 * the downloads title, the project title as subtitle and a navigation icon.
 */
package app.folder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.evrinex.bim.docs.data.model.storage.FolderEntity;

import errors.ErrorInfo;
import app.res.DrawableResources;
import app.res.ResourceIds;
import app.res.ResourceIds2;
import app.storage.ui.StorageListFragment;
import app.storage.ui.StorageToolbarFragment;
import app.util.ErrorHandler;

public class FolderFragment extends StorageToolbarFragment implements FolderView {

    FolderPresenter presenter;

    /**
     * Null on the root page; it is filled from the "FOLDER_ENTITY" argument in onCreateView, so
     * toolbar and list methods only see the right value after that point.
     */
    private FolderEntity folderEntity;

    /**
     * Creates a new instance of {@code FolderFragment} with the provided
     * {@code FolderEntity} set as an argument.
     *
     * @param folderEntity the folder entity this fragment will display items from
     * @return new instance of {@code FolderFragment}
     */
    public static FolderFragment newInstance(final FolderEntity folderEntity) {
        Bundle arguments = new Bundle();
        // This key must match the one read in onCreateView; ItemListFragment.newInstance stores
        // its folder under the same key.
        arguments.putParcelable("FOLDER_ENTITY", folderEntity);
        FolderFragment fragment = new FolderFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected Class<? extends StorageListFragment> getPresenterClass() {
        return ItemListFragment.class;
    }

    @Override
    protected ItemListFragment createContentPresenter() {
        // The root page gets an ItemListFragment without arguments; a folder page passes its
        // folder on.
        if (folderEntity != null) {
            return ItemListFragment.newInstance(folderEntity);
        } else {
            return new ItemListFragment();
        }
    }

    @Override
    public void showListFragment() {
        // FolderPresenter calls this on every title change, so each change builds a new
        // ItemListFragment.
        showFragment(ResourceIds.FRAGMENT_FOLDER_PRESENTER_HOLDER, createContentPresenter());
    }

    @Override
    protected String getToolbarSubtitle() {
        // Only the root page gets a subtitle: the current project title from FolderPresenter,
        // which is null until the first title arrives.
        return folderEntity != null ? null : presenter.getTitle();
    }

    @Override
    protected String getToolbarTitle() {
        if (folderEntity != null) {
            return folderEntity.title();
        }
        return getString(ResourceIds2.downloads_title);
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {


        Bundle bundle = getArguments();
        // A fragment created with the no-argument constructor has no arguments at all, and that
        // case falls through to the root page.
        folderEntity = bundle != null
                ? bundle.getParcelable("FOLDER_ENTITY")
                : null;

        // The presenter field is set here and used by attachView below, so the injection must stay
        // before that call.
        getActivityComponent().inject(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void showHomeNavigation() {
        // Folder pages keep whatever navigation icon the base sets; only the root page gets the
        // navigation drawable.
        if (folderEntity == null) {
            getToolbar().setNavigationIcon(DrawableResources.ic_navigation);
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
