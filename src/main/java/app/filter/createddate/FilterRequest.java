/*
 * A ResultRequest fixed to CreatedDateFilterItem results, with no added members.
 */
package app.filter.createddate;

import com.evrinex.bim.docs.data.model.base.subject.ResultRequest;

public class FilterRequest extends ResultRequest<CreatedDateFilterItem> {

}
