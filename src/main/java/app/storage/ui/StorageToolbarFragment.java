/*
 * Hosts a storage list under a toolbar: it inflates the toolbar layout, adds the subclass's list
 * fragment to the content frame only when no child fragment of that class is found, and clears the
 * title and subtitle before subclass toolbar setup runs. Subclasses supply both the list class and
 * its factory.
 */
package app.storage.ui;

import app.res.ResourceIds;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import app.ui.binding.AppBarToolbarBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

public abstract class StorageToolbarFragment extends BaseFragment {

    private AppBarToolbarBinding binding;

    protected Toolbar toolbar;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AppBarToolbarBinding.inflate(inflater, container, false);
        bindToolbar();

        // The lookup keeps an existing child fragment, such as one restored after recreation, from
        // being added a second time.
        if (getChildFragment(getPresenterClass()) == null) {
            showFragment(ResourceIds.content_frame, createContentPresenter());
        }

        toolbar.setSubtitle(null);
        // The title is set to a single space rather than left empty.
        toolbar.setTitle(" ");
        setupToolbar();

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The binding is released with the view; toolbar still points at the last inflated
        // toolbar.
        binding = null;
        super.onDestroyView();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    protected abstract Class<? extends StorageListFragment> getPresenterClass();

    protected abstract StorageListFragment createContentPresenter();

    private void bindToolbar() {
        toolbar = binding.toolbar;
    }
}
