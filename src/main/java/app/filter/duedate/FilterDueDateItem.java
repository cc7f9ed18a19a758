/*
 * Pairs one FilterDueDateType value with its display title, so that it can be shown and picked in
 * the single-selection due-date list.
 */
package app.filter.duedate;

import com.evrinex.bim.docs.data.model.filter.FilterDueDateType;
import com.evrinex.bim.docs.ui.base.selectablelist.EntitySelectable;

/**
 * Item used for FilterDueDateListView items
 */
public class FilterDueDateItem extends EntitySelectable<FilterDueDateType> {
    public FilterDueDateItem(FilterDueDateType entity, String title) {
        super(entity, title);
    }
}
