/*
 * Presenter whose selectable source items are all values from IssueStatus.values(); the
 * constructor only forwards its dependencies to the subject-backed base class.
 */
package app.issues.status2;

import java.util.Arrays;

import app.assignee.AppContextProvider;
import app.prefs.SettingsRepository;
import app.selectablelist2.SubjectBackedListSubject;
import app.state.FilterModel;
import app.sync.FilterDataProvider;

import com.evrinex.bim.docs.data.model.issue.status.IssueStatus;

public class IssueStatusPresenter extends SubjectBackedListSubject<IssueStatus> {

    public IssueStatusPresenter(IssueStatusAdapter contextSubject, AppContextProvider contextProvider, FilterModel tracker, FilterDataProvider filterRepository, SettingsRepository selectionHelper) {
        super(contextSubject, contextProvider, tracker, filterRepository, selectionHelper);
    }

    @Override
    protected Iterable<IssueStatus> getSourceItems() {
        // Arrays.asList wraps the values array in a fixed-size list, so items keep the array's
        // order.
        return Arrays.asList(IssueStatus.values());
    }
}
