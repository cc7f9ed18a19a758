/*
 * Filter screen fragment for FilterStatus items whose presenter comes from dependency injection
 * rather than being built here.
 */
package ui.presenter.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.filter.AbstractFilterPresenter;
import app.filter.FilterFragment;
import app.rfi.status.BrisaLixModel;
import app.issue.model.FilterStatus;

public class PresenterFragment extends FilterFragment<FilterStatus, BrisaLixModel> {

    PresenterImpl presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, and getPresenter returns null until it has run.
        getActivityComponent().inject(this);
    }

    @Override
    public AbstractFilterPresenter<FilterStatus, BrisaLixModel> getPresenter() {
        return presenter;
    }
}
