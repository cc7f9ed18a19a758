package app.filter2;

import R.MvpView;

import com.evrinex.bim.docs.data.model.filter.FilterItem;

import java.util.List;

/**
 * Interface definition for a callback to be invoked by the {@link FilterPresenter}
 */
public interface FilterView extends MvpView {

    /**
     * Show a list of filters
     *
     * @param filters list of filter items
     */
    void showFilters(List<FilterItem> filters);

}
