/*
 * Abstract host fragment that inflates a toolbar layout and lets a HostPresenter drive it.
 * Attaching the presenter in onCreateView calls back into addContentFragment. That method puts the
 * subclass's content fragment into ResourceIds.container unless a child of the content class is
 * already there. Subclasses supply the content fragment, its class, the toolbar title and the
 * presenter.
 */
package app.mvp2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import R.BaseHostFragment;
import errors.ErrorInfo;
import app.res.ResourceIds;
import app.ui.binding.CoordinatorDynamicToolbarBinding;
import app.util.ErrorHandler;

public abstract class PresenterFragment extends BaseHostFragment implements FragmentHostView {

    private CoordinatorDynamicToolbarBinding binding;

    protected Toolbar toolbar;
    protected ViewGroup container;

    /**
     * bindViews reads this.binding, so it must run after inflation. Calling it after onDestroyView
     * would throw, because binding is null by then.
     */
    private void bindViews(){
        CoordinatorDynamicToolbarBinding binding = this.binding;
        toolbar = binding.toolbar;
        container = binding.appBar;
    }

    @Override
    protected String getToolbarTitle() {
        return getToolbarTitle2();
    }

    @Override
    protected Toolbar getToolbar() {
        return toolbar;
    }

    // Adds the content fragment only if it is not already present
    @Override
    public void addContentFragment() {
        // Looking up the child by class means a re-created view reuses a content fragment that
        // survived, instead of stacking a second copy.
        Fragment fragment = getChildFragment(getContentClass());
        if(fragment == null){
            fragment = createContentFragment();
            showFragment(ResourceIds.container, fragment);
        }
    }

    protected abstract Fragment createContentFragment();
    protected abstract Class getContentClass();

    protected abstract String getToolbarTitle2();

    protected abstract HostPresenter createPresenter();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The steps run in a fixed order: inflate, then bindViews, then setupToolbar, each needing
        // the step before. The presenter attaches last, so the content fragment is added once the
        // layout exists.
        this.binding = CoordinatorDynamicToolbarBinding.inflate(inflater, container, false);
        bindViews();
        setupToolbar();

        HostPresenter presenter = createPresenter();
        presenter.attachView(this);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        HostPresenter presenter = createPresenter();
        presenter.detachView();
        // Clearing the binding releases the inflated layout. toolbar and container still point at
        // the old views until the next onCreateView.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
