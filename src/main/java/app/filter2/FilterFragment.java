/*
 * Shows the filter rows in a bottom sheet and passes row toggles on to a presenter. onCreate
 * injects the presenter and attaches this view, which makes the presenter load the filters and
 * call showFilters with them. Each row toggle reaches onFilterSelected and then
 * presenter.applyFilter. onDestroy detaches the view before the parent teardown runs.
 */
package app.filter2;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrinex.bim.docs.data.model.filter.FilterItem;
import com.evrinex.bim.docs.ui.base.listbottomlist.ListBottomSheet;

import java.util.List;

import app.util.AppUtils2;
import app.util.ErrorHandler;

import app.res.ResourceIds2;

import errors.ErrorInfo;

/**
 * A bottom sheet fragment displaying the filter toggles.
 */
public class FilterFragment extends ListBottomSheet
        implements FilterView, FilterListener {

    /**
     * The filter presenter.
     */
    FilterPresenter presenter;

    @Override
    public void showFilters(List<FilterItem> filters) {
        setAdapter(new FilterAdapter(this, filters));
    }

    @Override
    public void onFilterSelected(FilterItem filterItem) {
        // The adapter has already flipped isOn and set the source to Manual before this call.
        presenter.applyFilter(filterItem);
    }


    @Override
    protected int getTitle() {
        return ResourceIds2.filters;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come before attachView, since presenter stays null until the component
        // fills it.
        AppUtils2.getActivityComponent(getActivity()).inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }



    @Override
    public void showError(@NonNull ErrorInfo e) {
        ErrorHandler.showErrorToast(getContext(), e);
    }


}
