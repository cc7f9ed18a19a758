/*
 * Screen shown while a migration runs. The injected MigrationPresenter drives it through the
 * MigrationView methods, updating a progress bar and reporting errors as messages. onCreateView
 * injects, inflates and binds the views, and only then attaches the presenter. onDestroyView
 * detaches the presenter before releasing the bindings.
 */
package com.evrinex.bim.docs.ui.migration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evrinex.bim.docs.ui.base.BaseFragment;
import com.evrinex.bim360.docs.R;
import javax.inject.Inject;

import errors.ErrorInfo;
import utils.MessageUtils;

public class MigrationPendingFragment extends BaseFragment implements MigrationView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    private Unbinder mUnbinder;

    @Inject
    MigrationPresenter presenter;

    @Override
    public void showProgress(int progressPercentage) {
        mProgressBar.setProgress(progressPercentage);
    }

    @Override
    public void showMessage(@Nullable ErrorInfo errorInfo) {
        MessageUtils.showErrorMessage(getContext(), errorInfo);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getActivityComponent().inject(this);
        View view = inflater.inflate(R.layout.migration_pending_fragment, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // The presenter is attached last, so a showProgress call that arrives right away finds
        // mProgressBar already bound.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops presenter callbacks before the bound fields are cleared.
        presenter.detachView();
        // Nulling mUnbinder after use keeps a repeated onDestroyView from calling unbind twice,
        // which throws.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
