/*
 * Hosts a browse screen: onCreateView inflates the layout and fills the toolbar from the
 * subclass's title, subtitle and navigation listener, and onViewCreated then puts the subclass's
 * content fragment into the list container. The type parameters tie the node, view, selection
 * holder and node cache to the presenter that getLbsPresenter returns. Errors passed to showError
 * appear as a toast.
 */
package app.browse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.data.repository.NodeTreeCache;
import app.res.ViewIds;
import app.state.EntitySelectionHolder;
import app.util.ErrorHandler;

import com.evrinex.bim.docs.data.model.NodeEntity;
import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;

import errors.ErrorInfo;

/**
 * Base fragment of a browse screen: a toolbar with title and subtitle over a container that
 * holds the content fragment of the subclass.
 */
public abstract class BrowseFragment<N extends NodeEntity, V extends BrowseView,
        H extends EntitySelectionHolder<N>, L extends NodeTreeCache<N>> extends BaseFragment
        implements BrowseView {

    /**
     * Assigned in onCreateView, so getToolbar returns null until the view has been created.
     */
    private Toolbar toolbar;

    @Override
    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract BrowsePresenter<N, V, H, L> getLbsPresenter();

    /**
     * Called only when the list container holds no child, so an implementation may build a new
     * fragment on each call.
     */
    public abstract Fragment getContentFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // itself.
        View view = inflater.inflate(R.layout.tree_browser_fragment, container, false);
        toolbar = view.findViewById(ViewIds.toolbar);
        toolbar.setTitle(getTitle());
        toolbar.setSubtitle(getSubtitle());
        toolbar.setNavigationOnClickListener(createNavigationClickListener());
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);
        // The content fragment is added once; after a restore the child fragment manager keeps it.
        if (getChildFragmentById(ViewIds.tree_list_hook) == null) {
            addFragment(ViewIds.tree_list_hook, getContentFragment());
        }
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
