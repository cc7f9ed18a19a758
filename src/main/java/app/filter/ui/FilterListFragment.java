/*
 * Hosts, inside the filter list container, the child fragment for the current filter list type,
 * and acts as the view for FilterListPresenter. The presenter is injected and attached in
 * onCreateView and detached in onDestroyView, so it can only call back between those two points.
 */
package app.filter.ui;

import R.BackPressHandler;
import R.BaseHostFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.filter.FilterListType;

import errors.ErrorInfo;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.util.AppUtils2;
import app.util.ErrorHandler;

public class FilterListFragment extends BaseHostFragment implements FilterListView, BackPressHandler {

    FilterListPresenter presenter;

    @Override
    public void showFilterList(FilterListType type) {
        showFragment(ResourceIds.filterListContainer, type.getFilterListFragment());
    }

    @Override
    public boolean handleBackPress(boolean isSystemBackPress) {
        // Hands the back press to the child fragment in the container through AppUtils2 and
        // returns that result unchanged to the caller.
        return AppUtils2.notifyChildFragmentById(this, ResourceIds.filterListContainer, isSystemBackPress);
    }

    @Nullable @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState)
    {
        final View view = inflater.inflate(LayoutIds.filter_list_layout, container, false);
        // Injection has to run before attachView, because the presenter field stays null until the
        // activity component sets it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaches before super tears the view down, mirroring the attach in onCreateView.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void showError(final ErrorInfo errorInfo) {
        ErrorHandler.showErrorToast(getContext(), errorInfo);
    }
}
