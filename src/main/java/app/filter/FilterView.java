/*
 * Lists what a filter presenter can ask of its screen: set the filter rows and each row's value
 * text, pass a created-date range, enable the apply button, refresh the quick-filter buttons,
 * clear the detail panel, and open one of many detail panels. Each show method names the kind of
 * panel to open. FilterFragment implements all of them and opens every panel in one shared
 * container, one at a time.
 */
package app.filter;

import app.filter.createddate.CreatedDateFilterItem;
import app.filter.duedate.FilterDueDateItem;

import R.MvpView;

import androidx.annotation.StringRes;
import androidx.core.util.Pair;

import com.evrinex.bim.docs.data.model.filter.FilterListType;
import com.evrinex.bim.docs.data.model.filter.FilterQuickAssigneeType;
import com.evrinex.bim.docs.data.model.filter.FilterQuickStatusType;
import com.evrinex.bim.docs.data.model.filter.FilterType;

import java.util.Date;
import java.util.List;

public interface FilterView extends MvpView {

    void showDefaultFilter();

    void updateFilterValue(FilterType filterType, String value);

    void showFilterList(FilterListType listType);

    void showTextFilter(String title);

    void showNumberFilter(int stringResId);

    void setApplyEnabled(boolean isEnable);

    void showCalendarFilter(int resId, FilterType type);

    void showAssigneeFilter(FilterType type);

    void clearFilterPanel();

    void showCustomFilter();

    void showCreatorFilter(FilterType type);

    void showExtraFilter();

    void showOwnerFilter(FilterType filterType);

    void showStringResourceFilter(@StringRes int title);

    void showUserFilter();

    void setFilterTypes(List<FilterType> filterTypes);

    /**
     * entity names the filter type that changed. FilterFragment reads only the item argument
     * matching it, and uses isSubmittingOrCompany only when the strip is first inflated.
     */
    void updateFilterState(FilterListType listType, FilterType entity, FilterQuickStatusType.StatusButton statusQuickActionItem, FilterDueDateItem dueDateEntity, CreatedDateFilterItem createdDateEntity, FilterQuickAssigneeType assignEntity, boolean isSubmittingOrCompany);

    void showDateFilter(Pair<Date, Date> dateRange, String customDateText);

    void showSearchFilter(String query);

    void showNameFilter(String title);
}
