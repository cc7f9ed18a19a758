package app.filter2;

import com.evrinex.bim.docs.data.model.filter.FilterItem;

/**
 * Interface definition for receiving callbacks from the Filter bottom sheet fragment
 */
public interface FilterListener {

    /**
     * Called when a filter item is selected (or check/unchecked) from the filter bottom sheet
     *
     * @param filterItem the filter item that was selected/unselected.
     */
    void onFilterSelected(FilterItem filterItem);
}
