package app.filter;

/**
 * State of the filter screens of the RFI list, as FilterModel holds it.
 */
public interface FilterListStateManager {

    /**
     * Opens the filter selection for the RFI list.
     */
    void startFilterSelection();
}
