package selection;

import app.storage.ui.StorageListFragment;
import app.storage.ui.StorageToolbarFragment;

/**
 * Toolbar screen of one folder while a file is being picked. Subclasses name the list fragment
 * that shows the folder's content.
 */
public abstract class FolderSelectionBaseFragment extends StorageToolbarFragment {

    protected abstract Class<? extends StorageListFragment> getFragmentClass();

    protected abstract StorageListFragment createFragment();

    @Override
    protected Class<? extends StorageListFragment> getPresenterClass() {
        return getFragmentClass();
    }

    @Override
    protected StorageListFragment createContentPresenter() {
        return createFragment();
    }
}
