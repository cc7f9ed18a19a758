package app.filter.duedate;

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;

/**
 * Request for FilterDueDateListView (FilterDueDateFragment)
 */

public class FilterDueDateRequest extends ResultRequest<FilterDueDateItem> {

}
