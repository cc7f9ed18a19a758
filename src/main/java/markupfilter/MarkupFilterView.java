package markupfilter;

import com.evrinex.bim.docs.data.model.base.subject.BaseSubject;
import com.evrinex.bim.docs.data.model.markup.spinner.MarkupStatus;

import java.util.List;

import app.rfi.IssueStatusItem;

/**
 * The subject with a list of {@link IssueStatusItem}s for markup statuses.
 */
public class MarkupFilterView
        extends BaseSubject<List<IssueStatusItem<MarkupStatus>>> { }
