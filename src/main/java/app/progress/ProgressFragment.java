/*
 * Host fragment that shows a progress bar under a toolbar. Its ProgressPresenter is injected
 * through the activity component, attached when the view is created, and then pushes values into
 * setProgress.
 */
package app.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import R.BaseHostFragment;
import errors.ErrorInfo;
import app.ui.binding.ProgressToolbarBinding;
import app.util.ErrorHandler;

public class ProgressFragment extends BaseHostFragment implements ProgressView {
    private ProgressToolbarBinding binding;
    private Toolbar toolbar;
    private ProgressBar progressBar;

    ProgressPresenter presenter;

    private void bindViews(){
        ProgressToolbarBinding binding = this.binding;
        toolbar = binding.toolbar;
        progressBar = binding.progressBar;
    }

    @Override
    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first. presenter is filled only by the component, and
        // presenter.attachView below would throw a NullPointerException if it were still null.
        getActivityComponent().inject(this);
        this.binding = ProgressToolbarBinding.inflate(inflater, container, false);
        bindViews();

        presenter.attachView(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter detaches while the binding still exists, so the views are released only
        // after the presenter has let go of this view.
        presenter.detachView();
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
